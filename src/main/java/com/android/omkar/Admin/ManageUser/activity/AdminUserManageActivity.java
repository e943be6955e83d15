/*
 * Runs the admin's user-management screen, with three tabs (pending, approved and rejected
 * members) paged by a ViewPager whose pages come from AdminTabAdapter. onCreate reads the starting
 * tab from the "AdminUserPosition" extra before it calls setupTabs, because setupTabs uses
 * initialPosition. Tapping a tab moves the pager, and swiping the pager moves the tab highlight,
 * so the two stay in step. Back and the toolbar up arrow both reopen AdminActivity on its "Manage
 * User" module.
 */
package com.android.omkar.Admin.ManageUser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.Admin.tabs.AdminTabAdapter;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class AdminUserManageActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * The order of this array sets the tab positions: 0 is pending, 1 is approved and 2 is
     * rejected. The adapter receives the same array, so its page titles match the tabs.
     */
    String tabTitles[] = new String[]{"Pending User", "Approved User", "Rejected User"};
    /**
     * The tab to open first, taken from the launching intent in onCreate.
     */
    int initialPosition;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitletxt = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitletxt.setText("Manage User");
    }

    public void setupTabs() {
        for (String tab_name : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tab_name);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter is given the tab count (three here), so it has one page for each tab.
        final AdminTabAdapter adapter = new AdminTabAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), tabTitles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Starts on the tab the caller asked for, after the page listener so that the tab
        // highlight follows; a value outside 0 to 2 is left to the pager to handle.
        viewPager.setCurrentItem(initialPosition);
        // Only a tab selection does anything; reselecting or leaving a tab changes nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AdminUserManageActivity.this, AdminActivity.class);
        // With CLEAR_TOP, an AdminActivity already in the task is reused and every screen above it
        // is removed; finish() also closes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AdminActivityPosition", 0);
        intent.putExtra("moduleName", "Manage User");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board_admin);

        LinearLayout mLandingContainer = (LinearLayout) findViewById(R.id.mLandingContainer);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        View colorStatusBar = (View) findViewById(R.id.colorView);
        viewPager = (ViewPager) findViewById(R.id.noticeBoardPager);

        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws. If the key is absent, getInt returns 0, which opens the Pending tab.
        initialPosition = getIntent().getExtras().getInt("AdminUserPosition");

        setupToolbar();
        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and takes the same route as the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
