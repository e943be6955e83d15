/*
 * Builds the club screen when the module flag is on: two tabs and a pager of facility pages that
 * opens on a requested tab. When the flag is off, it hides that content and shows the
 * configuration error text instead. The tab strip and the pager are linked both ways, so swiping
 * moves the tab indicator and tapping a tab moves the pager.
 */
package com.android.omkar.facility.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.facility.adapter.FacilityPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

/**
 * The resident's club module: a facility list tab and a my-bookings tab, shown while the module is
 * active.
 */
public class MyClubFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The array order is the tab order, index 0 Facilities and index 1 My Bookings; the pager
     * adapter gets the same array, so the two stay aligned.
     */
    private String[] tabTitles = {"Facilities", "My Bookings"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mycub, container, false);
        LinearLayout contentLayout = view.findViewById(R.id.linearLayout);
        TextView errorText = view.findViewById(R.id.mTxtError);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.mPagerAdapter);

        // cmsActive is a static flag read once, each time the view is created; changing it later
        // does not rebuild a view that is already shown.
        if (ModulePermissionManager.cmsActive) {
            contentLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            // The start tab comes from the "crmItemChildPosition" argument; it is 0 when there are
            // no arguments, and also when the key is missing, since getInt defaults to 0. For
            // example, an argument of 1 opens My Bookings.
            setupViewPager(getArguments() != null ? getArguments().getInt("crmItemChildPosition") : 0);
        } else {
            contentLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getString(R.string.config_error));
        }
        return view;
    }

    private void setupViewPager(int initialPosition) {
        // Tabs are added before the adapter is built because the adapter's page count is taken
        // from getTabCount, which is 2 here.
        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        viewPager.setAdapter(new FacilityPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), initialPosition, tabTitles));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // For a start tab other than 0, the page listener attached just above also selects the
        // matching tab, so the indicator starts on the right tab.
        viewPager.setCurrentItem(initialPosition);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
