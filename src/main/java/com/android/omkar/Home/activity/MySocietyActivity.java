/*
 * Opens a tabbed pager of modules, with the toolbar titled by moduleName. When
 * ComplexMenuManager.menuItems contains that name, every menu item becomes a tab and the pager
 * starts at that item's index; otherwise the module is the only tab. The tab layout and the pager
 * are linked in both directions, and ModulePagerAdapter gets the tab names, the start position and
 * crmItemPosition_child.
 */
package com.android.omkar.Home.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

/**
 * Module host: one tab per home-grid module (ComplexMenuManager.menuItems), opened on the module
 * named by the extra moduleName (alone when the menu has no such module); crmItemPosition_child is
 * handed to the module's own tabs.
 */
public class MySocietyActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_society);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);

        String moduleName = getIntent().getStringExtra("moduleName");
        // Stays at the first tab when the name is not in the menu.
        int position = 0;
        int childPosition = getIntent().getIntExtra("crmItemPosition_child", 0);
        String[] tabs;
        if (ComplexMenuManager.menuItems != null && ComplexMenuManager.menuItems.contains(moduleName)) {
            tabs = ComplexMenuManager.menuItems.toArray(new String[0]);
            position = ComplexMenuManager.menuItems.indexOf(moduleName);
        } else {
            tabs = new String[]{moduleName};
        }
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText(moduleName);

        tabLayout = findViewById(R.id.tab_layout);
        for (String tab : tabs) {
            // Tabs are added in menu order, so tab indices match the pager's page indices.
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        viewPager = findViewById(R.id.crmPager);
        viewPager.setAdapter(new ModulePagerAdapter(getSupportFragmentManager(), tabs.length, position, childPosition, tabs, this));
        // Swipes in the pager move the tab indicator, and the later tab listener makes tab taps
        // move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Set after the page listener is attached, so the matching tab is selected too.
        viewPager.setCurrentItem(position);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
