/*
 * Hosts the complaint-creation screen. onCreate sets the layout and configures the toolbar. On a
 * fresh start it also places a new CreateComplaintFragment in mHelpDeskContainer.
 */
package com.android.omkar.ResidentUser.Helpdesk.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.android.omkar.helpdesk.CreateComplaintFragment;
import com.omkar.android.R;

public class HelpDeskActivity extends AppCompatActivity {

    /**
     * This must run after setContentView, because it looks up toolbar and toolbarTitleTXT in the
     * inflated layout. The title is fixed text, not a string resource.
     */
    private void setupHelpdeskToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText("Helpdesk");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_desk);
        setupHelpdeskToolbar();

        // A non-null saved state means the activity is being recreated, so no second
        // CreateComplaintFragment is created for the container.
        if (savedInstanceState == null) {
            CreateComplaintFragment createComplaintFragment = new CreateComplaintFragment();
            FragmentTransaction trn = getSupportFragmentManager().beginTransaction();
            trn.add(R.id.mHelpDeskContainer, createComplaintFragment);
            trn.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // home is the action bar's navigation button. It is consumed here by going back, and
            // every other item falls through to the superclass.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
