/*
 * Maps one facility from the "amenities" array carried by BookFacility, binding each field to its
 * JSON key through Gson. Every numeric field is a primitive int, so a key that is missing or null
 * reads as 0 and cannot be distinguished from a real 0.
 */
package com.android.omkar.model.usermodel.Facilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amenity {

    /**
     * A same-named class in the FacilityHistory package uses boxed Integer fields instead, so code
     * moving values between the two must handle null.
     */
    @SerializedName("active")
    @Expose
    private int active;

    @SerializedName("chargeable")
    @Expose
    private int chargeable;

    /**
     * Gson reads this as an exact integer: a value such as 250 parses, but 250.5 makes parsing of
     * the whole response fail with a syntax error.
     */
    @SerializedName("cost")
    @Expose
    private int cost;

    @SerializedName("cost_type")
    @Expose
    private String costType;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("society_id")
    @Expose
    private int societyId;

    @SerializedName("url")
    @Expose
    private String url;

    public int getActive() {
        return active;
    }

    public int getChargeable() {
        return chargeable;
    }

    public int getCost() {
        return cost;
    }

    public String getCostType() {
        return costType;
    }

    public String getDescription() {
        return description;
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

    public String getUrl() {
        return url;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setChargeable(int chargeable) {
        this.chargeable = chargeable;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
