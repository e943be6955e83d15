/*
 * Inflates the admin events screen and links a TabLayout to a ViewPager so the "Upcoming" and
 * "Past" tabs and the swipeable pages stay in step. Page swipes move the selected tab through a
 * page-change listener, and tab taps move the pager through a tab-selected listener.
 */
package com.android.omkar.Admin.eventfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.Admin.eventadapter.EventPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class EventTabsFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    String[] tabTitles = {"Upcoming", "Past"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_event_admin, container, false);

        setupTabs(root);

        return root;
    }




    private void setupTabs(View root) {
        tabLayout = root.findViewById(R.id.tab_layout);

        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = root.findViewById(R.id.mViewPager);
        // The tabs must be added first, because their count (two here) becomes the adapter's page
        // count; the child fragment manager makes the page fragments belong to this fragment.
        final EventPagerAdapter adapter = new EventPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), tabTitles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Only selection needs handling; reselecting or leaving a tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

}
