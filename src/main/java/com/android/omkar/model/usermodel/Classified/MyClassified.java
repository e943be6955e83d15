package com.android.omkar.model.usermodel.Classified;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

/**
 * Wrapper for a response holding one "classifieds" array of MyClassifiedMain entries.
 */
public class MyClassified {

    @a_2
    @c_2("classifieds")
    private ArrayList<MyClassifiedMain> classifieds = new ArrayList<>();

    public ArrayList<MyClassifiedMain> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<MyClassifiedMain> classifieds) {
        // Stores the given list as is, and it may be null.
        this.classifieds = classifieds;
    }
}
