/*
 * Shows referral leads; each row gives the referrer's name and phone, a "#id" number, the
 * formatted creation date, the lead stage, a status label and the project name. The status text
 * chooses the colour of the row's divider and the background of the status label. Hot, Warm and
 * Cold each have their own colour and drawable; any other status uses the primary colour with the
 * Cold background.
 */
package com.android.omkar.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.model.Referal.Referral;
import com.omkar.android.R;

import java.util.ArrayList;

public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.ReferralViewHolder> {

    private ArrayList<Referral> referrals;

    private Context context;

    public ReferralAdapter(Context context,ArrayList<Referral> referrals){

        this.context = context;
        this.referrals = referrals;
        LayoutInflater.from(context);
    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(ReferralViewHolder holder, int position) {
        // The status must not be null, because it goes to Log.e and to equalsIgnoreCase below. It
        // is read once and then used for the label, its visibility and the colour choice.
        String status = referrals.get(position).getStatus();
        Log.e("StausLL",status);
        // Appending "" turns a null name or phone into the text "null" instead of failing.
        holder.referredBy.setText(referrals.get(position).getRefName()+"");
        holder.complaintNo.setText("#"+referrals.get(position).getId());

        holder.mobileView.setText(referrals.get(position).getRefPhone()+"");
        // createdAt is turned into a string first, so formatDate receives "null" when it is
        // absent.
        holder.postedOn.setText(CommonUtils.formatDate(referrals.get(position).getCreatedAt()+""));
        // An empty lead stage hides the view; the branch for a non-empty stage does not change
        // visibility.
        if (!referrals.get(position).getLeadStage().equalsIgnoreCase("")) {
            holder.visitedView.setText(referrals.get(position).getLeadStage());

        } else {
            holder.visitedView.setVisibility(View.GONE);
        }

        if (!status.equalsIgnoreCase("")) {
            holder.statusView.setText(status);
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            holder.statusView.setVisibility(View.GONE);
        }

        String projectName = referrals.get(position).getProjectName();
        // A null value, an empty string and the text "null" in any case all count as no project
        // name and leave the field blank.
        if (projectName != null && !projectName.equalsIgnoreCase("null") && projectName.length() > 0) {
            holder.buildingName.setText(projectName);
        } else {
            holder.buildingName.setText("");
        }

        // Case is ignored, so "hot" and "HOT" both get the Hot colours. An empty status still
        // reaches the last branch even though its label is hidden.
        if (status.equalsIgnoreCase("Hot")) {
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.hot_color));
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.hot_visite_back));
        } else if (status.equalsIgnoreCase("Warm")) {
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.warm_color));
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.warm_visite_back));
        } else if (status.equalsIgnoreCase("Cold")) {
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.cold_color));
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.cold_visite_back));
        } else {
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.primary));
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.cold_visite_back));
        }
    }

    @Override
    public ReferralViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_fedral_child, viewGroup, false);
        return new ReferralViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so RecyclerView only reuses a holder for the same
     * position, and a row never takes on another referral's visibility settings.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return referrals.size();
    }

    public class ReferralViewHolder extends RecyclerView.ViewHolder {

        TextView complaintNo,postedOn,referredBy,statusView,mobileView,buildingName,visitedView;
        View divider;

        public ReferralViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.viewLAI);
            complaintNo = itemView.findViewById(R.id.mComplaintNo);
            postedOn = itemView.findViewById(R.id.mPostedOn);
            referredBy = itemView.findViewById(R.id.mTextByReferal);
            mobileView = itemView.findViewById(R.id.txtMobile);
            buildingName = itemView.findViewById(R.id.mTextBuidName);
            statusView = itemView.findViewById(R.id.mTextStatus);
            visitedView = itemView.findViewById(R.id.mTextVisited);
        }
    }

}
