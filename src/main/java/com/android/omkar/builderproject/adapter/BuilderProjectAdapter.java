/*
 * Feeds a list of BuilderProject items to a RecyclerView, inflating one neelam_project_child row
 * per item and leaving the binding to HomeViewHolder. Every holder gets the host's
 * RemoveClickListener, so taps inside a row reach the host. The adapter keeps the caller's list
 * object itself, so the host edits that list and then calls a notify method to update the rows.
 */
package com.android.omkar.builderproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.core.holder.HomeViewHolder;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.Neelam.BuilderProject;
import com.omkar.android.R;

import java.util.ArrayList;

public class BuilderProjectAdapter extends RecyclerView.Adapter<HomeViewHolder> {

    private final Context context;
    private ArrayList<BuilderProject> projects;
    private RemoveClickListener listener;

    public BuilderProjectAdapter(Context context,
                                 ArrayList<BuilderProject> projects,
                                 FragmentManager fm, RemoveClickListener listener) {
        this.context = context;
        this.projects = projects;
        this.listener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.neelam_project_child, parent, false);
        return new HomeViewHolder(rootView, listener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // Binding indexes straight into the shared list, so the list must still hold this position
        // when the bind runs.
        holder.bindProject(context, projects.get(position));
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }
}
