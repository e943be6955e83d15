/*
 * Shows the society member directory, where each row gives the member's full name, flat text and,
 * when set, designation, plus a chat icon. Tapping the chat icon starts MemberChatActivity with
 * that member attached as a Parcelable extra under "member_data".
 */
package com.android.omkar.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.BottomTab.Account.activity.MemberChatActivity;
import com.android.omkar.model.usermodel.Directory.MembersDirectory.NewUserSociety;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.util.ArrayList;

public class MemberDirectoryAdapter extends RecyclerView.Adapter<MemberDirectoryAdapter.MemberViewHolder> {

    Context context;
    /**
     * The caller's list is kept as is, so the caller can change its contents and then notify the
     * adapter to redraw.
     */
    private final ArrayList<NewUserSociety> members;

    public MemberDirectoryAdapter(Context context,ArrayList<NewUserSociety> members){
        this.context = context;
        this.members = members;
        new PreferenceStore(context);
    }

    @Override
    public void onBindViewHolder(final MemberViewHolder holder, final int position) {
        if (!members.isEmpty()) {
            NewUserSociety member = members.get(position);
            holder.nameView.setText(member.getUserFullName());
            holder.flatView.setText(member.getFlatStr());

            // Hiding the view for a null designation also clears a VISIBLE state that a recycled
            // row kept from an earlier member.
            if (member.getDesignation() != null) {
                holder.designationView.setVisibility(View.VISIBLE);
                holder.designationView.setText(member.getDesignation());
            } else {
                holder.designationView.setVisibility(View.GONE);
            }
        }
        // Each bind sets a new listener in place of the old one, and it uses the position captured
        // at bind time, not the position at tap time.
        holder.chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent chat = new Intent(context, MemberChatActivity.class);
                // The cast needs NewUserSociety to implement Parcelable; if it does not, the tap
                // throws ClassCastException.
                chat.putExtra("member_data", (Parcelable) members.get(position));
                context.startActivity(chat);
            }
        });
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_directory_member_child, parent, false);
        return new MemberViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return members.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder{

        TextView nameView,flatView,designationView;
        ImageView chatButton;

        public MemberViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.mTextDirectoryName);
            flatView = v.findViewById(R.id.mTextFlatNumber);
            designationView = v.findViewById(R.id.mTextMemberDesignation);
            chatButton = v.findViewById(R.id.mImageChat);
        }
    }

}
