/*
 * Wraps a titled list of JSON items as one section of the sectioned recycler list; the children it
 * returns are the same list passed to the constructor.
 */
package com.android.omkar.document.adapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class DocumentSection implements com.intrusoft.sectionedrecyclerview.Section<JSONObject> {
    String title;
    ArrayList<JSONObject> items;

    public DocumentSection(ArrayList<JSONObject> items, String title) {
        this.items = items;
        this.title = title;
    }

    @Override
    public ArrayList<JSONObject> getChildItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
