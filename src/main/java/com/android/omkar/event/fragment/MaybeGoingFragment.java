/*
 * Shows the MaybeList entries passed to newInstance as a vertical, animated, divided list, or an
 * empty-state message when there are none. The list goes into the arguments under "mayBelist" and
 * is read back in onCreate. Because onCreate runs before onCreateView, initViews can then use it
 * to decide whether to attach a MaybeListAdapter or to hide the list.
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
import com.android.omkar.event.adapter.MaybeListAdapter;
import com.android.omkar.model.EventModel.MaybeList;
import com.omkar.android.R;

import java.util.ArrayList;

public class MaybeGoingFragment extends Fragment {
    /**
     * Filled only from the arguments in onCreate. Both the logging there and the size check in
     * initViews dereference it, so the fragment must be created with newInstance.
     */
    private ArrayList<MaybeList> mayBeGoingList;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DividerItemDecoration itemDecoration;
    private MaybeListAdapter adapter;
    private TextView emptyText;

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.mEventFeedbackRecycler);
        emptyText = view.findViewById(R.id.mEventNoList);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The dividers use the layout manager's vertical orientation.
        itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutAnimation(controller);
        // Makes the fall-down animation run on the first layout of the rows.
        recyclerView.scheduleLayoutAnimation();

        // Chooses between the two views: one or more entries attach the adapter and hide the empty
        // text, while zero entries hide the list and show the text without creating an adapter.
        if (mayBeGoingList.size() != 0) {
            emptyText.setVisibility(View.GONE);
            adapter = new MaybeListAdapter(getActivity(), mayBeGoingList);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public static MaybeGoingFragment newInstance(ArrayList<MaybeList> list) {
        MaybeGoingFragment fragment = new MaybeGoingFragment();
        Bundle bundle = new Bundle();
        // The key is case-sensitive and must match "mayBelist" in onCreate exactly.
        bundle.putParcelableArrayList("mayBelist", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_may_be_going, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The fragment arguments are kept when the fragment is recreated, so the list is
            // restored from them here, not from savedInstanceState.
            mayBeGoingList = getArguments().getParcelableArrayList("mayBelist");
            Log.e("Size", mayBeGoingList.size() + "");
        }
    }
}
