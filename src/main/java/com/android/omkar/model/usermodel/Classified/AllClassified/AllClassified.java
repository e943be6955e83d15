/*
 * Wraps a JSON response whose "classifieds" array Gson turns into AllClassifiedList objects.
 */
package com.android.omkar.model.usermodel.Classified.AllClassified;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllClassified {

    /**
     * Starts empty, so a reply lacking this key yields an empty list, not null.
     */
    @Expose
    @SerializedName("classifieds")
    private ArrayList<AllClassifiedList> classifieds = new ArrayList<>();

    public ArrayList<AllClassifiedList> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<AllClassifiedList> classifieds) {
        this.classifieds = classifieds;
    }
}
