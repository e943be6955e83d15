/*
 * Holds the views for one album grid cell and keeps the cell's checkbox in sync with the selection
 * state of the bound SelectableAlbum. Long presses on the image area go to the activity, and
 * checkbox changes go to the SelectionListener. The owner must assign item before the checkbox can
 * change, since both the listener and setSelectionState read it.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.omkar.android.R;

public class AlbumViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    TextView dateView;
    ImageView imageView;
    ImageView uploadIcon;
    RelativeLayout imageLayout;
    SelectionListener listener;
    ProgressBar progressBar;
    ProgressBar smallProgress;
    /**
     * Assigned by the owner; the checkbox listener and setSelectionState write through to it.
     */
    SelectableAlbum item;
    CheckBox checkBox;
    /**
     * Updated by setSelectionState to the adapter position and reported to the listener after each
     * checkbox change.
     */
    int position;
    private boolean selected;

    AlbumViewHolder(View itemView, SelectionListener listener, GallaryAlbumItemActivity activity) {
        super(itemView);
        this.listener = listener;
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
        nameView = (TextView) itemView.findViewById(R.id.mTextViewName);
        dateView = (TextView) itemView.findViewById(R.id.mTextViewDate);
        imageView = (ImageView) itemView.findViewById(R.id.mImageView);
        smallProgress = (ProgressBar) itemView.findViewById(R.id.mProgressBarSmallView);
        uploadIcon = (ImageView) itemView.findViewById(R.id.mImageUpload);
        VideoView videoView = (VideoView) itemView.findViewById(R.id.mVideoView);
        imageLayout = (RelativeLayout) itemView.findViewById(R.id.mImageLayout);
        RelativeLayout videoViewLayout = (RelativeLayout) itemView.findViewById(R.id.mVideoLayout);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBarImage);
        checkBox = (CheckBox) itemView.findViewById(R.id.mCheckBox);
        imageLayout.setOnLongClickListener(activity);
        // mutate gives this bar its own drawable, so the tint is not shared with other views that
        // use the same drawable resource.
        Drawable drawable = progressBar.getProgressDrawable().mutate();
        drawable.setColorFilter(Color.rgb(61, 194, 177), PorterDuff.Mode.SRC_IN);
        progressBar.setIndeterminateDrawable(drawable);
        // setSelectionState calls setChecked inside this callback; CompoundButton re-fires the
        // callback only when the checked state actually changes.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A bind that shows the item's own state is no toggle by the user.
                if (isChecked == item.isSelected()) {
                    return;
                }
                // Only a view of type 2 whose item is already selected is deselected; every other
                // change marks the item selected.
                if (item.isSelected() && getItemViewType() == 2) {
                    selected = false;
                    setSelectionState(selected, getAdapterPosition());
                    Log.e("Selection", "2 at " + position);
                } else {
                    setSelectionState(true, getAdapterPosition());
                    Log.e("Selection", "1 at " + position);
                }
                // Always reports multiSelection false and status 1, with the position set just
                // above by setSelectionState.
                AlbumViewHolder.this.listener
                        .onSelectionChanged(item, false, 1, position);
            }
        });
    }

    /**
     * The annotation covers setBackground, which needs API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setSelectionState(boolean isSelected, int position) {
        this.position = position;
        if (isSelected) {
            this.checkBox.setVisibility(View.VISIBLE);
            this.imageLayout.setBackgroundColor(Color.LTGRAY);
        } else {
            // Deselecting clears the highlight but leaves the checkbox visible.
            this.imageLayout.setBackground(null);
        }
        this.item.setSelected(isSelected);
        this.item.setPosition(position);
        this.checkBox.setChecked(isSelected);
    }

    public interface SelectionListener {
        void onSelectionChanged(SelectableAlbum selectableAlbum, boolean multiSelection, int status, int position);
    }
}
