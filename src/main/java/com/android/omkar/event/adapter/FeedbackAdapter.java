/*
 * Binds feedback entries to rows inflated from event_feedback_list for a RecyclerView. Each row
 * shows the reviewer image loaded through Glide, the comment, the created-at time formatted by
 * CommonUtils.formatDateTime, and a whole-number rating bar. The showAll flag chosen at
 * construction decides whether getItemCount exposes the whole list or a short preview, and
 * onBindViewHolder relies on that count to keep positions inside the list.
 */
package com.android.omkar.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.model.EventModel.Feedback;
import com.bumptech.glide.Glide;
import com.omkar.android.R;

import java.util.ArrayList;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {
    private ArrayList<Feedback> feedbackList;
    private Context context;
    /**
     * True lists every entry; false caps the count so that only the first entries are shown.
     */
    private boolean showAll;

    public FeedbackAdapter(Context context, ArrayList<Feedback> feedbackList, boolean showAll) {
        this.context = context;
        this.feedbackList = feedbackList;
        this.showAll = showAll;
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {
        // Positions come from getItemCount, so this guard only matters for an empty list, where no
        // row is bound at all.
        if (feedbackList.size() != 0) {
            Glide.with(context).load(feedbackList.get(position).getRImage()).into(holder.userImage);
            holder.commentText.setText(feedbackList.get(position).getComment());
            holder.timeText.setText(CommonUtils.formatDateTime(feedbackList.get(position).getCreatedAt()));
            // The bar is shown only for a non-null rating whose whole part is above zero, so 0.5
            // counts as no rating. Otherwise the bar is reset and hidden.
            if (feedbackList.get(position).getRating() != null && feedbackList.get(position).getRating().intValue() != 0) {
                holder.ratingBar.setVisibility(View.VISIBLE);
                holder.ratingBar.setRating(feedbackList.get(position).getRating().intValue());
            } else {
                // Resetting to 0 matters because holders are recycled: a row that last showed a
                // rating would otherwise keep its old stars.
                holder.ratingBar.setRating(0);
                holder.ratingBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.event_feedback_list, parent, false);
        FeedbackViewHolder dataObjectHolder = new FeedbackViewHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        if(showAll) {
            return feedbackList.size();
        }
        // Collapsed mode shows at most two entries
        if(feedbackList.size() == 1) {
            return 1;
        }
        // Sizes 0 and 1 return themselves, and any larger list returns 2, so a list of 7 shows
        // only positions 0 and 1.
        return feedbackList.size() == 0 ? 0 : 2;

    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView commentText, timeText;
        RatingBar ratingBar;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            // The views are found once per inflated row, so rebinding a recycled holder reuses
            // these references.
            userImage = (ImageView) itemView.findViewById(R.id.mEventFeedbackuser);
            commentText = (TextView) itemView.findViewById(R.id.mEventFeedback);
            timeText = (TextView) itemView.findViewById(R.id.mEventFeedbackTime);
            ratingBar = (RatingBar) itemView.findViewById(R.id.mEventRatingBar);
        }
    }


}
