/*
 * Shows the people going to an event, one row per list entry, using rows inflated from
 * admin_liked_show_list. onCreateViewHolder inflates a row, and its holder caches the avatar, name
 * and flat views. onBindViewHolder fills those views from the entry at the given position and
 * loads the image through Picasso. The count is the list size, so an empty list yields no rows.
 */
package com.android.omkar.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.model.EventModel.GoingList;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GoingListAdapter extends RecyclerView.Adapter<GoingListAdapter.GoingListViewHolder> {
    private Context context;
    private ArrayList<GoingList> goingList;

    public GoingListAdapter(Context context, ArrayList<GoingList> goingList) {
        this.context = context;
        this.goingList = goingList;
    }

    @Override
    public void onBindViewHolder(GoingListViewHolder holder, int position) {
        if (goingList.size() != 0) {
            // Picasso loads the image asynchronously into the holder's ImageView.
            Picasso.get().load(goingList.get(position).getRImg()).into(holder.avatarImage);
            holder.nameText.setText(goingList.get(position).getRName());
            holder.flatText.setText(goingList.get(position).getRFlat());
        }
    }

    @Override
    public GoingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.admin_liked_show_list, parent, false);
        GoingListViewHolder dataObjectHolder = new GoingListViewHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        // Every entry is shown; unlike the feedback list, there is no preview mode.
        return goingList.size();
    }

    public class GoingListViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private TextView nameText, flatText;

        public GoingListViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.mEventUserAvtar);
            nameText = (TextView) itemView.findViewById(R.id.mEventUserName);
            flatText = (TextView) itemView.findViewById(R.id.mEventSocietyFlat);
        }
    }
}
