/*
 * Screen that hosts a SocietyDetailFragment in societyContainer under a toolbar with a back icon.
 * onCreate sets the layout, then the toolbar, then the fragment. That order matters, because the
 * toolbar step finds toolbarTitle and the fragment step then relabels it.
 */
package com.android.omkar.BottomTab.Account.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.android.omkar.notification.settings.SocietyDetailFragment;
import com.omkar.android.R;

public class AddNewSocietyActivity extends AppCompatActivity {

    TextView toolbarTitle;
    String TAG = "AddNewSocietyActivity";

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of running the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_society);

        setupToolbar();

        initContainer();

        addSocietyFragment();
    }

    private void addSocietyFragment() {
        SocietyDetailFragment fragment = new SocietyDetailFragment();
        // Overwrites the "Add Society" title set in setupToolbar, so the screen shows "Project
        // Details".
        toolbarTitle.setText("Project Details");

        // The fragment receives 0 and this activity's TAG as its entry arguments.
        fragment.setEntryArgs(0, TAG);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.societyContainer, fragment);
        transaction.commit();
    }

    private void initContainer() {
        LinearLayout societyContainer = (LinearLayout) findViewById(R.id.societyContainer);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setText("Add Society");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls the parent's back handling directly, bypassing the finish-only override
                // above.
                super.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
