package com.android.omkar.model.usermodel.Classified.AllClassified;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

/**
 * Wrapper for the "classifieds" array as AllClassifiedList entries.
 */
public class AllClassified {

    @a_2
    @c_2("classifieds")
    private ArrayList<AllClassifiedList> classifieds = new ArrayList<>();

    public ArrayList<AllClassifiedList> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<AllClassifiedList> classifieds) {
        this.classifieds = classifieds;
    }
}
