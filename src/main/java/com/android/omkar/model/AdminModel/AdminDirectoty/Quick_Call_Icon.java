package com.android.omkar.model.AdminModel.AdminDirectoty;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * One quick call icon entry. Unlike PublicDirectory, its fields are package-private and active is
 * a String.
 */
public class Quick_Call_Icon {

    /**
     * This is a String here but an int in PublicDirectory, so values from the two classes cannot
     * be compared directly.
     */
    @a_2
    @c_2("active")
    String active;

    @a_2
    @c_2("created_at")
    String created_at;

    @a_2
    @c_2("doc_type")
    String doc_type;

    @a_2
    @c_2("icon_name")
    String icon_name;

    @a_2
    @c_2("icon_url")
    String icon_url;

    /**
     * This id is the number that PublicDirectory's quick_call_icon_id holds.
     */
    @a_2
    @c_2("id")
    int id;

    @a_2
    @c_2("updated_at")
    String updated_at;

    /**
     * As a primitive boolean it defaults to false when unset. The setter lets callers toggle it on
     * an existing instance.
     */
    @a_2
    @c_2("selected")
    boolean selected;

    public String getActive() {
        return active;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getId() {
        return id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
