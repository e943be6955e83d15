/*
 * Shows a list of strings as rows of a RecyclerView. onCreateViewHolder inflates one
 * society_amenities row per holder, and the holder finds its amenitiesName text view.
 * onBindViewHolder then writes the string at the row's position into that view, and getItemCount
 * takes the row count from the list's size. The list passed to the constructor is kept by
 * reference, so appending to it changes what later binds read. The fragment uses this adapter for
 * its apartment list.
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

public class AmenityNameAdapter extends RecyclerView.Adapter<AmenityNameAdapter.AmenityNameViewHolder> {
    Context context;
    ArrayList<String> items;


    public AmenityNameAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(AmenityNameViewHolder holder, int position) {

        holder.nameText.setText(items.get(position));

    }

    public class AmenityNameViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;


        public AmenityNameViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.amenitiesName);
            // Turns off all-caps so each name shows in the exact case it was given, whatever the
            // row layout sets.
            nameText.setAllCaps(false);
        }
    }

    @Override
    public AmenityNameAdapter.AmenityNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.society_amenities, parent, false);
        AmenityNameViewHolder holder = new AmenityNameViewHolder(view);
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
