/*
 * Feeds a RecyclerView one row per BusinessDirectory entry in the list given to the constructor,
 * inflating bd_child for each row and handing the same RemoveClickListener to every HomeViewHolder
 * it creates. All per-row display work is passed to the holder's bindDirectory, so this adapter
 * only supplies the context and the entry at each position.
 */
package com.android.omkar.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.core.holder.HomeViewHolder;
import com.android.omkar.model.RetailModel.BusinessDirectory;
import com.omkar.android.R;

import java.util.ArrayList;

public class BusinessDirectoryAdapter extends RecyclerView.Adapter<HomeViewHolder> {

    /**
     * The list is held by reference, not copied, so after changing it the caller must notify this
     * adapter for the rows to update.
     */
    ArrayList<BusinessDirectory> directories;
    Context context;
    private RemoveClickListener listener;

    public BusinessDirectoryAdapter(ArrayList<BusinessDirectory> businessDirectories, Context context, RemoveClickListener listener) {
        this.directories = businessDirectories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        holder.bindDirectory(context, directories.get(position));
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bd_child, parent, false);
        return new HomeViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return directories.size();
    }
}
