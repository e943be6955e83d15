/*
 * Renders construction updates as cards and opens a detail screen when one is tapped.
 * onBindViewHolder fills title, description, creation date, shared flag and status from the
 * ConstructionUpdate at that position, putting fixed text in place of null fields, then tags the
 * card with its position. The adapter is the card's click listener: onClick reads the tag back and
 * openDetail starts ConstructionDetailActivity with that update's id. The list is read by
 * reference, so the position stored at bind time is looked up in whatever the list holds at click
 * time.
 */
package com.android.omkar.construction.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.ResidentUser.ConstructionUpdate.activity.ConstructionDetailActivity;
import com.android.omkar.model.construction.ConstructionUpdate;
import com.omkar.android.R;

import java.util.ArrayList;

public class ConstructionAdapter extends RecyclerView.Adapter<ConstructionAdapter.ConstructionViewHolder> implements View.OnClickListener {


    private Context context;
    /**
     * Held by reference; the positions stored in card tags index directly into this list.
     */
    private ArrayList<ConstructionUpdate> constructions;

    public ConstructionAdapter(Context context, ArrayList<ConstructionUpdate> constructions, FragmentManager fragmentManager) {
        this.context = context;
        this.constructions = constructions;
    }

    @Override
    public ConstructionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.construction_child_view, parent, false);
        return new ConstructionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConstructionViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed; fields not yet set keep whatever
        // the recycled view last showed, and the card's tag and click listener are not refreshed.
        try {
            if (constructions.get(position).getTitle() != null) {
                holder.titleText.setText(constructions.get(position).getTitle());
            } else {
                holder.titleText.setText("No Title");
            }

            if (constructions.get(position).getDescription() != null) {
                holder.descriptionText.setText(constructions.get(position).getDescription());
            } else {
                holder.descriptionText.setText("No Description");
            }

            if (constructions.get(position).getCreatedAt() != null) {
                // Only non-null dates reach the formatter; a null date blanks the field so a
                // recycled card does not keep an older date.
                holder.dateText.setText(CommonUtils.formatDateOrNoData(constructions.get(position).getCreatedAt()));
            } else {
                holder.dateText.setText("");
            }


            // A shared value of 0 shows General; every other value, including negatives, shows
            // Shared.
            if (constructions.get(position).getShared() == 0) {
                holder.sharedText.setText("General");
            } else {
                holder.sharedText.setText("Shared");
            }

            // Status is matched case-sensitively: "publish" is green, "draft" yellow, and any
            // other non-null value shows Disable; a null status leaves the text and background as
            // they were.
            if (constructions.get(position).getStatus() != null) {
                if (constructions.get(position).getStatus().equals("publish")) {
                    holder.statusText.setText("Publish");
                    holder.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.full_rounded_green));
                } else if (constructions.get(position).getStatus().equals("draft")) {
                    holder.statusText.setText("Draft");
                    holder.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.full_rounded_yellow));
                } else {
                    holder.statusText.setText("Disable");
                    holder.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.full_rounded_uplod_button));
                }
            }

            holder.cardView.setTag(position);
            holder.cardView.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this many times during layout.
        Log.e("List size", "" + constructions.size());
        return constructions.size();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cardView) {
            // The tag was set in onBindViewHolder; only the card view is registered with this
            // listener.
            final int position = (int) view.getTag();

            try {
                openDetail(context, constructions, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ConstructionViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView dateText;
        TextView titleText;
        TextView statusText;
        TextView sharedText;
        TextView descriptionText;


        public ConstructionViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cardView);
            TextView expiresOnText = (TextView) view.findViewById(R.id.mTxtExpiresOn);
            dateText = (TextView) view.findViewById(R.id.dateText);
            titleText = (TextView) view.findViewById(R.id.subjectName1);
            statusText = (TextView) view.findViewById(R.id.txtStatus);
            sharedText = (TextView) view.findViewById(R.id.mShareStatus);
            TextView nameText = (TextView) view.findViewById(R.id.postedName1);
            TextView detailsText = (TextView) view.findViewById(R.id.mDetailsView);
            descriptionText = (TextView) view.findViewById(R.id.descriptionText);
            // statusText starts hidden; onBindViewHolder sets its text and background but never
            // changes its visibility.
            statusText.setVisibility(View.GONE);
        }

    }

    /**
     * The id is passed as a string under "construct_id", and "from" is set to "userlist"; an
     * out-of-range position throws here, which onClick catches and prints.
     */
    public void openDetail(Context context, ArrayList<ConstructionUpdate> constructions, int position) {
        Intent mIntent = new Intent(context, ConstructionDetailActivity.class);
        mIntent.putExtra("construct_id", String.valueOf(constructions.get(position).getId()));
        mIntent.putExtra("from", "userlist");
        context.startActivity(mIntent);
    }


}
