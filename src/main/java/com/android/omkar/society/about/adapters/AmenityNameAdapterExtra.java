/*
 * Shows a list of strings in a RecyclerView, one society_amenities row per string, in the same way
 * as the other two name adapters. onCreateViewHolder inflates a row and wraps it in this class's
 * own holder type, which finds the amenitiesName view. onBindViewHolder fills that view from the
 * list entry at the bound position, and the list's size gives the row count. The fragment uses
 * this adapter for its project USP list, whose entries are long sentences.
 */
package com.android.omkar.society.about.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.omkar.android.R;

import java.util.ArrayList;

public class AmenityNameAdapterExtra extends RecyclerView.Adapter<AmenityNameAdapterExtra.AmenityNameExtraViewHolder> {
    Context context;
    ArrayList<String> items;


    public AmenityNameAdapterExtra(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(AmenityNameExtraViewHolder holder, int position) {

        holder.nameText.setText(items.get(position));

    }

    public class AmenityNameExtraViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;


        public AmenityNameExtraViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.amenitiesName);
            // Turns off all-caps so each sentence keeps its mixed case when shown.
            nameText.setAllCaps(false);
        }
    }

    @Override
    public AmenityNameAdapterExtra.AmenityNameExtraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.society_amenities, parent, false);
        AmenityNameExtraViewHolder holder = new AmenityNameExtraViewHolder(view);
        return holder;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
