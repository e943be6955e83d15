/*
 * Wraps the classifieds array of a JSON response as a list of AllClassifiedList items for Gson to
 * fill.
 */
package com.android.omkar.model.AdminModel.AdminClassified.PendingClassified;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.usermodel.Classified.AllClassified.AllClassifiedList;

import java.util.ArrayList;

public class PendingClassified {

    /**
     * Gson can call the public no-argument constructor, which runs this initializer, so a response
     * without the key leaves an empty list rather than null.
     */
    @Expose
    @SerializedName("classifieds")
    private ArrayList<AllClassifiedList> classifieds = new ArrayList<>();

    public PendingClassified() {
    }

    public ArrayList<AllClassifiedList> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<AllClassifiedList> classifieds) {
        this.classifieds = classifieds;
    }


}
