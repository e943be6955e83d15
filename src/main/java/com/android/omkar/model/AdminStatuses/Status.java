package com.android.omkar.model.AdminStatuses;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

public class Status {

    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("color_code")
    private String colorCode;
    /**
     * A missing key leaves 0, which cannot be told apart from a real 0.
     */
    @a_2
    @c_2("society_id")
    private int societyId;
    @a_2
    @c_2("id")
    private int id;
    /**
     * Declared as Object, unlike the int active in IssueType, so any JSON type, or null, can
     * arrive here.
     */
    @a_2
    @c_2("active")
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
