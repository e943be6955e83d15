/*
 * Supplies the pages of a tab pager. Each position's title comes from tabTitles, and getItem picks
 * the fragment by matching that title against a fixed set of labels, so the array's order alone
 * decides which screen sits at which tab. Some pages get an argument Bundle holding either the
 * child position given at construction or the page's own position with a fixed name. Every
 * position below the count given to the constructor must index into tabTitles.
 */
package com.android.omkar.access;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.society.about.fragment.AboutSocietyFragment;
import com.android.omkar.about.AboutUsFragment;
import com.android.omkar.notification.settings.PersonalInfoFragment;
import com.android.omkar.society.ui.CommitteeListFragment;
import com.android.omkar.construction.ui.ConstructionFragment;
import com.android.omkar.f.society.SocietyDirectoryFragment;
import com.android.omkar.event.fragment.EventTabsFragment;
import com.android.omkar.helpdesk.HelpDeskFragment;
import com.android.omkar.invoice.InvoiceTabsFragment;
import com.android.omkar.facility.ui.MyClubFragment;
import com.android.omkar.notice.create.NoticeTabsFragment;
import com.android.omkar.osr.appointment.OsrAppointmentFragment;
import com.android.omkar.otherproject.ui.OtherProjectsFragment;
import com.android.omkar.polls.PollListFragment;

/**
 * Pager Adapter class provide the pages to a view pager
 * to populate views and fragments.
 */

public class ModulePagerAdapter extends FragmentPagerAdapter {

    /**
     * Page count returned by getCount; it is not checked against tabTitles.length, so that array
     * needs at least this many entries.
     */
    private int tabCount;
    /**
     * Holds the argument Bundle most recently built in getItem; each page that takes arguments
     * gets a new Bundle, so earlier fragments keep their own.
     */
    private Bundle bundle;
    /**
     * Child index passed as crmItemChildPosition to the Events, My Club and Down Town pages.
     */
    private int eventChildPosition = 0;
    private String[] tabTitles;

    /**
     * Constructor to initialise this class instance
     */
    public ModulePagerAdapter(FragmentManager fm, int NumTabs, int selectedIndex, int eventChildPosition, String[] tabTitles, Context context) {
        super(fm);
        this.tabCount = NumTabs;
        this.eventChildPosition = eventChildPosition;
        this.tabTitles = tabTitles;
        new PreferenceStore(context);
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    /**
     * Delegates to the default, which reports every page as unchanged, so existing fragments are
     * kept when the pager is told its data changed.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each page gets the title at its own position.
        return tabTitles[position];
    }

    /**
     * Function to fragment on it's position passed as parameter
     *
     * @return fragment to be displayed
     */

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // A String switch compares with equals, so titles must match these labels exactly,
        // including case and spacing; a null title throws NullPointerException.
        switch (tabTitles[position]) {
            case "Events":
                fragment = new EventTabsFragment();
                bundle = new Bundle();
                bundle.putInt("crmItemChildPosition", eventChildPosition);
                fragment.setArguments(bundle);
                break;
            // My Club and Down Town both open MyClubFragment with the same child-position
            // argument.
            case "My Club":
                fragment = new MyClubFragment();
                bundle = new Bundle();
                bundle.putInt("crmItemChildPosition", eventChildPosition);
                fragment.setArguments(bundle);
                break;
            case "Down Town":
                fragment = new MyClubFragment();
                bundle = new Bundle();
                bundle.putInt("crmItemChildPosition", eventChildPosition);
                fragment.setArguments(bundle);
                break;
            // Groups and Helpdesk both open HelpDeskFragment.
            case "Groups":
                fragment = new HelpDeskFragment();
                break;
            case "Helpdesk":
                fragment = new HelpDeskFragment();
                break;
            case "Services":
                fragment = new OsrAppointmentFragment();

                break;
            case "Committee":
                fragment = new CommitteeListFragment();
                break;

            // Example: with About Complex at position 3, the fragment gets pos 3 and name society;
            // About RDII below builds the same arguments.
            case "About Complex":
                fragment = new AboutSocietyFragment();
                bundle = new Bundle();
                bundle.putInt("pos", position);
                bundle.putString("name", "society");
                fragment.setArguments(bundle);
                break;

            case "Other Projects":
                fragment = new OtherProjectsFragment();
                break;

            case "Notice Board":
                fragment = new NoticeTabsFragment();
                break;

            case "My Account":
                fragment = new PersonalInfoFragment();
                break;

            case "Bills & Payment":
                fragment = new InvoiceTabsFragment();
                break;

            case "Polls":
                fragment = new PollListFragment();
                break;

            // Construction Updates and Stay Updated both open ConstructionFragment.
            case "Construction Updates":
                fragment = new ConstructionFragment();
                break;
            case "Stay Updated":
                fragment = new ConstructionFragment();
                break;
            case "About Us":
                fragment = new AboutUsFragment();
                break;

            case "Quick Call":
                fragment = new SocietyDirectoryFragment();
                break;

            case "About RDII":
                fragment = new AboutSocietyFragment();
                bundle = new Bundle();
                bundle.putInt("pos", position);
                bundle.putString("name", "society");
                fragment.setArguments(bundle);
                break;

            // Any title not listed above, including a misspelt one, falls back to AboutUsFragment
            // instead of failing.
            default:
                fragment = new AboutUsFragment();
                break;

        }

        return fragment;
    }

    /**
     * The default id is the position itself; FragmentPagerAdapter tags each created fragment with
     * this id and calls getItem only when no fragment exists for it, so each position's fragment
     * is built once.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
