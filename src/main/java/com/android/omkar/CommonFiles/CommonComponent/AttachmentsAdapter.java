/*
 * Shows saved documents in the same item layout as AttachmentAdapter, reusing its Holder. The
 * close mark is always hidden, and only the card reacts to a tap. showDocument picks between a
 * Glide image load and a type icon. It is static so that DocumentListAdapter draws its row icons
 * the same way. The adapter keeps the caller's list, and the row count follows that list's size.
 */
package com.android.omkar.CommonFiles.CommonComponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.UserModule.LorvarelDocuments;
import com.bumptech.glide.Glide;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * A strip of saved documents: images load from their address, other documents show their type's
 * icon. A tap on one (cardImageLayout) goes to the listener with the position.
 */
public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentAdapter.Holder> {

    private final Context context;
    private final ArrayList<LorvarelDocuments> documents;
    private final RemoveClickListener listener;

    public AttachmentsAdapter(Context context, ArrayList<LorvarelDocuments> documents, RemoveClickListener listener) {
        this.context = context;
        this.documents = documents;
        this.listener = listener;
    }

    @Override
    public AttachmentAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttachmentAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.common_attachment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final AttachmentAdapter.Holder holder, int position) {
        showDocument(holder.image, documents.get(position));
        // These saved documents have no remove mark, so the close view is hidden on every row.
        holder.close.setVisibility(View.GONE);
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time and is -1 while the row is being removed.
                listener.onRemoveClicked(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * The check is case-sensitive and matches the start: "image/png" loads the picture, while
     * "Image/png" or "application/pdf" gets an icon. A null doctype makes AttachmentIcons search
     * the document string itself instead; for example, a string ending in "report.pdf" contains
     * "pdf" and gives the pdf icon.
     */
    static void showDocument(ImageView image, LorvarelDocuments document) {
        String type = document.getDoctype();
        if (type != null && type.startsWith("image")) {
            // Glide.with(image) ties the request to the view, so a recycled row's load follows the
            // new binding. The loading drawable shows until the image arrives.
            Glide.with(image).load(document.getDocument()).placeholder(R.drawable.loading).into(image);
        } else {
            image.setImageResource(AttachmentIcons.forType(type != null ? type : document.getDocument()));
        }
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }
}
