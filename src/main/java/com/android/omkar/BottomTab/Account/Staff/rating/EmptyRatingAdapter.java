/*
 * Adapter with no items, so a RecyclerView using it shows nothing and never asks it to create or
 * bind a row.
 */
package com.android.omkar.BottomTab.Account.Staff.rating;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRatingAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
