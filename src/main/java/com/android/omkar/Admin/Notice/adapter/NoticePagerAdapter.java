/*
 * Supplies the pages of a notice ViewPager. Position 0 builds an ActiveNoticeFragment, position 1
 * an ExpiredNoticeFragment, and any other position falls back to an active list. The page count
 * and titles come from the constructor, so titles must hold at least tabCount entries or
 * getPageTitle will index past its end.
 */
package com.android.omkar.Admin.notice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.Admin.notice.fragment.ActiveNoticeFragment;
import com.android.omkar.Admin.notice.fragment.ExpiredNoticeFragment;

public class NoticePagerAdapter extends FragmentPagerAdapter {
    int tabCount, selectedIndex;
    String[] titles;

    public NoticePagerAdapter(FragmentManager fm, int tabCount, int selectedIndex, String[] titles) {
        super(fm);
        this.tabCount = tabCount;
        this.selectedIndex = selectedIndex;
        this.titles = titles;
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
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // FragmentPagerAdapter calls getItem only when the FragmentManager does not yet hold a
        // fragment for that position, so returning a new instance on each call is expected.
        switch (position) {
            case 0:
                fragment = new ActiveNoticeFragment();
                break;
            case 1:
                fragment = new ExpiredNoticeFragment();
                break;
            default:
                fragment = new ActiveNoticeFragment();
                break;
        }

        return fragment;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
