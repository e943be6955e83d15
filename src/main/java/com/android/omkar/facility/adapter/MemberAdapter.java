/*
 * Lists facility members with a running number, name, type, contact and a rupee-prefixed charge.
 * removeAt and insertAt change the backing list and send fine-grained notifications, which lets
 * swipe-to-delete remove a row and put it back at the same index. The foreground layout is public
 * so SwipeToDeleteCallback can move it during a swipe.
 */
package com.android.omkar.facility.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.model.facility.FacilitySetup.MemberData;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * Member Adapter used to list all the members
 */
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {
    private ArrayList<MemberData> members;

    public MemberAdapter(Context context, ArrayList<MemberData> members) {
        this.members = members;
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText, nameText, typeText, contactText, chargeText;
        public RelativeLayout foregroundLayout;

        public MemberViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.txtMemberNumber);
            nameText = view.findViewById(R.id.txtMemberName);
            typeText = view.findViewById(R.id.txtMemberType);
            contactText = view.findViewById(R.id.txtMemberContact);
            chargeText = view.findViewById(R.id.txtMemberCharge);
            foregroundLayout = view.findViewById(R.id.view_foreground);
        }
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_facility_member, parent, false);

        return new MemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, final int position) {
        MemberData member = members.get(position);

        // Numbers start at 1, so the row at position 0 shows "1".
        holder.numberText.setText(position + 1 + "");
        holder.nameText.setText(member.getName());
        holder.typeText.setText(member.getType());
        holder.contactText.setText(member.getContact());
        // The charge is shown after the rupee sign and a space.
        holder.chargeText.setText("\u20b9 " + member.getPrice());

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void removeAt(int position) {
        // The list is changed before the notification, so the item count already matches when
        // RecyclerView reacts.
        members.remove(position);
        notifyItemRemoved(position);
    }

    public void insertAt(MemberData member, int position) {
        // The position has to be between 0 and the current size, or ArrayList.add throws.
        members.add(position, member);
        notifyItemInserted(position);
    }
}
