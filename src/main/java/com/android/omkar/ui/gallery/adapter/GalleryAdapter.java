/*
 * Flattens a list of day groups into one scrolling list in which each group takes one row for its
 * day label plus one row per image. locate maps a flat adapter position back to a group and an
 * image index. getItemViewType, onBindViewHolder and the click handler all rely on it, so it must
 * agree with getItemCount.
 */
package com.android.omkar.ui.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.ItemClickListener;
import com.bumptech.glide.Glide;
import com.omkar.android.R;

import java.util.List;

/**
 * The date-wise gallery stream: a full-width day row (view type 1) followed by that day's images
 * (view type 2). A tap on an image reports the day index and the image index within the day.
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GalleryGroup> groups;
    private ItemClickListener listener;

    public GalleryAdapter(Context context, List<GalleryGroup> groups, ItemClickListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    /**
     * Returns {day index, image index}; the image index is -1 on a day row.
     */
    private int[] locate(int position) {
        // Each group spans size + 1 positions, its day row first. With group sizes 2 and 3,
        // positions 0, 1 and 2 give {0,-1}, {0,0} and {0,1}; position 3 becomes 0 after
        // subtracting 3 and gives {1,-1}, and position 6 gives {1,2}.
        for (int i = 0; i < groups.size(); i++) {
            int size = groups.get(i).getGalleries().size();
            if (position <= size) {
                return new int[]{i, position - 1};
            }
            position -= size + 1;
        }
        // Reached only for a position past getItemCount, such as 7 in the example above.
        return new int[]{-1, -1};
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] == -1 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (GalleryGroup group : groups) {
            count += group.getGalleries().size() + 1;
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.gallery_day_header : R.layout.gallery_stream_image;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The indices are captured at bind time and handed to the click listener unchanged.
        final int[] at = locate(position);
        if (at[1] == -1) {
            ((TextView) holder.itemView.findViewById(R.id.mTextViewDate)).setText(groups.get(at[0]).getDay());
            return;
        }
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.mImageView);
        Glide.with(context).load(groups.get(at[0]).getGalleries().get(at[1]).getThumb()).placeholder(R.drawable.loading).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(v, at[0], at[1]);
            }
        });
    }
}
