/*
 * Supplies the pages of a ViewPager: a DirectorySearchFragment at position 0 and a
 * HomeBannerFragment at position 1, each created new whenever FragmentPagerAdapter asks for that
 * page. The page count comes from the length of the titles array, not from the switch in getItem.
 */
package com.android.omkar.adapter3;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.ui.directory.DirectorySearchFragment;
import com.android.omkar.ui.directory.HomeBannerFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    String[] pageTitles;
    FragmentManager fragmentManager;

    public HomePagerAdapter(FragmentManager fm, String[] pageTitles, Context mContext) {
        super(fm);
        fragmentManager = fragmentManager;
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        // More than two titles would request positions that getItem returns null for.
        return pageTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DirectorySearchFragment();

            case 1:
                return new HomeBannerFragment();

        }
        return null;
    }
}
