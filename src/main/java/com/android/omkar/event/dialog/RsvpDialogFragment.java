/*
 * Shows an event's RSVP responses inside a dialog as three swipeable tabs: going, not going and
 * maybe. onCreate takes the three parcelable lists from the arguments. onCreateView builds the
 * tabs and a ViewPager whose RsvpPagerAdapter receives those lists. A page-change listener moves
 * the tab indicator on swipes and the tab listener moves the pager on taps, so the two stay in
 * step.
 */
package com.android.omkar.event.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.ui.event.RsvpPagerAdapter;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.model.EventModel.GoingList;
import com.android.omkar.model.EventModel.MaybeList;
import com.android.omkar.model.EventModel.NotGoingList;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

import java.util.ArrayList;

public class RsvpDialogFragment extends DialogFragment implements View.OnClickListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String[] tabTitles;
    /**
     * Index of the page shown first; 0 is GOING, the first entry in tabTitles.
     */
    private int initialTab;
    private ArrayList<GoingList> goingList;
    private ArrayList<NotGoingList> notGoingList;
    private ArrayList<MaybeList> maybeList;
    private ImageView closeButton;


    private void initViews(View view) {
        closeButton = (ImageView) view.findViewById(R.id.mEventFeedBackClose);
        tabTitles = new String[]{"GOING", "NOT-GOING", "MAYBE"};
        tabLayout = view.findViewById(R.id.mEventRsvptabs);
        viewPager = view.findViewById(R.id.mEventRsvpPager);
        // Tabs are added in tabTitles order, and the pager adapter gets the same array and count,
        // so tab index i matches page i.
        for (String tab : tabTitles) {
            TabLayout.Tab tabContent = tabLayout.newTab();
            tabContent.setText(tab);
            tabLayout.addTab(tabContent);
        }
        viewPager.setOffscreenPageLimit(0);
        // The lists must be read before this runs; onCreate precedes onCreateView, so they are in
        // place here.
        RsvpPagerAdapter tourTabAdapter = new RsvpPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(),
                tabTitles, goingList, notGoingList, maybeList);
        viewPager.setAdapter(tourTabAdapter);
        viewPager.setCurrentItem(initialTab);
        // This listener moves the selected tab when the user swipes pages, and the tab listener
        // below handles the opposite direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab also scrolls the pager back to its page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
        closeButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        // The view is inflated against a throwaway ConstraintLayout for its layout params, instead
        // of the container supplied.
        View v = inflater.inflate(R.layout.fragment_rsvpdialog, new ConstraintLayout(getActivity()), false);
        initViews(v);
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && !isVisibleToUser) {
            onResume();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mEventFeedBackClose:
                getDialog().dismiss();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goingList = getArguments().getParcelableArrayList("GoingList");
            // Each list is read and its size logged, from the keys GoingList, NotGoingList and
            // MayBeList.
            Log.e("Size",""+goingList.size());
            notGoingList = getArguments().getParcelableArrayList("NotGoingList");
            Log.e("Size",""+notGoingList.size());
            maybeList = getArguments().getParcelableArrayList("MayBeList");
            Log.e("Size",""+maybeList.size());
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
    }
}
