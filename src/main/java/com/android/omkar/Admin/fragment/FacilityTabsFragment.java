/*
 * Hosts the admin facility screen as two tabs, facility list and bookings, kept in sync with a
 * ViewPager. onCreateView binds the views and builds the tabs and pager, then shows either the
 * content or a configuration error depending on a static permission flag. The starting tab comes
 * from the fragment arguments.
 */
package com.android.omkar.Admin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.Admin.adapter.FacilityPagerAdapter;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.access.ModulePermissionManager;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class FacilityTabsFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Stays 0, the facilities tab, when no arguments are given.
     */
    private int initialPosition;
    /**
     * Its length decides the tab count and therefore the pager's page count; the pager adapter
     * maps index 0 and 1 to fixed fragments.
     */
    private String[] tabTitles = {"Facilities", "Bookings"};


    private TextView errorText;
    private LinearLayout contentLayout;

    private void updateConfigVisibility() {

        // The flag is read once when the view is created; the tabs are built either way and are
        // only hidden here.
        if (ModulePermissionManager.cmsActive) {
            contentLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }
    }

    private void bindViews(View view) {

        contentLayout = view.findViewById(R.id.linearLayout);
        errorText = view.findViewById(R.id.mTxtError);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.mPagerAdapter);

        if (getArguments() != null) {
            // A missing key makes getInt return 0, so the first tab opens.
            initialPosition = getArguments().getInt("crmItemChildPosition");
        }

        // Runs after the views are looked up, because it uses tabLayout and viewPager.
        setupViewPager();

    }

    private void setupViewPager() {

        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle);
            tabLayout.addTab(tab);
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab count is read after the loop, so it equals the number of titles, 2 here; the
        // child fragment manager is used because the pages are nested inside this fragment.
        FacilityPagerAdapter viewPagerAdapter = new FacilityPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), initialPosition, tabTitles);
        viewPager.setAdapter(viewPagerAdapter);

        // Syncing runs both ways: swipes select the matching tab here, and tab taps move the pager
        // in the listener below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Set after the page listener is attached, so the tab strip also moves to the initial
        // page.
        viewPager.setCurrentItem(initialPosition);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mycub, container, false);
        bindViews(view);
        // Must follow bindViews, which assigns the views this method reads.
        updateConfigVisibility();
        return view;
    }




    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.facility));
        CommonUtils.showAlert(getString(R.string.facility),getString(R.string.visited),getString(R.string.facility));
    }
}
