/*
 * Supplies the two facility tabs to a ViewPager: the facility list at position 0 and the bookings
 * list at position 1. The page count comes from the caller and titles come from the passed array,
 * so the array needs at least count entries.
 */
package com.android.omkar.Admin.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.Admin.fragment.BookedFacilityFragment;
import com.android.omkar.Admin.fragment.FacilityListFragment;

public class FacilityPagerAdapter extends FragmentPagerAdapter {

    String titles[];
    int count;

    /**
     * counts sets how many pages exist; pos is not used.
     */
    public FacilityPagerAdapter(FragmentManager fm, int counts, int pos, String[] titles) {
        super(fm);
        count = counts;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the title of the page at the requested position.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new FacilityListFragment();
            case 1:
                return new BookedFacilityFragment();
        }
        // Any position other than 0 or 1 falls back to a new facility list page.
        return new FacilityListFragment();
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
