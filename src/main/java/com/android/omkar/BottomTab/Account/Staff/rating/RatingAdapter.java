/*
 * Shows a list of Rating objects as rows of the staff_rating_child layout. Each row holder caches
 * its three text views, and binding copies the rating number, reviewer name and flat name from the
 * list entry at that position. The list given to the constructor is kept by reference, and its
 * size is the item count.
 */
package com.android.omkar.BottomTab.Account.Staff.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.model.SocietyStaffs.Rating;
import com.omkar.android.R;

import java.util.ArrayList;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {

    private Context context;
    private ArrayList<Rating> ratingList;

    public class RatingViewHolder extends RecyclerView.ViewHolder {

        private TextView userNameText, ratingText, flatNameText;

        public RatingViewHolder(View itemView) {
            super(itemView);

            userNameText = (TextView) itemView.findViewById(R.id.mTextUserName);
            ratingText = (TextView) itemView.findViewById(R.id.mTextStaffRating);
            flatNameText = (TextView) itemView.findViewById(R.id.mTextFlatName);
            ImageView userIcon = (ImageView) itemView.findViewById(R.id.mStaffUserIcon);
        }
    }

    public RatingAdapter(ArrayList<Rating> ratingList, Context context) {
        this.ratingList = ratingList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, int position) {

        if (!ratingList.isEmpty()) {
            // String.valueOf turns the rating number into text, so a rating of 4 shows as "4".
            String ratings = String.valueOf(ratingList.get(position).getRatings());
            holder.ratingText.setText(ratings);
            holder.userNameText.setText(ratingList.get(position).getReviewerFullName());
            holder.flatNameText.setText(ratingList.get(position).getFlatName());
        }
    }

    @Override
    public RatingAdapter.RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, since
        // RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.staff_rating_child, parent, false);
        RatingAdapter.RatingViewHolder holder = new RatingAdapter.RatingViewHolder(itemView);

        return holder;
    }

    @Override
    public int getItemCount() {
        // The size is read live, so changes to the shared list appear once the adapter is
        // notified.
        return ratingList.size();
    }
}
