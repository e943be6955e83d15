/*
 * Builds a two-tab screen whose pages come from EventTabsAdapter and whose starting page is taken
 * from the fragment arguments. Tabs are added first, then the adapter is built from the tab count,
 * starting position and titles, and the pager and tab strip are linked in both directions so a
 * swipe moves the indicator and a tap moves the page. When ModulePermissionManager.eventActive is
 * false, the header is hidden and a configuration error message is shown instead.
 */
package com.android.omkar.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.feature.event.EventTabsAdapter;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class EventTabsFragment extends Fragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private LinearLayout header;
    private TextView errorText;
    /**
     * The array order fixes tab positions: index 0 is "Upcoming" and index 1 is "Past". The same
     * array and its length go to the adapter, so the titles and the page count stay equal.
     */
    private String[] tabTitles = {"Upcoming", "Past"};
    /**
     * Starts at 0, the first tab, when the fragment has no arguments.
     */
    private int selectedPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_tabs, container, false);
        initViews(view);
        // Runs after initViews because it needs header and errorText assigned. It only changes
        // visibility, so the pager is set up even when the error text is shown.
        updateErrorVisibility();
        return view;
    }

    private void initViews(View view) {
        header = view.findViewById(R.id.header);
        errorText = view.findViewById(R.id.mTxtError);

        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        PreferenceStore preferenceStore = new PreferenceStore(getActivity());
        viewPager = view.findViewById(R.id.mViewPager);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so the first tab opens in that case
            // too. For example, a value of 1 opens the tab titled "Past".
            selectedPosition = bundle.getInt("crmItemChildPosition");
        }

        setupTabs();
    }

    private void setupTabs() {
        for (String tabTitle : tabTitles) {
            // The tabs must exist before the adapter is created, because getTabCount() is read for
            // its constructor; with two titles it passes 2.
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The child fragment manager makes this fragment the owner of the page fragments.
        final EventTabsAdapter mAdapter = new EventTabsAdapter(getChildFragmentManager(), tabLayout.getTabCount(), selectedPosition, tabTitles);
        viewPager.setAdapter(mAdapter);
        // Swiping the pager updates the selected tab in the strip.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(selectedPosition);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager, which completes the two-way link set up by the
                // page-change listener.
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

    private void updateErrorVisibility() {
        // The static flag is read once, when the view is created, so a later change takes effect
        // only when the view is created again.
        if (ModulePermissionManager.eventActive) {
            header.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }
    }
}
