/*
 * Wraps the "classifieds" array of a JSON response as a list of Classified items; the list starts
 * empty, so a missing key yields no entries, while an explicit null yields null.
 */
package com.android.omkar.model.usermodel.EventModel.MyEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyEvents {

    @SerializedName("classifieds")
    @Expose
    private ArrayList<Classified> classifieds = new ArrayList<>();

    public ArrayList<Classified> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<Classified> classifieds) {
        this.classifieds = classifieds;
    }
}
