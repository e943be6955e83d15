/*
 * Gson target for a JSON object whose classifieds array becomes a list of AllClassifiedList items.
 */
package com.android.omkar.model.AdminModel.AdminClassified;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.usermodel.Classified.AllClassified.AllClassifiedList;

import java.util.ArrayList;

public class PublishClassified {
    /**
     * Starts empty, and because Gson can call the public no-argument constructor, it stays empty
     * when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("classifieds")
    private ArrayList<AllClassifiedList> classifieds = new ArrayList<>();

    public PublishClassified() {
    }

    public ArrayList<AllClassifiedList> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<AllClassifiedList> classifieds) {
        this.classifieds = classifieds;
    }
}
