/*
 * Shows two document tabs over a swipeable pager, the common-files page and the flat-related page.
 * setupTabs adds one tab per title, gives the pager a DocumentPagerAdapter built from the same
 * titles, and links the two so that swiping selects the matching tab and selecting a tab moves the
 * pager.
 */
package com.android.omkar.document.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.document.adapter.DocumentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class RelatedDocumentFragment extends Fragment {

    Activity hostActivity;
    //define tab related variables.
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabTitles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView=inflater.inflate(R.layout.fragment_related_document, container, false);
        setupTabs(mView);
        return mView;
    }


    // Log the document screen event.
    @Override
    public void onResume() {
        super.onResume();
        // getActivity is non-null while resumed, so the screen name is read without a check.
        CommonUtils.logEvent(getActivity(),getActivity().getString(R.string.document_screen));
    }



    public void setupTabs(View view) {
        // The two titles set the page count, matching the two positions the pager adapter builds.
        tabTitles = new String[]{"Common Files", "Flat Related"};
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        for (String tabName : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabName);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        // hostActivity is set in onAttach, which runs before the view is created, so it is non-null
        // here.
        DocumentPagerAdapter smartBroadPagerAdapter = new DocumentPagerAdapter(getChildFragmentManager(), tabTitles, hostActivity);
        viewPager.setAdapter(smartBroadPagerAdapter);
        viewPager.setCurrentItem(0);
        // Keeps the tab selection in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting also sets the page, which changes nothing when that page is already
                // current.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }
}
