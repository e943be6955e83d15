/*
 * Shows the notice-creation screen. onCreate inflates the layout and configures the toolbar with
 * the create_notice title. It then places a new CreateNoticeFragment in the ContainerList
 * container.
 */
package com.android.omkar.ResidentUser.Notice.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.omkar.notice.create.CreateNoticeFragment;
import com.omkar.android.R;

public class CreateNoticeActivity extends AppCompatActivity {

    /**
     * This runs on every onCreate, including recreation, because there is no saved-state check.
     * The fragment receives the same FragmentManager from getSupportFragmentManager() that then builds this transaction.
     */
    private void showNoticeList() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        CreateNoticeFragment createNoticeFragment = new CreateNoticeFragment();
        createNoticeFragment.setFragmentManager(fragmentManager);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ContainerList, createNoticeFragment);
        fragmentTransaction.commit();
    }

    /**
     * This depends on setContentView having run first, since the toolbar and its title view are
     * both found in that layout.
     */
    private void setupNoticeToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText(R.string.create_notice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notice);
        setupNoticeToolbar();
        showNoticeList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The navigation button goes back and consumes the event. Any other item is passed on
            // to the superclass.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
