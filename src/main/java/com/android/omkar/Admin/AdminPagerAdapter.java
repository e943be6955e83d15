/*
 * Supplies the admin pager's pages by looking up each position in the module name array and
 * mapping that name to a fragment. The page count is fixed at construction and must not exceed the
 * array length, because getItem indexes the array by position. Only the club page receives the
 * child position.
 */
package com.android.omkar.Admin;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.Admin.fragment.FacilityTabsFragment;
import com.android.omkar.Admin.construction.fragment.AdminConstructionFragment;
import com.android.omkar.Admin.directory.AdminSocietyDirectoryFragment;
import com.android.omkar.Admin.eventfragment.EventTabsFragment;
import com.android.omkar.Admin.helpdesk.PendingHelpDeskFragment;
import com.android.omkar.Admin.notice.fragment.NoticeTabsFragment;
import com.android.omkar.Admin.poll.fragment.AllPollsFragment;
import com.android.omkar.Admin.osr.list.OsrAdminAppointmentsFragment;
import com.android.omkar.Admin.approved.UserManageFragment;
import com.android.omkar.about.AboutUsFragment;
import com.android.omkar.society.about.fragment.AboutSocietyFragment;
import com.android.omkar.prefs.PreferenceStore;

public class AdminPagerAdapter extends FragmentPagerAdapter {
    private int V_pageCount = 0;
    private int V_crmItemChildPosition = 0;
    private String[] V_moduleNames;

    private Bundle V_bundleClub;

    /**
     * moduleNames is kept by reference, and pageCount is used exactly as given.
     */
    public AdminPagerAdapter(FragmentManager mfManager, int pageCount, int selectedIndex, int crmItemChildPosition,
                             String[] moduleNames,
                             Context mContext) {
        super(mfManager);
        V_pageCount = pageCount;
        V_crmItemChildPosition = crmItemChildPosition;
        V_moduleNames = moduleNames;

        PreferenceStore pref = new PreferenceStore(mContext);

    }

    @Override
    public int getCount() {
        return V_pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return V_moduleNames[position];
    }

    @Override
    public Fragment getItem(int position) {

        Fragment mResultFragment = null;
        // The names must match exactly, including case: Helpdesk gives PendingHelpDeskFragment,
        // while helpdesk falls to the default.
        switch (V_moduleNames[position]) {

            case "About Complex":
                mResultFragment = new AboutSocietyFragment();
                break;
            case "Helpdesk":
                mResultFragment = new PendingHelpDeskFragment();
                break;
            case "Notice Board":
                    mResultFragment = new NoticeTabsFragment();
                break;
            case "Events":
                mResultFragment = new EventTabsFragment();
                break;
            case "Polls":
                mResultFragment = new AllPollsFragment();
                break;
            case "Manage User":
                mResultFragment = new UserManageFragment();
                break;
            case "Quick Call":
                mResultFragment = new AdminSocietyDirectoryFragment();
                break;

            // The club page is the only one that gets arguments: a Bundle holding
            // crmItemChildPosition is passed to the fragment's setArguments.
            case "My Club":
                mResultFragment = new FacilityTabsFragment();
                V_bundleClub = new Bundle();
                V_bundleClub.putInt("crmItemChildPosition", V_crmItemChildPosition);
                mResultFragment.setArguments(V_bundleClub);
                break;
                case "Services":
                mResultFragment = new OsrAdminAppointmentsFragment();
                break;

            // Both names open the same fragment. The detail screen sends back one or the other
            // depending on the stored display view.
            case "Stay Updated":
            case "Construction Updates":
                mResultFragment = new AdminConstructionFragment();
                break;

            // Any module name not listed above shows AboutUsFragment, so no page is left without a
            // fragment.
            default:
                mResultFragment = new AboutUsFragment();
                break;


        }
        return mResultFragment;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
