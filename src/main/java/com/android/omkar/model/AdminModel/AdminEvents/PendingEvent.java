/*
 * Wraps the JSON array under "classifieds" as a list of Classified records.
 */
package com.android.omkar.model.AdminModel.AdminEvents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingEvent {
    /**
     * Begins empty, so a response without the key yields an empty list, not null.
     */
    @Expose
    @SerializedName("classifieds")
    private ArrayList<Classified> classifieds = new ArrayList<>();

    public ArrayList<Classified> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<Classified> classifieds) {
        this.classifieds = classifieds;
    }
}
