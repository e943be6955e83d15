package com.android.omkar.model.AdminStatuses;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Numeric fields are primitives, so a missing key gives 0, not null.
 */
public class IssueType {

    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("society_id")
    private int societyId;
    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("active")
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
