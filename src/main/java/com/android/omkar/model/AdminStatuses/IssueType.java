/*
 * Plain holder for one issue type, which Gson fills from the name, society_id, id and active keys.
 * The numeric fields are ints, so a missing key or a JSON null leaves 0. Callers can't tell that
 * case apart from a real 0.
 */
package com.android.omkar.model.AdminStatuses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueType {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("society_id")
    private int societyId;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("active")
    private int active;

    public int getActive() {
        return active;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

}
