package com.android.omkar.model.construction;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The construction updates list reply (keys "code" and "construction_updates").
 */
public class ConstructionList {

    @SerializedName("construction_updates")
    private ArrayList<ConstructionUpdate> constructionUpdates = new ArrayList<>();

    public ArrayList<ConstructionUpdate> getConstructionUpdates() {
        return constructionUpdates;
    }
}
