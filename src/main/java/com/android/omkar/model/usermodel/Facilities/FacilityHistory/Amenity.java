/*
 * Maps the amenity nested inside each Booked record of the booking history, with created_at and
 * updated_at kept as raw strings. Numeric fields are boxed Integer, so a missing or null JSON key
 * leaves null rather than 0.
 */
package com.android.omkar.model.usermodel.Facilities.FacilityHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amenity {

    /**
     * Because these are Integer, assigning a getter result to an int or comparing it with ==
     * against a number unboxes it. That throws NullPointerException when the key was absent.
     */
    @SerializedName("active")
    @Expose
    private Integer active;

    @SerializedName("chargeable")
    @Expose
    private Integer chargeable;

    /**
     * A fractional cost such as 99.5 is not accepted by Gson for an Integer field and makes
     * parsing of the response fail.
     */
    @SerializedName("cost")
    @Expose
    private Integer cost;

    @SerializedName("cost_type")
    @Expose
    private String costType;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Compare ids with equals, not ==, since two Integer objects above 127 need not be the same
     * instance.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("society_id")
    @Expose
    private Integer societyId;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getActive() {
        return active;
    }

    public Integer getChargeable() {
        return chargeable;
    }

    public Integer getCost() {
        return cost;
    }

    public String getCostType() {
        return costType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setChargeable(Integer chargeable) {
        this.chargeable = chargeable;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
