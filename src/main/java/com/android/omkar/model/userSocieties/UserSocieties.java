/*
 * Represents one membership entry in a paged list. It ties a user, a society and the user's flat
 * together with approval and status fields, and it is the element type of UserSociety's
 * user_societies list. Gson builds the nested Society and UserFlat of this package in the same
 * parse. A chain such as getSociety().getBuildingName() therefore needs a null check at each step,
 * because the server may omit a nested object.
 */
package com.android.omkar.model.userSocieties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSocieties {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("approve")
    private Boolean approve;
    /**
     * approverName is plain text, kept separately from the approve flag above. Nothing keeps the
     * two consistent.
     */
    @Expose
    @SerializedName("approver_name")
    private String approverName;
    @Expose
    @SerializedName("display_view")
    private String displayView;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Timestamps stay as raw strings with no date parsing here, so comparing them or showing them
     * in local time is left to the caller.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * is_primary is kept as an Integer. Compare it with equals or intValue: two Integer objects
     * holding 1000 may be distinct, so == can be false even though the values match.
     */
    @Expose
    @SerializedName("is_primary")
    private Integer isPrimary;
    /**
     * id_society is a String while Society.id is an Integer. Matching the two needs a conversion
     * such as Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    @Expose
    @SerializedName("id_society")
    private String idSociety;
    /**
     * Filled by Gson from the nested user object, and null when that key is absent.
     */
    @Expose
    @SerializedName("user")
    private User user;
    @Expose
    @SerializedName("society")
    private Society society;
    @Expose
    @SerializedName("user_flat")
    private UserFlat userFlat;

    public Boolean getApprove() {
        return approve;
    }

    public void setApprove(Boolean approve) {
        this.approve = approve;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDisplayView() {
        return displayView;
    }

    public void setDisplayView(String displayView) {
        this.displayView = displayView;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public Integer getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Integer isPrimary) {
        this.isPrimary = isPrimary;
    }

    public Society getSociety() {
        return society;
    }

    public void setSociety(Society society) {
        this.society = society;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

}
