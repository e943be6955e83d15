/*
 * Lists user groups, showing a letter image made from the group name, the name itself and a member
 * count. Binding is wrapped in try/catch blocks, so a failure in one field is printed and the row
 * keeps whatever was already set. Taps on a row's layout go to the RemoveClickListener with the
 * row position, and the listener decides what the tap does.
 */
package com.android.omkar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.Group.UserGroup;
import com.omkar.android.R;

import java.util.ArrayList;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> {

     Context context;
     ArrayList<UserGroup> groups;
     RemoveClickListener listener;

    public GroupListAdapter(Context context, ArrayList<UserGroup> groups, RemoveClickListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        // If binding the name or the image throws, the outer catch prints the error and the member
        // count is left untouched.
        try {
            if (groups.size() > 0) {
                holder.groupName.setText(groups.get(position).getName());
            }
            // CommonUtils.getLetterDrawable maps the group name to a drawable resource id, which
            // the image view then shows.
            holder.groupImage.setImageResource(CommonUtils.getLetterDrawable(groups.get(position).getName()));
            try {
                // The member count comes from the size of the group's member list, and a null list
                // leaves the count blank.
                holder.memberCount.setText("");
                // Joining with an empty string turns the int size into text, because setText(int)
                // would read the number as a string resource id.
                String memberNumber = ""+groups.get(position).getGroupmembers().size();
                holder.memberCount.setText(memberNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception exx) {
            exx.printStackTrace();
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_list, viewGroup, false);
        return new GroupViewHolder(view,listener);
    }

    /**
     * Using the position as the id ties the id to the slot and not to the group; this only matters
     * if stable ids are turned on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return groups.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {

        ImageView groupImage;
        TextView groupName;
        TextView memberCount;
        private LinearLayout layout;

        public GroupViewHolder(View itemView,final RemoveClickListener listener) {
            super(itemView);
            groupImage = itemView.findViewById(R.id.groupImage);
            groupName = itemView.findViewById(R.id.groupName);
            memberCount = itemView.findViewById(R.id.groupMemberNumber);
            TextView admin = itemView.findViewById(R.id.noGroups);
            layout = itemView.findViewById(R.id.mGroupLayout);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read at click time, so it gives the row's current position rather
                    // than the position at bind time.
                    listener.onRemoveClicked(v,getAdapterPosition());
                }
            });
        }
    }
}
