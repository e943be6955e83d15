/*
 * Binds each album to a tile inflated from gallery_album_tile: the name goes in mTextViewName and
 * the first gallery item's thumbnail, loaded by Glide, goes in mImageView. The album list is used
 * as given, so its size and order decide the tiles, and the listener receives the tapped tile's
 * position in that list.
 */
package com.android.omkar.ui.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.Gallery.AlbumList.Album;
import com.bumptech.glide.Glide;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * Album tiles: the first image of each album and its name. A tap reports the album's position.
 */
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Album> albums;
    private RemoveClickListener listener;

    public AlbumAdapter(Context context, ArrayList<Album> albums, RemoveClickListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an empty anonymous subclass; views are looked up by id on each bind rather
        // than kept.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.gallery_album_tile, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Album album = albums.get(position);
        ((TextView) holder.itemView.findViewById(R.id.mTextViewName)).setText(album.getName());
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.mImageView);
        if (album.getGalleries() != null && album.getGalleries().size() > 0) {
            Glide.with(context).load(album.getGalleries().get(0).getThumb()).placeholder(R.drawable.loading).into(imageView);
        } else {
            // Albums with no images get the loading drawable directly, replacing whatever image
            // the reused tile showed before.
            imageView.setImageResource(R.drawable.loading);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time.
                listener.onRemoveClicked(v, position);
            }
        });
    }
}
