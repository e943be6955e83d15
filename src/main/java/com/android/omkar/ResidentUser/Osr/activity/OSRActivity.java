/*
 * Hosts the screen for creating a service appointment. On first creation it adds a
 * CreateOsrAppointmentFragment and registers itself with that fragment through onOsrEvent. When
 * the fragment calls onRefresh, or the user presses Back, the activity opens MySocietyActivity
 * with the Services module selected. The toolbar up arrow instead uses the default back handling.
 */
package com.android.omkar.ResidentUser.Osr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.osr.appointment.CreateOsrAppointmentFragment;
import com.omkar.android.R;

public class OSRActivity extends AppCompatActivity implements RefreshListener {


    /**
     * Back never simply finishes this screen. It restarts MySocietyActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which drops activities above an existing instance, and the extras
     * select position 0 of the "Services" module.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(OSRActivity.this, MySocietyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("moduleName", "Services");
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_osr);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView title = (TextView) findViewById(R.id.toolbarTitleTXT);
        title.setText("Services");
        PreferenceStore preferenceStore = new PreferenceStore(OSRActivity.this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, so adding here again would stack a second copy in the container.
        if (savedInstanceState == null) {
            CreateOsrAppointmentFragment createOsrAppointmentFragment = new CreateOsrAppointmentFragment();
            // Hands this activity to the fragment as its RefreshListener, which routes the
            // fragment's completion into onRefresh below.
            createOsrAppointmentFragment.onOsrEvent(this);

            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.mOsrContainer, createOsrAppointmentFragment);
            beginTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id==android.R.id.home) {
            // Calls the superclass back handling, so the up arrow skips the MySocietyActivity
            // redirect in the overridden onBackPressed.
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        onBackPressed();
    }
}
