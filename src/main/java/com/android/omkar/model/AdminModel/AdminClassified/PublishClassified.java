package com.android.omkar.model.AdminModel.AdminClassified;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

/**
 * Holds the list of classifieds under the "classifieds" key; it starts as an empty list, not null.
 */
public class PublishClassified {
    @a_2
    @c_2("classifieds")
    private ArrayList<Classifieds> classifieds = new ArrayList<>();

    public PublishClassified() {
    }

    /**
     * Returns the live list, so changes made by the caller show up in this object.
     */
    public ArrayList<Classifieds> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<Classifieds> classifieds) {
        this.classifieds = classifieds;
    }
}
