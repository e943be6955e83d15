/*
 * Lists society staff, showing each person's name, work type, staff type, a photo loaded with
 * Glide and an average rating. The list starts as the caller's list and can be replaced by a copy
 * through setStaffList(), which redraws all rows. Taps on a row's layout go to the
 * RemoveClickListener with the row's adapter position.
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
import com.android.omkar.model.AdminSocietyStaffAssign.SocietyStaff;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.omkar.android.R;

import java.util.ArrayList;
import java.util.List;

public class SocietyStaffAdapter extends RecyclerView.Adapter<SocietyStaffAdapter.SocietyStaffViewHolder> {

    private Context context;
    /**
     * The constructor keeps the caller's list itself, unlike setStaffList(), so changes the caller
     * makes to that first list show on the next bind.
     */
    private List<SocietyStaff> staffList;
    private RemoveClickListener listener;

    public SocietyStaffAdapter(Context context, List<SocietyStaff> societyStaffList, FragmentManager fragmentManager, RemoveClickListener listener) {

        this.context = context;
        this.staffList = societyStaffList;
        this.listener = listener;
    }

    /**
     * Copies the given list into a new one, so later changes to the caller's list do not show
     * until this is called again; notifyDataSetChanged() then redraws every row.
     */
    public void setStaffList(List<SocietyStaff> staffList) {
        this.staffList = new ArrayList<>();
        this.staffList.addAll(staffList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SocietyStaffViewHolder holder, final int position) {
        // Optional fields are cleared when absent, so a recycled row does not keep old text, photo or
        // rating from an earlier item.
        if (staffList.get(position) != null) {
            // A null first or last name prints as "null" in the joined text; for example, a first
            // name with no last name shows as "<first> null".
            holder.nameView.setText(staffList.get(position).getFirstName() + " " + staffList.get(position).getLastName());
            // Work type fills staffTypeView and staff type fills shareText, and each is left blank
            // when null or empty.
            if (staffList.get(position).getWorkType() != null && !staffList.get(position).getWorkType().equals("")) {
                holder.staffTypeView.setText(staffList.get(position).getWorkType());
            } else {
                holder.staffTypeView.setText("");
            }
            if (staffList.get(position).getStaffType() != null && !staffList.get(position).getStaffType().equals("")) {
                holder.shareText.setText(staffList.get(position).getStaffType());
            } else {
                holder.shareText.setText("");
            }
            if (staffList.get(position).getDocument() != null) {
                // The photo is requested at 100x100 pixels, with the staff icon shown while it
                // loads.
                Glide.with(context).load(staffList.get(position).getDocument()).apply(new RequestOptions().placeholder(R.drawable.staff_icon).override(100, 100)).into(holder.photoView);
            } else {
                // Clearing Glide first cancels any load still pending for this view, so a late
                // image from the previous item cannot replace the icon.
                Glide.with(context).clear(holder.photoView);
                holder.photoView.setImageResource(R.drawable.staff_icon);
            }
            // A non-null rating makes the view visible and shows the number as text; a null rating
            // only empties the text.
            if (staffList.get(position).getAverageRating() != null) {
                holder.ratingView.setVisibility(View.VISIBLE);
                holder.ratingView.setText(staffList.get(position).getAverageRating() + "");
            } else {
                holder.ratingView.setText("");
            }
        }


    }

    @Override
    public SocietyStaffViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_staff_list, viewGroup, false);
        return new SocietyStaffViewHolder(view, listener);
    }

    /**
     * Ids are the same as positions and only matter if stable ids are turned on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using one view type per position means a holder is only reused at the same position, which
     * limits recycling across rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    public class SocietyStaffViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        LinearLayout layout;
        RemoveClickListener listener;
        ImageView photoView;
        TextView nameView, ratingView,staffTypeView,shareText;

        public SocietyStaffViewHolder(View itemView, RemoveClickListener listener) {
            super(itemView);
            this.listener = listener;

            photoView = itemView.findViewById(R.id.mImageViewVisitor);
            layout = itemView.findViewById(R.id.staffLayout);
            nameView = itemView.findViewById(R.id.mTextVisitorName);
            TextView mobileView = itemView.findViewById(R.id.mTextMobileNumber);
            staffTypeView = itemView.findViewById(R.id.mTextStaffType);
            shareText = itemView.findViewById(R.id.perShareTXT);
            ratingView = itemView.findViewById(R.id.mTextStaffAVGRatings);

            // Only the staffLayout area reports taps. The position is read at tap time and can be
            // NO_POSITION (-1) while a layout pass is pending.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onRemoveClicked(v,getAdapterPosition());
        }
    }
}
