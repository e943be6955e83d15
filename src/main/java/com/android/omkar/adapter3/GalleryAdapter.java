/*
 * Shows gallery images loaded with Picasso and opens an ImagePreviewDialog for the tapped image.
 * Each bound ImageView carries its adapter position as its tag, and the adapter itself is the
 * click listener. onClick reads the position back from the tag and looks up the image URL in the
 * same list the rows were bound from, then passes both to the dialog.
 */
package com.android.omkar.adapter3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.CommonComponent.ImagePreviewDialog;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.model.RetailModel.GalleryImage;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> implements View.OnClickListener {

    private ArrayList<GalleryImage> images;
    private FragmentManager fragmentManager;
    private Context context;

    public GalleryAdapter(Context context, ArrayList<GalleryImage> images, FragmentManager fragmentManager) {
        this.images = images;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public GalleryViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.mImage);
        }
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        // fit() resizes the image to the ImageView's measured bounds, and the loading drawable
        // stays in place until the download completes.
        RequestCreator requestCreator = Picasso.get().load(images.get(position).getDocument());
        requestCreator.fit();
        requestCreator.placeholder(R.drawable.loading);
        requestCreator.into(holder.imageView);
        // The tag is rewritten on every bind, so a recycled view always reports the position it
        // was last bound to rather than an earlier one.
        holder.imageView.setTag(position);
        holder.imageView.setOnClickListener(this);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_business_list, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onClick(View view) {
        Object tagObject = view.getTag();
        // Unboxes the Integer tag set in onBindViewHolder; a view without such a tag would throw
        // here before the id check is reached.
        int position = (int) tagObject;
        if (view.getId() == R.id.mImage) {
            ImagePreviewDialog previewDialog = new ImagePreviewDialog();

            Bundle bundle = new Bundle();
            // The dialog receives both the position and the image's document URL under these two
            // keys.
            bundle.putInt("position", position);
            bundle.putString("imageUrlString", images.get(position).getDocument());

            previewDialog.setArguments(bundle);
            previewDialog.show(fragmentManager, "PreviewDialog");
        }
    }

    public void setPreviewListener(RefreshListener listener) {
    }
}
