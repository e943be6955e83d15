package com.android.omkar.model.AdminModel.AdminEvents;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

/**
 * Wraps the classifieds list. It starts empty, so it is never null unless the setter is given
 * null.
 */
public class PendingEvent {
    @a_2
    @c_2("classifieds")
    private ArrayList<Classified> classifieds = new ArrayList<>();

    public ArrayList<Classified> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<Classified> classifieds) {
        this.classifieds = classifieds;
    }
}
