/*
 * Maps one quick-call icon record from JSON: name, icon URL, document type, two timestamps, an
 * integer id and a selected flag. The fields have package-private access, so other classes in this
 * package can read or write them directly as well as through the accessors.
 */
package com.android.omkar.model.AdminModel.AdminDirectoty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Quick_Call_Icon {

    /**
     * Stored as a String, not as the int that PublicDirectory uses for its own "active" key.
     */
    @Expose
    @SerializedName("active")
    String active;

    @Expose
    @SerializedName("created_at")
    String created_at;

    @Expose
    @SerializedName("doc_type")
    String doc_type;

    @Expose
    @SerializedName("icon_name")
    String icon_name;

    @Expose
    @SerializedName("icon_url")
    String icon_url;

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("updated_at")
    String updated_at;

    /**
     * Also read from JSON under "selected", and it stays false when the key is absent. setSelected
     * lets callers change it after parsing.
     */
    @Expose
    @SerializedName("selected")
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
