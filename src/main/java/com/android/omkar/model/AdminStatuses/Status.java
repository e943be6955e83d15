/*
 * Holds one status entry read by Gson, with a display name, a colour code and its society. id and
 * societyId are ints and default to 0 when absent. active is an Object, so it keeps whatever JSON
 * type arrives.
 */
package com.android.omkar.model.AdminStatuses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("color_code")
    private String colorCode;
    @Expose
    @SerializedName("society_id")
    private int societyId;
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Gson turns a JSON number here into a Double and a boolean into a Boolean, so callers must
     * check the type before casting.
     */
    @Expose
    @SerializedName("active")
    private Object active;

    public Object getActive() {
        return active;
    }

    public String getColorCode() {
        return colorCode;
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

    public void setActive(Object active) {
        this.active = active;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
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
