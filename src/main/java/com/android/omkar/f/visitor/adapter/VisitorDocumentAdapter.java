/*
 * Binds a list of visitor documents to thumbnails in a RecyclerView. Each row inflates
 * document_each_child, and Picasso loads the document's address into its image. A tap passes the
 * view and the row's current position to the RemoveClickListener. The adapter keeps the caller's
 * list by reference, so edits to it only appear after the caller notifies the adapter.
 */
package com.android.omkar.f.visitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.expectedVisitor.VisitorDocuments;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Thumbnails of a visitor's move-in/out documents; a tap reports the position to the listener,
 * which opens the full-size pager.
 */
public class VisitorDocumentAdapter extends RecyclerView.Adapter<VisitorDocumentAdapter.DocumentViewHolder> {
    private Context context;
    private ArrayList<VisitorDocuments> documents;
    private RemoveClickListener listener;

    public VisitorDocumentAdapter(Context context, ArrayList<VisitorDocuments> documents, RemoveClickListener listener) {
        this.context = context;
        this.documents = documents;
        this.listener = listener;
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.document_each_child, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DocumentViewHolder holder, int position) {
        // fit() scales the picture to the ImageView's measured size, so the load waits for layout;
        // the loading drawable shows while the request is pending.
        Picasso.get().load(documents.get(position).getDocument()).fit().placeholder(R.drawable.loading).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays correct after items above this row are inserted or removed; it can be
                // NO_POSITION (-1) while the row is being removed.
                listener.onRemoveClicked(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public DocumentViewHolder(View view) {
            super(view);
            // The imgDocument id must exist in document_each_child, or findViewById returns null
            // and every bind fails.
            imageView = view.findViewById(R.id.imgDocument);
        }
    }
}
