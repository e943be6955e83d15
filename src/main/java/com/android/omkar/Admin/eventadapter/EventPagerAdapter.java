/*
 * Supplies the two event pages to a ViewPager. Position 0 builds an upcoming-events fragment and
 * position 1 a past-events fragment. The page count comes from the caller, not from the switch.
 */
package com.android.omkar.Admin.eventadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.Admin.eventfragment.PastEventsFragment;
import com.android.omkar.Admin.eventfragment.UpcomingEventsFragment;

public class EventPagerAdapter extends FragmentPagerAdapter {

    int pageCount;
    private boolean flag;

    public EventPagerAdapter(FragmentManager fm, int pageCount, String[] tabTitles) {
        super(fm);
        this.pageCount = pageCount;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new UpcomingEventsFragment();

            case 1:
                return new PastEventsFragment();


            // Any position other than 0 or 1 gets another upcoming-events page, for example
            // position 2 if a caller passed a count of three.
            default:
                return new UpcomingEventsFragment();
        }

    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
