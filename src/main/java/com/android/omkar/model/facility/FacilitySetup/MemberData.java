/*
 * Holds one member the user adds to a facility booking; built in code through the constructor,
 * with every field set once and read through getters.
 */
package com.android.omkar.model.facility.FacilitySetup;

/**
 * A member added to a booking: name, contact, member type and charge.
 */
public class MemberData {

    private String name;
    private String contact;
    private String type;
    /**
     * Kept as a String, so callers must parse it before any arithmetic.
     */
    private String price;

    public MemberData(String name, String contact, String type, String price) {
        this.name = name;
        this.contact = contact;
        this.type = type;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
