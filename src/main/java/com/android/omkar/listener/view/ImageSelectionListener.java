/*
 * Callback that delivers the selected images as bitmaps, plus document paths as string maps.
 */
package com.android.omkar.listener.view;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Map;

public interface ImageSelectionListener {
    public void onImagesSelected(ArrayList<Bitmap> media, ArrayList<Map<String,String>> docPaths );
}
