/*
 * Hosts the notice screen as two tabs, Active and Expired, over a ViewPager whose pages come from
 * NoticePagerAdapter through the child fragment manager. Tabs are built from the title array, and
 * the pager and tabs are linked both ways. The pager starts on the index passed in the arguments
 * under "crmItemChildPosition", or 0 without it. When the notice module flag is off, the header
 * holding the tabs is hidden and a configuration error is shown, although setupViews has already
 * set up the pager.
 */
package com.android.omkar.notice.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.notice.adapter.NoticePagerAdapter;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class NoticeTabsFragment extends Fragment {
    private TabLayout tabLayout;
    /**
     * Title order must match the pager positions: 0 is the active list and 1 is the expired list.
     * The trailing spaces are shown as written.
     */
    private String[] tabTitles = {"Active ", "Expired "};
    private TextView errorText;
    private LinearLayout headerLayout;
    private ViewPager viewPager;
    private int initialTab = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_tabs, container, false);

        setupViews(view);
        checkConfigAndShow();

        return view;
    }
    private void checkConfigAndShow() {
        if (ModulePermissionManager.noticeboardActive) {
            headerLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        } else {
            headerLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }

    }

    private void setupViews(View view) {
        headerLayout =(LinearLayout)view. findViewById(R.id.header);
        errorText =(TextView)view. findViewById(R.id.mTxtError);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        new PreferenceStore(getActivity());

        viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        // With no arguments the first tab is used. Bundle.getInt also returns 0 when the key is
        // absent.
        if(getArguments()!= null){
            initialTab = getArguments().getInt("crmItemChildPosition");
        }
        // Runs after initialTab is read, because setupTabs passes it to the adapter and opens the
        // pager on it.
        setupTabs();
    }

    private void setupTabs() {
        for (String title : tabTitles
                ) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The child fragment manager makes the page fragments belong to this fragment. The tab
        // count passed is 2, since both titles were just added.
        NoticePagerAdapter adapter = new NoticePagerAdapter (getChildFragmentManager(), tabLayout.getTabCount(), initialTab, tabTitles);
        viewPager.setAdapter(adapter);
        // Page swipes select the matching tab through this listener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The pager opens on the initial tab, whose tab the page listener highlights; each page
        // keeps the title of its own position.
        viewPager.setCurrentItem(initialTab);
        // Tab taps move the pager to the same position; reselecting or unselecting a tab needs no
        // action.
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
