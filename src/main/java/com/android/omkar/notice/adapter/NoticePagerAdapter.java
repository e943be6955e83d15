/*
 * Supplies the pages of the notice tab pager. Position 0 builds an active-notice list fragment,
 * position 1 an expired-notice one, and any other position falls back to the active list. The page
 * count and titles come from the caller. getPageTitle indexes the title array by position, so the
 * array needs at least tabCount entries.
 */
package com.android.omkar.notice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.notice.create.ActiveNoticeFragment;
import com.android.omkar.notice.create.ExpiredNoticeFragment;

public class NoticePagerAdapter extends FragmentPagerAdapter {
    String[] tabTitles;

    int tabCount;
    public NoticePagerAdapter(FragmentManager fm, int tabCount, int selectedChildPosition, String[] tabTitles) {
        super(fm);
        this.tabTitles = tabTitles;
        this.tabCount=tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment for the position
        // yet, so each call here creates a fresh instance.
        switch (position) {
            case 0:
                return new ActiveNoticeFragment();
            case 1:
                return new ExpiredNoticeFragment();
            default:
                return new ActiveNoticeFragment();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets the title for its own position.
        return tabTitles[position];
    }
}
