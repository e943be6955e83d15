/*
 * Shows pending, approved and rejected users as three tabs over a ViewPager fed by
 * AdminTabAdapter, with tab taps and page swipes kept in step. onCreateView finds the tab and
 * pager views before setupViewPager, which needs them. As an item click listener, the fragment
 * opens AdminUserManageActivity for the clicked position.
 */
package com.android.omkar.Admin.approved;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.Admin.ManageUser.activity.AdminUserManageActivity;
import com.android.omkar.Admin.tabs.AdminTabAdapter;
import com.android.omkar.CommonFiles.CommonComponent.ImageTextListAdapter;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class UserManageFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * This array sets the tab count, and through it the page count given to AdminTabAdapter.
     */
    String[] tabTitles = {"Pending User","Approved User","Rejected User"};
    TabLayout tabLayout;
    ViewPager viewPager;

    private void showTitleDialog() {
        // An ImageTextListAdapter over the titles is built only when manageUsersIndex is set.
        if (ComplexMenuManager.manageUsersIndex) {
            new ImageTextListAdapter(getActivity(), tabTitles);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user_manage_admin, container, false);
        PreferenceStore sessionStore = new PreferenceStore(getActivity());
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.mLandingContainer);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.noticeBoardPager);

        showTitleDialog();
        setupViewPager();
        return view;
    }

    public void setupViewPager() {
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        AdminTabAdapter adapter=new AdminTabAdapter(getChildFragmentManager(),tabLayout.getTabCount(),tabTitles);
        viewPager.setAdapter(adapter);
        // Page 0 is set before the page listener is attached. TabLayout already selects the first
        // tab added, so both start on the first entry.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // setOnTabSelectedListener replaces any listener set the same way earlier, so this one
        // alone moves the pager when a tab is tapped.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position travels as AdminUserPosition. With FLAG_ACTIVITY_CLEAR_TOP, if an
        // AdminUserManageActivity is already in the task, the activities above it are closed.
        Intent intent = new Intent(getActivity(), AdminUserManageActivity.class);
        intent.putExtra("AdminUserPosition", position);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
