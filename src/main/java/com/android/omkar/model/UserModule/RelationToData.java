package com.android.omkar.model.UserModule;

import com.android.omkar.model.AdminStatuses.IssueType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The society's issue types ("data": [{id, name}]) that a complaint can relate to.
 */
public class RelationToData {

    @SerializedName("data")
    private ArrayList<IssueType> data = new ArrayList<>();

    public ArrayList<IssueType> getData() {
        return data;
    }
}
