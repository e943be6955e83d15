/*
 * Supplies the event list pages to a ViewPager: position 1 builds the past list and every other
 * position builds the upcoming list. The page count is whatever the caller passes in.
 */
package com.android.omkar.feature.event;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.event.fragment.PastEventFragment;
import com.android.omkar.event.fragment.UpcomingEventFragment;

/**
 * The resident's event tabs: the upcoming list at position 0, the past list at position 1.
 */
public class EventTabsAdapter extends FragmentPagerAdapter {

    private final int tabCount;

    public EventTabsAdapter(FragmentManager fm, int tabCount, int selectedPosition, String[] tabTitles) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 1 is special, so with a tabCount above 2, positions 2 and higher would
        // also show the upcoming list.
        if (position == 1) {
            return new PastEventFragment();
        }
        return new UpcomingEventFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
