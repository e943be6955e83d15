/*
 * Lists staff work assignments, building each row from the assignment's nested staff record: name,
 * approval badge, work type, staff type, blacklist badge, photo and rating. The badge text and
 * colour come from the staff's active value, and blocked staff get a black "Blacklisted" badge.
 * Taps on the row layout go to the RemoveClickListener with the adapter position.
 */
package com.android.omkar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.AdminSocietyStaffAssign.StaffWorking;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.omkar.android.R;

import java.util.ArrayList;

public class StaffWorkingAdapter extends RecyclerView.Adapter<StaffWorkingAdapter.StaffWorkingViewHolder> {

    /**
     * The caller's list is kept as is, so the caller's edits show once the caller notifies the
     * adapter.
     */
    private ArrayList<StaffWorking> staffWorkingList;
    private Context context;
    private RemoveClickListener listener;

    public StaffWorkingAdapter(Context context, ArrayList<StaffWorking> staffWorkingList, FragmentManager fragmentManager, RemoveClickListener listener) {
        this.context = context;
        this.staffWorkingList = staffWorkingList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(StaffWorkingViewHolder holder, final int position) {

        // An assignment without staff is not bound at all, so its row shows whatever the inflated
        // layout holds.
        if (staffWorkingList.get(position).getStaff() != null) {
            holder.nameView.setText(staffWorkingList.get(position).getStaff().getFirstName() + " " + staffWorkingList.get(position).getStaff().getLastName());

            // The null check has to come first, because comparing a null value with 1 unboxes it
            // and throws. A null value, or any value other than 0 or 1, shows a yellow "Pending"
            // badge; 1 shows a green "Approved" badge and 0 a red "Rejected" one.
            if (staffWorkingList.get(position).getStaff().getActive() == null) {
                holder.activeView.setText("Pending");
                holder.activeView.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_yellow));
            } else if (staffWorkingList.get(position).getStaff().getActive() == 1) {
                holder.activeView.setText("Approved");
                holder.activeView.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_green));
            } else if (staffWorkingList.get(position).getStaff().getActive() == 0) {
                holder.activeView.setText("Rejected");
                holder.activeView.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_red));
            } else {
                holder.activeView.setText("Pending");
                holder.activeView.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_yellow));
            }
            // Work type and staff type are written only when they are non-empty, and neither is
            // cleared otherwise, so an empty value leaves the layout's text in place.
            if (staffWorkingList.get(position).getStaff().getWorkType() != null && !staffWorkingList.get(position).getStaff().getWorkType().equals("")) {
                holder.staffTypeView.setText(staffWorkingList.get(position).getStaff().getWorkType());
            }
            if (staffWorkingList.get(position).getStaff().getStaffType() != null && !staffWorkingList.get(position).getStaff().getStaffType().equals("")) {
                holder.shareText.setText(staffWorkingList.get(position).getStaff().getStaffType());
            }
            // getIsBlocked() is tested directly, so its value must not be null. A staff member who
            // is not blocked gets the badge set to GONE, so it cannot stay visible on a reused
            // row.
            if (staffWorkingList.get(position).getStaff().getIsBlocked()) {
                holder.blacklistView.setText("Blacklisted");
                holder.blacklistView.setVisibility(View.VISIBLE);
                holder.blacklistView.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_black));
            } else {
                holder.blacklistView.setVisibility(View.GONE);
            }
            // The photo is loaded only when a document is present, at 100x100 with the staff icon
            // as placeholder; without a document the ImageView keeps what the layout set.
            if (staffWorkingList.get(position).getStaff().getDocument() != null) {
                Glide.with(context).load(staffWorkingList.get(position).getStaff().getDocument()).apply(new RequestOptions().placeholder(R.drawable.staff_icon).override(100, 100)).into(holder.photoView);
            }
            // The rating view is only ever made visible here and is never hidden.
            if (staffWorkingList.get(position).getStaff().getAverageRating() != null) {
                holder.ratingView.setVisibility(View.VISIBLE);
                holder.ratingView.setText(staffWorkingList.get(position).getStaff().getAverageRating() + "");
            }
        }


    }

    @Override
    public StaffWorkingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.staff_working_list, viewGroup, false);
        return new StaffWorkingViewHolder(view, listener);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using one view type per position stops holders from moving between positions, so fields that
     * are set above but never cleared stay tied to the same staff row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return staffWorkingList.size();
    }

    public class StaffWorkingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView photoView;
        TextView nameView, blacklistView, activeView, ratingView,staffTypeView,shareText;
        LinearLayout layout;
        RemoveClickListener listener;

        public StaffWorkingViewHolder(View itemView, RemoveClickListener listener) {
            super(itemView);

            this.listener = listener;

            photoView = itemView.findViewById(R.id.mImageViewVisitor);
            layout = itemView.findViewById(R.id.staffLayout);
            nameView = itemView.findViewById(R.id.mTextVisitorName);
            TextView mobileView = itemView.findViewById(R.id.mTextMobileNumber);
            staffTypeView = itemView.findViewById(R.id.mTextStaffType);
            shareText = itemView.findViewById(R.id.perShareTXT);
            blacklistView = itemView.findViewById(R.id.mTextStaffBlacklist);
            activeView = itemView.findViewById(R.id.mTextStaffActive);
            ratingView = itemView.findViewById(R.id.mTextStaffAVGRatings);

            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The position is read at tap time and may be NO_POSITION (-1) while a layout pass is
            // pending.
            listener.onRemoveClicked(v,getAdapterPosition());
        }
    }
}
