/*
 * Wraps a JSON response whose "classifieds" array Gson turns into MyClassifiedMain objects, one
 * per entry.
 */
package com.android.omkar.model.usermodel.Classified;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyClassified {

    /**
     * Initialised empty, so a reply lacking this key gives an empty list rather than null.
     */
    @Expose
    @SerializedName("classifieds")
    private ArrayList<MyClassifiedMain> classifieds = new ArrayList<>();

    public ArrayList<MyClassifiedMain> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<MyClassifiedMain> classifieds) {
        this.classifieds = classifieds;
    }
}
