/*
 * Shows the invoice list and the receipt list as two swipeable tabs, or a configuration error when
 * the invoice module is off. onCreateView binds the views, then checkConfiguration reads the
 * static ModulePermissionManager.invoiceActive flag and builds the tabs only when it is set. Two
 * listeners keep the ViewPager and TabLayout in step, one in each direction.
 */
package com.android.omkar.invoice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.adapter2.InvoicePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class InvoiceTabsFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The pager's page count is the number of tabs created from this array, so its two entries
     * give two pages.
     */
    private String[] tabTitles = {"Invoice List", "Invoice  Reciept"};


    private TextView errorText;
    private LinearLayout contentLayout;

    private void checkConfiguration() {

        if (ModulePermissionManager.invoiceActive) {
            contentLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            setupTabs();
        } else {
            contentLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            // The content layout is hidden, so no tabs or pages are created in this case.
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }
    }

    private void bindViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.mPagerAdapter);
        contentLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        errorText = (TextView) view.findViewById(R.id.mTxtError);

    }

    private void setupTabs() {
        // Each call appends new tabs to the TabLayout.
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle);
            tabLayout.addTab(tab);
        }

        // 0 is the fill gravity
        tabLayout.setTabGravity(0);

        // getChildFragmentManager makes the page fragments children of this fragment, so they
        // follow its lifecycle.
        InvoicePagerAdapter adapter = new InvoicePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), tabTitles, getActivity());
        viewPager.setAdapter(adapter);
        // Swiping the pager updates the selected tab; the tab listener below moves the pager when
        // a tab is tapped or tapped again.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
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

    @SuppressLint("LongLogTag")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invoice_fragment, container, false);

        bindViews(view);
        checkConfiguration();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
