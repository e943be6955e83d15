/*
 * Hosts the Active and Expired notice lists as two tabs over a ViewPager fed by
 * NoticePagerAdapter, with tab and page selection kept in step both ways. The start tab comes from
 * the crmItemChildPosition argument and defaults to 0. Once the views exist, showConfigError hides
 * the tab header and shows a configuration message when the notice board module is off. The pager
 * is set up either way.
 */
package com.android.omkar.Admin.notice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.Admin.notice.adapter.NoticePagerAdapter;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class NoticeTabsFragment extends Fragment {

    private ViewPager viewPager;
    /**
     * One tab is made per entry and the pager is given the tab count, so this array fixes how many
     * pages exist.
     */
    private String[] tabTitles = {"Active ", "Expired "};
    private TabLayout tabLayout;
    private TextView errorText;
    private LinearLayout headerLayout;
    private int initialTab = 0;

    public NoticeTabsFragment() {
    }

    private void showConfigError() {
        // Must run after initViews, which finds the header and error views toggled here.
        if (ModulePermissionManager.noticeboardActive) {
            headerLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        } else {
            headerLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }
    }

    private void initViews(View view) {
        headerLayout = (LinearLayout) view.findViewById(R.id.header);
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        tabLayout = view.findViewById(R.id.tab_layout);
        PreferenceStore userSession = new PreferenceStore(getActivity());
        viewPager = view.findViewById(R.id.mViewPager);

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so the Active tab is the fallback.
            initialTab = getArguments().getInt("crmItemChildPosition");
        }
        setupTabs();

    }

    private void setupTabs() {
        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter is built after the tabs are added, so the tab count it receives is the
        // number of titles.
        NoticePagerAdapter adapter = new NoticePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), initialTab, tabTitles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Set after the page listener, so that the start tab is highlighted too.
        viewPager.setCurrentItem(initialTab);
        // Added after the start page is set, so that first selection does not call back into the
        // pager.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_tabs, container, false);
        initViews(view);
        showConfigError();
        return view;
    }
}
