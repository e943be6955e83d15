/*
 * Lists the NotGoingList entries handed to newInstance in a vertical, animated list with dividers,
 * falling back to a no-list text when the list is empty. The list is stored in the arguments under
 * "notgoinglist", recovered in onCreate, and used by initViews during onCreateView. The lifecycle
 * order of these two calls is what lets initViews rely on the field being set.
 */
package com.android.omkar.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.DividerItemDecoration;
import com.android.omkar.event.adapter.NotGoingListAdapter;
import com.android.omkar.model.EventModel.NotGoingList;
import com.omkar.android.R;

import java.util.ArrayList;

public class NotGoingFragment extends Fragment {

    /**
     * Assigned only in onCreate from the arguments. initViews reads its size, so the fragment has
     * to come from newInstance.
     */
    private ArrayList<NotGoingList> notGoingList;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DividerItemDecoration itemDecoration;
    private NotGoingListAdapter adapter;
    private TextView emptyText;

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.mEventFeedbackRecycler);
        emptyText = view.findViewById(R.id.mEventNoList);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The dividers are drawn for the same vertical orientation as the layout manager.
        itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutAnimation(controller);
        // Queues the fall-down animation to play when the rows are first laid out.
        recyclerView.scheduleLayoutAnimation();

        // Zero entries hide the list and show the empty text, with no adapter attached. Any other
        // count attaches NotGoingListAdapter to the same list.
        if (notGoingList.size() != 0) {
            emptyText.setVisibility(View.GONE);
            adapter = new NotGoingListAdapter(getActivity(), notGoingList);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public static NotGoingFragment newInstance(ArrayList<NotGoingList> list) {
        NotGoingFragment fragment = new NotGoingFragment();
        Bundle bundle = new Bundle();
        // Must match the key read back in onCreate.
        bundle.putParcelableArrayList("notgoinglist", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_not_going, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The arguments survive recreation of the fragment, so the list is available again
            // after a configuration change.
            notGoingList = getArguments().getParcelableArrayList("notgoinglist");
        }
    }
}
