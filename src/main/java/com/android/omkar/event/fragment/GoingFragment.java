/*
 * Shows a vertical, animated list of GoingList entries that were passed in through newInstance, or
 * an empty-state text when the list has no entries. newInstance stores the list in the arguments
 * under "goingList". The lifecycle calls onCreate first, which reads the list back, and then
 * onCreateView, which hands it to initViews to choose between the adapter and the empty text.
 */
package com.android.omkar.event.fragment;

import android.os.Bundle;
import android.util.Log;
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
import com.android.omkar.event.adapter.GoingListAdapter;
import com.android.omkar.model.EventModel.GoingList;
import com.omkar.android.R;

import java.util.ArrayList;

public class GoingFragment extends Fragment {
    /**
     * Set only in onCreate from the arguments. initViews calls size() on it, so the fragment has
     * to be built with newInstance.
     */
    private ArrayList<GoingList> goingList;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DividerItemDecoration itemDecoration;
    private GoingListAdapter adapter;
    private TextView emptyText;

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.mEventFeedbackRecycler);
        emptyText = view.findViewById(R.id.mEventNoList);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider direction is taken from the layout manager, so the dividers follow the
        // vertical orientation.
        itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutAnimation(controller);
        // Queues the fall-down layout animation so it plays when the rows are first laid out.
        recyclerView.scheduleLayoutAnimation();

        // A non-empty list gets an adapter and hides the empty text. With 0 entries no adapter is
        // attached, the list is hidden and only the empty text shows.
        if (goingList.size() != 0) {
            emptyText.setVisibility(View.GONE);
            adapter = new GoingListAdapter(getActivity(), goingList);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public static GoingFragment newInstance(ArrayList<GoingList> list) {
        GoingFragment fragment = new GoingFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate; any mismatch leaves the list unset.
        bundle.putParcelableArrayList("goingList", list);
        // size() is called on the argument here, so a null list cannot be passed.
        Log.e("Goinglist", list.size() + "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_going, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // onCreate runs before onCreateView, so the list is ready by the time initViews reads
            // it.
            goingList = getArguments().getParcelableArrayList("goingList");
        }
    }
}
