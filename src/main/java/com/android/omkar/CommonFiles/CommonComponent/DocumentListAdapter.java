/*
 * Fills one row per saved document, showing an icon, a file name and a size. The icon comes from
 * AttachmentsAdapter.showDocument, so rows and the attachment strip choose images and icons by the
 * same rule. The name is cut from the document string as a uri, and the size is shown as the model
 * gives it. Both the row and its download link report to one listener with the row's current
 * position.
 */
package com.android.omkar.CommonFiles.CommonComponent;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.UserModule.LorvarelDocuments;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * A list of attached documents with their name and size. A tap on a row (showDetailsView) or on
 * its download link (documentDownload) goes to the listener with the position.
 */
public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.Holder> {

    private final Context context;
    private final ArrayList<LorvarelDocuments> documents;
    private final RemoveClickListener listener;

    public DocumentListAdapter(Context context, ArrayList<LorvarelDocuments> documents, RemoveClickListener listener) {
        this.context = context;
        this.documents = documents;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.common_document_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        LorvarelDocuments document = documents.get(position);
        AttachmentsAdapter.showDocument(holder.icon, document);
        // The last path segment of the document string is used as the name, e.g.
        // "files/7/report.pdf" gives "report.pdf". A null document, or one with no path, leaves
        // the name empty.
        String name = document.getDocument() == null ? null : Uri.parse(document.getDocument()).getLastPathSegment();
        holder.name.setText(name);
        holder.size.setText(document.getDocumentSize());
        // One handler serves both targets, so the receiver distinguishes a row tap from a download
        // tap by the view it gets. The position is read at tap time and can be -1 during removal.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemoveClicked(v, holder.getAdapterPosition());
            }
        };
        holder.details.setOnClickListener(click);
        holder.download.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    /**
     * Looks up each of the five views once per holder, so binding does no further view searches.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final View details;
        final View download;
        final ImageView icon;
        final TextView name;
        final TextView size;

        Holder(View view) {
            super(view);
            details = view.findViewById(R.id.showDetailsView);
            download = view.findViewById(R.id.documentDownload);
            icon = view.findViewById(R.id.documentIcon);
            name = view.findViewById(R.id.documentName);
            size = view.findViewById(R.id.documentSize);
        }
    }
}
