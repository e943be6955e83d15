/*
 * Holds one day's label and that day's images; GalleryAdapter shows the label as a row followed by
 * one row per image, using the list as given.
 */
package com.android.omkar.ui.gallery.adapter;

import com.android.omkar.model.Gallery.TimeList.Gallery_;

import java.util.ArrayList;

/**
 * The images of one day in the date-wise gallery stream.
 */
public class GalleryGroup {

    private ArrayList<Gallery_> galleries;
    private String day;

    public GalleryGroup(ArrayList<Gallery_> galleries, String day) {
        this.galleries = galleries;
        this.day = day;
    }

    public ArrayList<Gallery_> getGalleries() {
        return galleries;
    }

    public String getDay() {
        return day;
    }
}
