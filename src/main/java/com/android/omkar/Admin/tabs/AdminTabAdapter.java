/*
 * Supplies the admin user-management pager with one fragment per tab: index 0 is pending, 1 is
 * approved and 2 is rejected users. The page count comes from the constructor. Item ids, positions
 * and titles are left to the FragmentPagerAdapter defaults.
 */
package com.android.omkar.Admin.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.Admin.approved.ApprovedUserFragment;
import com.android.omkar.Admin.approved.PendingUserFragment;
import com.android.omkar.Admin.approved.RejectedUserFragment;

public class AdminTabAdapter extends FragmentPagerAdapter {

    int pageCount;

    /**
     * Only count is stored; the pager shows that many pages.
     */
    public AdminTabAdapter(FragmentManager fm, int count, String[] pageTitles) {
        super(fm);
        this.pageCount = count;
    }


    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                return new PendingUserFragment();

            case 1:
                return new ApprovedUserFragment();

            case 2:
                return new RejectedUserFragment();


        }
        // Any index outside 0 to 2 falls back to a new pending-users fragment.
        return new PendingUserFragment();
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
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
