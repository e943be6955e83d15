/*
 * Shows an event's attached documents as a row of images in a RecyclerView. On each bind, a
 * document whose type starts with "image" is loaded by Glide from its address; any other type, or
 * a missing one, gets the fixed txt_file drawable. A tap sends the view and the row's current
 * position to the RemoveClickListener, which decides what to do with that attachment.
 */
package com.android.omkar.feature.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.usermodel.EventModel.MyEvent.DocumentsEvent;
import com.bumptech.glide.Glide;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * An event's attachments in a row: images load from their address, other files show a document
 * mark. A tap on one (attachmentImages) goes to the listener with the position.
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

    private final Context context;
    private final ArrayList<DocumentsEvent> documents;
    private final RemoveClickListener listener;

    public AttachmentAdapter(Context context, ArrayList<DocumentsEvent> documents, RemoveClickListener listener) {
        this.context = context;
        this.documents = documents;
        this.listener = listener;
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttachmentViewHolder(LayoutInflater.from(context).inflate(R.layout.event_attachment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final AttachmentViewHolder holder, int position) {
        DocumentsEvent document = documents.get(position);
        // The null check comes first so a missing type falls to the document mark instead of
        // throwing. The test is a prefix match, so "image/png" and "image/jpeg" both count as
        // images while "application/pdf" does not.
        if (document.getDoctype() != null && document.getDoctype().startsWith("image")) {
            // Glide is bound to the adapter's context, so the request's lifetime follows that
            // context rather than the row's view.
            Glide.with(context).load(document.getDocument()).into(holder.image);
        } else {
            // The drawable is set on every non-image bind because holders are reused; without it,
            // a recycled row could keep the picture from an earlier image document.
            holder.image.setImageResource(R.drawable.txt_file);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right after the list shifts, and
                // it is -1 while the row is being removed.
                listener.onRemoveClicked(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        AttachmentViewHolder(View view) {
            super(view);
            // The attachmentImages id must exist in event_attachment_item, or the holder's image
            // is null and the bind fails.
            image = view.findViewById(R.id.attachmentImages);
        }
    }
}
