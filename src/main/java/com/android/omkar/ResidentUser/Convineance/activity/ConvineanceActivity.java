/*
 * Shows a convenience screen with two tabs, "Click To Call" and "Click To Order", whose pages come
 * from HomePagerAdapter inside a ViewPager. onCreate sets up the toolbar first and then the tabs.
 * The tab strip and the pager are linked in both directions: swiping a page moves the selected
 * tab, and picking a tab moves the pager. Pressing back always ends on CRMActivity.
 */
package com.android.omkar.ResidentUser.Convineance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.adapter3.HomePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class ConvineanceActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String [] tabTitles;

    @Override
    public void onBackPressed() {
        // The base back handling runs first. CRMActivity is then started with
        // FLAG_ACTIVITY_CLEAR_TOP, so if it is already in the task, the activities above it are
        // removed instead of a second copy being stacked on top.
        super.onBackPressed();
        Intent loginIntent = new Intent(this, CRMActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convineance);
        setupToolbar(getResources().getString(R.string.convenience));
        setupTabs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This calls the base class directly, so the toolbar arrow skips the onBackPressed
        // override above and does not relaunch CRMActivity.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupTabs(){
        // HomePagerAdapter is given this same array, so the tabs and the pages are built from one
        // list of titles.
        tabTitles = new String[] {"Click To Call","Click To Order"};
        tabLayout  = (TabLayout)findViewById(R.id.tab_layout);
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager)findViewById(R.id.convineancePager);
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), tabTitles,this);
        viewPager.setAdapter(adapter);
        // Page swipes are reported to tabLayout through this listener, so the highlighted tab
        // follows the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Two of the three callbacks move the pager to the tapped tab's page; the third does
        // nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    // To Setup The Toolbar
    public void setupToolbar(String title) {
        // The visible title is written into the layout's own toolbarTitleTXT view rather than
        // handed to the action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView textView = (TextView) findViewById(R.id.toolbarTitleTXT);
        textView.setText(title);
    }
}
