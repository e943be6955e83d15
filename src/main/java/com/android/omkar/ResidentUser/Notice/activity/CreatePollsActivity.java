/*
 * Shows the poll-creation screen. onCreate sets the layout and a toolbar titled with the polls
 * string. showPollsList then forwards the launching intent's POLL_TYPE extra to a new
 * CreatePollsFragment, which is placed in the ContainerList container.
 */
package com.android.omkar.ResidentUser.Notice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.omkar.polls.CreatePollsFragment;
import com.omkar.android.R;

public class CreatePollsActivity extends AppCompatActivity {

    private void showPollsList() {
        Intent intent = getIntent();
        // If the launching intent carries no POLL_TYPE, this is null. That null is then stored
        // under the same key, so the fragment receives no type.
        String pollType = intent.getStringExtra("POLL_TYPE");
        Bundle bundle = new Bundle();
        FragmentManager fragmentManager = getSupportFragmentManager();
        CreatePollsFragment createPollsFragment = new CreatePollsFragment();
        // The value is copied into a fresh Bundle under the same key and handed to the fragment
        // through setArguments, before the fragment is added.
        bundle.putString("POLL_TYPE",pollType);
        createPollsFragment.setArguments(bundle);
        // The fragment also gets the FragmentManager from getSupportFragmentManager(), the same one that builds the
        // transaction below.
        createPollsFragment.setFragmentManager(fragmentManager);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ContainerList, createPollsFragment);
        fragmentTransaction.commit();
    }

    /**
     * This needs the layout from setContentView first, because both the toolbar and its title view
     * are looked up in it.
     */
    private void setupPollsToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText(R.string.polls);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notice_list_polls);
        setupPollsToolbar();
        showPollsList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // home is the navigation button. It goes back and returns true, so the superclass
            // never sees it.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
