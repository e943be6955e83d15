/*
 * Supplies the pages of a facility pager, with the facility list fragment at position 0 and the
 * booked-facility fragment at position 1. The page count and the titles come from the caller, so
 * titles needs at least pageCount entries or getPageTitle throws for the missing positions.
 * FragmentPagerAdapter calls getItem only when a page has no fragment yet, and any position above
 * 1 falls back to another facility list fragment.
 */
package com.android.omkar.facility.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.facility.ui.BookedFacilityFragment;
import com.android.omkar.facility.ui.FacilityListFragment;

/**
 * Facility Pager Adapter to list fragments for Facilities and their bookings
 */

public class FacilityPagerAdapter  extends FragmentPagerAdapter {


    int pageCount;
    String[] titles;

    public FacilityPagerAdapter(FragmentManager supportFragmentManager, int pageCount, int titleIndex, String[] titles) {
        super(supportFragmentManager);
        this.pageCount = pageCount;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public int getItemPosition(Object object)
    {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the title of the page at the requested position.
        return titles[position];

    }

    @Override
    public long getItemId(int position){
        return super.getItemId(position);
    }

    @Override
    public Fragment getItem(int position)
    {
        // A new fragment is built on each call; reuse of fragments that already exist is handled
        // by FragmentPagerAdapter.
        Fragment fragment;
        switch (position)
        {
            case 0:
                fragment=new FacilityListFragment();
                break;
            case 1:
                fragment=new BookedFacilityFragment();
                break;
            default:
                fragment = new FacilityListFragment();
                break;
        }

        return fragment;
    }
}
