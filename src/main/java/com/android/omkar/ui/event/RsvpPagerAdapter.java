/*
 * Supplies the RSVP pager's fragments, each built from the guest list for its answer that was
 * passed in at construction.
 */
package com.android.omkar.ui.event;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.event.fragment.GoingFragment;
import com.android.omkar.event.fragment.MaybeGoingFragment;
import com.android.omkar.event.fragment.NotGoingFragment;
import com.android.omkar.model.EventModel.GoingList;
import com.android.omkar.model.EventModel.MaybeList;
import com.android.omkar.model.EventModel.NotGoingList;

import java.util.ArrayList;

/**
 * The RSVP dialog's pages, in the order of its tabs: going, not going, maybe.
 */
public class RsvpPagerAdapter extends FragmentPagerAdapter {

    private final int tabCount;
    private final ArrayList<GoingList> goingList;
    private final ArrayList<NotGoingList> notGoingList;
    private final ArrayList<MaybeList> maybeList;

    public RsvpPagerAdapter(FragmentManager fm, int tabCount, String[] tabTitles, ArrayList<GoingList> goingList,
                            ArrayList<NotGoingList> notGoingList, ArrayList<MaybeList> maybeList) {
        super(fm);
        this.tabCount = tabCount;
        this.goingList = goingList;
        this.notGoingList = notGoingList;
        this.maybeList = maybeList;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 is not going and 2 is maybe; position 0 and any other position fall to going,
        // so the tab order must match these numbers.
        switch (position) {
            case 1:
                return NotGoingFragment.newInstance(notGoingList);
            case 2:
                return MaybeGoingFragment.newInstance(maybeList);
            default:
                return GoingFragment.newInstance(goingList);
        }
    }

    @Override
    public int getCount() {
        // The page count comes from tabCount alone, not from the lists; with tabCount 4 the fourth
        // page would show the going list again.
        return tabCount;
    }
}
