/*
 * Shows a list of strings in a RecyclerView, one society_amenities row per string. This class is
 * line for line the same as AmenityNameAdapter, but its holder is its own inner type. A row is
 * inflated once per holder, and each bind writes the string at the row's position into the
 * amenitiesName text view. The row count is the size of the list given to the constructor, which
 * is kept by reference. The fragment uses this adapter for its specification list.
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

public class AmenityNameAdapterAlt extends RecyclerView.Adapter<AmenityNameAdapterAlt.AmenityNameAltViewHolder> {
    Context context;
    ArrayList<String> items;


    public AmenityNameAdapterAlt(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(AmenityNameAltViewHolder holder, int position) {

        holder.nameText.setText(items.get(position));

    }

    public class AmenityNameAltViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;


        public AmenityNameAltViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.amenitiesName);
            // Turns off all-caps so each line shows in the case it has in the list.
            nameText.setAllCaps(false);
        }
    }

    @Override
    public AmenityNameAdapterAlt.AmenityNameAltViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.society_amenities, parent, false);
        AmenityNameAltViewHolder holder = new AmenityNameAltViewHolder(view);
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
