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

/**
 * Hosts a two-tab pager, common files and flat-related files, keeping tabs and pages in sync both
 * ways.
 */
public class RelatedDocumentFragment extends Fragment {

    Activity hostActivity;
    //define tab related variables.
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabTitles;

    @Override
    public View B0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView=inflater.inflate(R.layout.fragment_related_document, container, false);
        setupTabs(mView);
        return mView;
    }


    // Log the document screen event.
    @Override
    public void S0() {
        super.S0();
        CommonUtils.logEvent(u(),u().getString(R.string.document_screen));
    }



    public void setupTabs(View view) {
        // The pager returns a page only for positions 0 and 1, so this array must keep exactly two
        // titles in that order.
        tabTitles = new String[]{"Common Files", "Flat Related"};
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        for (String tabName : tabTitles) {
            TabLayout.g_2 tab = tabLayout.w();
            tab.q(tabName);
            tabLayout.d(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        // hostActivity is set in u0, which runs before the view is created, so it is non-null
        // here.
        DocumentPagerAdapter smartBroadPagerAdapter = new DocumentPagerAdapter(C(), tabTitles, hostActivity);
        viewPager.setAdapter(smartBroadPagerAdapter);
        viewPager.setCurrentItem(0);
        // Page swipes move the selected tab; the tab listener below moves the page on tab taps and
        // reselects.
        viewPager.c(new TabLayout.h_2(tabLayout));
        tabLayout.c(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {
                viewPager.setCurrentItem(tab.f());
            }

            @Override
            public void b(TabLayout.g_2 tab) {

            }

            @Override
            public void c(TabLayout.g_2 tab) {
                viewPager.setCurrentItem(tab.f());
            }
        });
    }


    @Override
    public void u0(Context context) {
        super.u0(context);
        hostActivity = (Activity) context;
    }

    @Override
    public void x0(Bundle savedInstanceState) {
        super.x0(savedInstanceState);
        this.B();
    }
}
