/*
 * Lists the users who liked an event, one row per entry, using rows inflated from
 * admin_liked_show_list, the same layout as the RSVP lists. onCreateViewHolder inflates a row, and
 * its holder caches the avatar, name and flat views. onBindViewHolder fills those views from the
 * entry at the given position, with the avatar loaded through Picasso. The count is the list size,
 * so an empty list yields no rows.
 */
package com.android.omkar.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.model.EventModel.LikedUser;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LikedUserAdapter extends RecyclerView.Adapter<LikedUserAdapter.LikedUserViewHolder> {
    private Context context;
    private ArrayList<LikedUser> likedUserList;

    public LikedUserAdapter(Context context, ArrayList<LikedUser> likedUserList) {
        this.context = context;
        this.likedUserList = likedUserList;
    }

    @Override
    public void onBindViewHolder(LikedUserViewHolder holder, int position) {
        if (likedUserList.size() != 0) {
            // Picasso loads the avatar asynchronously into the holder's ImageView.
            Picasso.get().load(likedUserList.get(position).getUserAvatar()).into(holder.avatarImage);
            holder.nameText.setText(likedUserList.get(position).getUserName());
            holder.flatText.setText(likedUserList.get(position).getUserFlat());
        }
    }

    @Override
    public LikedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.admin_liked_show_list, parent, false);
        LikedUserViewHolder dataObjectHolder = new LikedUserViewHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        // Every entry is shown; unlike the feedback list, there is no preview mode.
        return likedUserList.size();
    }

    public class LikedUserViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private TextView nameText, flatText;

        public LikedUserViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.mEventUserAvtar);
            nameText = (TextView) itemView.findViewById(R.id.mEventUserName);
            flatText = (TextView) itemView.findViewById(R.id.mEventSocietyFlat);
        }
    }
}
