/*
 * Binds each picked attachment to one row of the shared item layout, matching attachments and
 * bitmaps by index. The attachments list sets the row count, and the bitmaps list may be shorter;
 * a missing or null bitmap falls back to the icon that AttachmentIcons picks from the entry's
 * "docType". The adapter keeps the caller's own lists, so it shows changes to them only after the
 * caller notifies it. Holder is package-visible so that AttachmentsAdapter can reuse the same
 * layout and views.
 */
package com.android.omkar.CommonFiles.CommonComponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.omkar.android.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The attachments picked on a form: each entry's bitmap (null for a document, shown by its type's
 * icon from the "docType" key). A tap on one (cardImageLayout) or on its remove mark (closeImage,
 * shown when removable) goes to the listener with the position.
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.Holder> {

    private final Context context;
    /**
     * Parallel to bitmaps by index. Its size alone decides how many rows are shown.
     */
    private final ArrayList<Map<String, String>> attachments;
    private final ArrayList<Bitmap> bitmaps;
    private final boolean removable;
    private final RemoveClickListener listener;

    public AttachmentAdapter(Context context, ArrayList<Map<String, String>> attachments, ArrayList<Bitmap> bitmaps,
                             boolean removable, RemoveClickListener listener) {
        this.context = context;
        this.attachments = attachments;
        this.bitmaps = bitmaps;
        this.removable = removable;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.common_attachment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The bitmaps list may be shorter than attachments. For example, with 3 attachments and 2
        // bitmaps, position 2 reads no bitmap and shows an icon.
        Bitmap bitmap = position < bitmaps.size() ? bitmaps.get(position) : null;
        if (bitmap != null) {
            holder.image.setImageBitmap(bitmap);
        } else {
            // A missing "docType" key gives null, which AttachmentIcons maps to its default
            // text-file icon.
            holder.image.setImageResource(AttachmentIcons.forType(attachments.get(position).get("docType")));
        }
        // GONE, not INVISIBLE, so a non-removable row takes no space for the mark. The listener is
        // still set below, but a gone view cannot be tapped.
        holder.close.setVisibility(removable ? View.VISIBLE : View.GONE);
        // One listener serves both the card and the close mark, so the receiver tells them apart
        // by the view it gets. It reads the position at tap time rather than capturing it at
        // binding, so moved rows report where they are now. That value is -1 (NO_POSITION) while a
        // row is being removed.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemoveClicked(v, holder.getAdapterPosition());
            }
        };
        holder.card.setOnClickListener(click);
        holder.close.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Static and package-private so AttachmentsAdapter can build it with the same
     * common_attachment_item layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final View card;
        final ImageView image;
        final ImageView close;

        Holder(View view) {
            super(view);
            card = view.findViewById(R.id.cardImageLayout);
            image = view.findViewById(R.id.attachmentImage);
            close = view.findViewById(R.id.closeImage);
        }
    }
}
