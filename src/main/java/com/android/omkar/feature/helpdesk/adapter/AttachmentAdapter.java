/*
 * Shows a complaint's documents as images in a RecyclerView. Types starting with "image" load
 * through Glide with a loading placeholder, and any other type shows a document drawable. The row
 * layout is fixed at construction: the public constructor uses helpdesk_attachment_item, and the
 * protected one lets a subclass pass its own layout. Each row's root view must itself be an
 * ImageView, because the holder casts it; a tap reports the view and the current position to the
 * RemoveClickListener.
 */
package com.android.omkar.feature.helpdesk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.AdminModel.AdminComplaints.HelpDeskDocument;
import com.bumptech.glide.Glide;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * A complaint's documents as a strip: images load from their address, other documents show a
 * document mark. A tap on one (the row's image, attachmentImages) goes to the listener with the
 * position.
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.Holder> {

    private final Context context;
    private final ArrayList<HelpDeskDocument> documents;
    private final RemoveClickListener listener;
    /**
     * This layout resource is inflated for every row; whatever layout is passed, its root must be
     * an ImageView.
     */
    private final int itemLayout;

    public AttachmentAdapter(Context context, ArrayList<HelpDeskDocument> documents, RemoveClickListener listener) {
        this(context, documents, listener, R.layout.helpdesk_attachment_item);
    }

    protected AttachmentAdapter(Context context, ArrayList<HelpDeskDocument> documents, RemoveClickListener listener, int itemLayout) {
        this.context = context;
        this.documents = documents;
        this.listener = listener;
        this.itemLayout = itemLayout;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        HelpDeskDocument document = documents.get(position);
        String type = document.getDoctype();
        if (type != null && type.startsWith("image")) {
            // Glide.with(view) ties the request to the lifecycle of whatever hosts the view, and
            // the loading drawable shows while the image is pending.
            Glide.with(holder.image).load(document.getDocument()).placeholder(R.drawable.loading).into(holder.image);
        } else {
            // The drawable is set again for every non-image row because holders are reused and
            // could otherwise keep an earlier picture.
            holder.image.setImageResource(R.drawable.txt_file);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it follows list changes, and it is -1 for a
                // row being removed.
                listener.onRemoveClicked(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            // The cast throws ClassCastException if the inflated root is not an ImageView.
            image = (ImageView) view;
        }
    }
}
