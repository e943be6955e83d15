/*
 * Shows a progress bar while Glide loads a thumbnail URL into one image view, and hides the bar
 * when the load ends, whether it worked or failed. The view, bar and log tag are fixed for each
 * loader, so every call to load reuses them. A failed load is also logged with the model and the
 * exception.
 */
package com.android.omkar.CommonFiles.utils;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/** Loads a remote thumbnail into an image view, showing the progress bar until it is there; tag names it in the log. */
public class ThumbnailLoader {

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final String tag;

    public ThumbnailLoader(ImageView imageView, ProgressBar progressBar, String tag) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.tag = tag;
    }

    public void load(String url, RequestOptions options) {
        // The bar is shown before the request starts, and both listener callbacks hide it, so it
        // stays visible only while the load is pending.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(imageView).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                Log.e(tag, "Thumbnail not loaded: " + model, e);
                // Returning false lets Glide go on with its normal failure handling, such as
                // showing an error drawable set in the options.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // False lets Glide still put the drawable into the image view; returning true
                // would leave the view untouched.
                return false;
            }
        }).into(imageView);
    }
}
