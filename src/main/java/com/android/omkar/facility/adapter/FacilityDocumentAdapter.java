/*
 * Shows facility images in a list, loading each document's URL into its row's image view with
 * Picasso. Picasso downloads the image asynchronously, scales it to fit the view and shows the
 * loading drawable until the download finishes. Each position is its own view type, so rows are
 * never recycled across indices.
 */
package com.android.omkar.facility.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.model.facility.FacilitySetup.FacilityDocument;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Facility Document Adapter using to list all the facility images
 */

public class FacilityDocumentAdapter extends RecyclerView.Adapter<FacilityDocumentAdapter.DocumentViewHolder> {
    private ArrayList<FacilityDocument> documents;
    private Context context;

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public DocumentViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imgDocument);
        }
    }

    public FacilityDocumentAdapter(Context context, ArrayList<FacilityDocument> documents) {
        this.context = context;
        this.documents=documents;
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.document_each_child, viewGroup, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder documentViewHolder, int i) {

        String url = documents.get(i).getDocument();

        RequestCreator request = Picasso.get().load(url);
        // fit() resizes the image to the measured size of the target view instead of decoding it
        // at full size.
        request.fit();
        // The loading drawable stays visible until the download completes.
        request.placeholder(R.drawable.loading);
        request.into(documentViewHolder.imageView);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }
}
