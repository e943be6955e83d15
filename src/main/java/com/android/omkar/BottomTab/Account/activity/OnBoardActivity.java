/*
 * Hosts a SocietyDetailFragment inside mOnBoardContainer under a toolbar titled "Project Details".
 * On first creation it hands the fragment 0 and this activity's tag through setEntryArgs, then
 * commits a transaction that places it in the container.
 */
package com.android.omkar.BottomTab.Account.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.android.omkar.notification.settings.SocietyDetailFragment;
import com.omkar.android.R;

public class OnBoardActivity extends AppCompatActivity {

    /**
     * Passed to the fragment with 0 through setEntryArgs.
     */
    String fragmentTag = "OnBoardActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboard);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        TextView tv = (TextView) findViewById(R.id.toolbarTitleTXT);

        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already holds, so adding one again would stack a second copy.
        if (savedInstanceState == null) {
            SocietyDetailFragment societyDetailFragment = new SocietyDetailFragment();
            tv.setText("Project Details");
            // Entry arguments are set before the transaction, so they are in place by the time the
            // fragment is attached.
            societyDetailFragment.setEntryArgs(0, fragmentTag);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.mOnBoardContainer, societyDetailFragment);
            transaction.commit();
        }
    }
}
