/*
 * Shows the people who answered maybe to an event, one row per list entry, using rows inflated
 * from admin_liked_show_list. onCreateViewHolder inflates a row, and its holder caches the avatar,
 * name and flat views. onBindViewHolder fills those views from the entry at the given position and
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

import com.android.omkar.model.EventModel.MaybeList;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MaybeListAdapter extends RecyclerView.Adapter<MaybeListAdapter.MaybeListViewHolder> {
    private Context context;
    private ArrayList<MaybeList> maybeList;

    public MaybeListAdapter(Context context, ArrayList<MaybeList> maybeList) {
        this.context = context;
        this.maybeList = maybeList;
    }

    @Override
    public void onBindViewHolder(MaybeListViewHolder holder, int position) {
        if (maybeList.size() != 0) {
            // Picasso loads the image asynchronously into the holder's ImageView.
            Picasso.get().load(maybeList.get(position).getRImg()).into(holder.avatarImage);
            holder.nameText.setText(maybeList.get(position).getRName());
            holder.flatText.setText(maybeList.get(position).getRFlat());
        }
    }

    @Override
    public MaybeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.admin_liked_show_list, parent, false);
        MaybeListViewHolder dataObjectHolder = new MaybeListViewHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        // Every entry is shown; unlike the feedback list, there is no preview mode.
        return maybeList.size();
    }

    public class MaybeListViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private TextView nameText, flatText;

        public MaybeListViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.mEventUserAvtar);
            nameText = (TextView) itemView.findViewById(R.id.mEventUserName);
            flatText = (TextView) itemView.findViewById(R.id.mEventSocietyFlat);
        }
    }
}
