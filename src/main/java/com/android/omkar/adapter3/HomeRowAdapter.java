/*
 * Lists one row per string in the rows array, inflating fragment_home_row from the parent's
 * context and passing the same RemoveClickListener to each HomeViewHolder. The holder's
 * bindCategory receives the whole array plus the position, so it picks its own entry.
 */
package com.android.omkar.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.core.holder.HomeViewHolder;
import com.omkar.android.R;

public class HomeRowAdapter extends RecyclerView.Adapter<HomeViewHolder> {

    String[] rows;
    private RemoveClickListener listener;

    public HomeRowAdapter(String[] rows, Context context, RemoveClickListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        holder.bindCategory(rows, position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_row, parent, false);
        return new HomeViewHolder(view, listener);
    }


    @Override
    public int getItemCount() {
        return rows.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // never reuses a holder bound at one position for a different position.
        return position;
    }
}
