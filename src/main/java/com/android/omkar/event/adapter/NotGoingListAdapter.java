/*
 * Shows the people not going to an event, one row per list entry, using rows inflated from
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

import com.android.omkar.model.EventModel.NotGoingList;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NotGoingListAdapter extends RecyclerView.Adapter<NotGoingListAdapter.NotGoingListViewHolder> {
    private Context context;
    private ArrayList<NotGoingList> notGoingList;

    public NotGoingListAdapter(Context context, ArrayList<NotGoingList> notGoingList) {
        this.context = context;
        this.notGoingList = notGoingList;
    }

    @Override
    public void onBindViewHolder(NotGoingListViewHolder holder, int position) {
        if (notGoingList.size() != 0) {
            // Picasso loads the image asynchronously into the holder's ImageView, so binding does
            // not wait for it.
            Picasso.get().load(notGoingList.get(position).getRImg()).into(holder.avatarImage);
            holder.nameText.setText(notGoingList.get(position).getRName());
            holder.flatText.setText(notGoingList.get(position).getRFlat());
        }
    }

    @Override
    public NotGoingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.admin_liked_show_list, parent, false);
        NotGoingListViewHolder dataObjectHolder = new NotGoingListViewHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        // Every entry is shown; unlike the feedback list, there is no preview mode.
        return notGoingList.size();
    }

    public class NotGoingListViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private TextView nameText, flatText;

        public NotGoingListViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.mEventUserAvtar);
            nameText = (TextView) itemView.findViewById(R.id.mEventUserName);
            flatText = (TextView) itemView.findViewById(R.id.mEventSocietyFlat);
        }
    }
}
