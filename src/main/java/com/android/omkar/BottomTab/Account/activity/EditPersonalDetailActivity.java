/*
 * Screen that hosts the personal-details edit flow in personalInfoEditContainer. onCreate shows a
 * PersonalDetailsFragment and hands it the activity's fragment manager. The system back button and
 * the toolbar home item both go through handleBackNavigation. That method either swaps in an
 * OtpFragment for the stored mobile number or returns to CRMActivity and closes this screen.
 */
package com.android.omkar.BottomTab.Account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.auth.OtpFragment;
import com.android.omkar.notification.settings.PersonalDetailsFragment;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

public class EditPersonalDetailActivity extends AppCompatActivity {

    PreferenceStore session;

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_personal_detail);

        setupToolbar();

        addPersonalDetailsFragment();
    }

    private void handleBackNavigation() {
        // The choice depends on the type of the fragment currently in the container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.personalInfoEditContainer);

        if (fragment instanceof PersonalDetailsFragment) {
            if (fragment instanceof OtpFragment) {
                showEditPersonalInfoFragment();
            } else {
                openCrmActivity();
            }
        } else if (fragment instanceof OtpFragment) {
            openCrmActivity();
        } else {
            // When the container holds anything other than a PersonalDetailsFragment or an
            // OtpFragment, back shows a fresh OtpFragment.
            showEditPersonalInfoFragment();
        }
    }

    private void addPersonalDetailsFragment() {
        // session is created here, and showEditPersonalInfoFragment later needs it for the mobile
        // number, so this must run in onCreate before any back navigation.
        session = new PreferenceStore(getApplicationContext());
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.personalInfoEditContainer) != null) {
            return;
        }
        Fragment fragment = new PersonalDetailsFragment();
        ((PersonalDetailsFragment) fragment).identityFragmentManager(fragmentManager);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.personalInfoEditContainer, fragment);
        transaction.commit();
    }

    private void showEditPersonalInfoFragment() {
        Fragment fragment = new OtpFragment();
        Bundle bundle = new Bundle();
        // The OtpFragment gets the stored mobile number plus a marker key whose value equals its
        // own name.
        bundle.putString("mobileNumber", session.getContactNumber());
        bundle.putString("EditPersonalInformationFragment", "EditPersonalInformationFragment");
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.personalInfoEditContainer, fragment);
        transaction.commitAllowingStateLoss();
    }

    private void openCrmActivity() {
        Intent intent = new Intent(getApplicationContext(), CRMActivity.class);
        intent.putExtra("EditPersonalInformationFragment", "EditPersonalInformationFragment");
        // FLAG_ACTIVITY_CLEAR_TOP reuses a CRMActivity already in the task and removes the
        // activities above it; finish then closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setText(R.string.edit_personal_details);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through the same back logic, then the call still falls through to the
                // superclass.
                handleBackNavigation();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
