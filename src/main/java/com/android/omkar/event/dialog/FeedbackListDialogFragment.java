/*
 * Shows, in a dialog, either the full feedback list of an event or the users who liked it, chosen
 * by the TAG argument. onCreate reads TAG and the matching parcelable list from the arguments.
 * onCreateDialog then sets up the RecyclerView in initViews and picks an adapter in setupList
 * before creating the dialog. Each instance fills only one of the two lists, and setupList reads
 * the one that matches the stored tag.
 */
package com.android.omkar.event.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.DividerItemDecoration;
import com.android.omkar.event.adapter.FeedbackAdapter;
import com.android.omkar.event.adapter.LikedUserAdapter;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.model.EventModel.Feedback;
import com.android.omkar.model.EventModel.LikedUser;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.util.ArrayList;

public class FeedbackListDialogFragment extends DialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private Dialog dialog;
    private RecyclerView recyclerView;
    private DividerItemDecoration itemDecoration;
    private LinearLayoutManager layoutManager;
    private FeedbackAdapter feedbackAdapter;
    /**
     * Holds the TAG argument only when it is FeedBackList or LikedList, and stays null for any
     * other value.
     */
    private String listTag;
    private ArrayList<Feedback> feedbackList;
    private ArrayList<LikedUser> likedUserList;
    private LikedUserAdapter likedUserAdapter;
    private TextView titleText;


    private void setupList() {
        // Any tag other than FeedBackList falls through to the liked-users branch, which reads
        // likedUserList.
        if (listTag.equals("FeedBackList")) {
            // With an empty list no adapter is attached, so the recycler stays blank and the title
            // keeps its layout text.
            if (feedbackList.size() != 0) {
                // showAll is true here, so every feedback entry is listed instead of the two-row
                // preview.
                feedbackAdapter = new FeedbackAdapter(getActivity(), feedbackList, true);
                recyclerView.setAdapter(feedbackAdapter);
                feedbackAdapter.notifyDataSetChanged();
            }
        } else {
            if (likedUserList.size() != 0) {
                // Only the liked list changes the title; the feedback list keeps the title from
                // the layout.
                titleText.setText("People Who Liked");
                likedUserAdapter = new LikedUserAdapter(getActivity(), likedUserList);
                recyclerView.setAdapter(likedUserAdapter);
                likedUserAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initViews(View view) {
        PreferenceStore preferenceStore = new PreferenceStore(getActivity());
        VolleyManager volleyManager = VolleyManager.getInstance(getActivity());
        closeButton = (ImageView) view.findViewById(R.id.mEventFeedBackClose);
        recyclerView = (RecyclerView) view.findViewById(R.id.mEventFeedbackRecycler);
        titleText = (TextView) view.findViewById(R.id.mDialogTitle);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        // The fall-down layout animation is scheduled before setupList attaches an adapter, so it
        // plays when the rows are first laid out.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.scheduleLayoutAnimation();
        closeButton.setOnClickListener(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_feed_back_show_dilog, new ConstraintLayout(getActivity()), false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlerrtDialogTheme);
        initViews(v);
        // setupList needs the views from initViews and the list read in onCreate, which runs
        // earlier in the fragment lifecycle.
        setupList();
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -1;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(v);
        return dialog;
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
            // Each tag reads its own list key, FeedbackList or Likedlist, and any other tag stores
            // nothing.
            if (getArguments().getString("TAG").equals("FeedBackList")) {
                listTag = getArguments().getString("TAG");
                feedbackList = getArguments().getParcelableArrayList("FeedbackList");
            } else if(getArguments().getString("TAG").equals("LikedList")) {
                listTag = getArguments().getString("TAG");
                likedUserList = getArguments().getParcelableArrayList("Likedlist");
            }
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
    }
}
