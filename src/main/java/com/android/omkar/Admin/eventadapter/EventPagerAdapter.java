package com.android.omkar.Admin.eventadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.m;

import com.android.omkar.Admin.events.fragment.PastEventsFragment;
import com.android.omkar.Admin.events.fragment.UpcomingEventsFragment;

/**
 * Supplies a fixed number of pages: position 0 builds the upcoming list, position 1 builds the
 * past list, and any other position falls back to upcoming.
 */
public class EventPagerAdapter extends m {

    int pageCount;
    private boolean flag;

    public EventPagerAdapter(i_2 fm, int pageCount, String[] tabTitles) {
        super(fm);
        this.pageCount = pageCount;
        this.flag = flag;
    }

    @Override
    public int d() {
        return pageCount;
    }

    @Override
    public int e(Object object) {
        return super.e(object);
    }

    @Override
    public CharSequence f(int position) {
        return super.f(position);
    }


    @Override
    public Fragment t(int position) {
        // A new fragment instance is created on every call to this method.
        switch (position) {
            case 0:
                return new UpcomingEventsFragment();

            case 1:
                return new PastEventsFragment();


            default:
                return new UpcomingEventsFragment();
        }

    }


    @Override
    public long u(int position) {
        return super.u(position);
    }
}
