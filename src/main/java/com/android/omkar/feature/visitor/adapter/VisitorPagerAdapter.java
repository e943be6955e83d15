package com.android.omkar.feature.visitor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.omkar.BottomTab.Account.Staff.StaffAttendanceFragment;
import com.android.omkar.visitor.create.ExpectedVisitorViews;
import com.android.omkar.visitor.create.FavouriteVisitorsFragment;

/**
 * Pages of the visitor hub, one per tab title: visitors, cab, staff attendance and favourites.
 * The code has no list of expected cabs, so the cab page is empty.
 */
public class VisitorPagerAdapter extends FragmentStatePagerAdapter {
    private int tabCount;
    private String[] tabTitles;

    public VisitorPagerAdapter(FragmentManager fm, int tabCount, String[] tabTitles) {
        super(fm);
        this.tabCount = tabCount;
        this.tabTitles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ExpectedVisitorViews();
            case 2:
                return new StaffAttendanceFragment();
            case 3:
                return new FavouriteVisitorsFragment();
            default:
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
