/*
 * Maps one "user_societies" entry: the membership's approval flag, society id and timestamps, plus
 * nested User and UserFlat objects that Gson parses from their own JSON objects.
 */
package com.android.omkar.model.usermodel.Directory.MembersDirectory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.AdminModel.Notices.User;

public class UserSociety {

    /**
     * A missing "approve" key leaves false, so an absent flag reads as not approved.
     */
    @Expose
    @SerializedName("approve")
    private boolean approve;

    /**
     * Typed as Object, unlike updatedAt, so Gson keeps the raw JSON type: text as String, a number
     * as Double, and null or a missing key as null; check the type before use.
     */
    @Expose
    @SerializedName("created_at")
    private Object createdAt;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("id_society")
    private String idSociety;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("user")
    private User user;

    /**
     * Stays null when the response has no "user_flat" object, so callers of getUserFlat must check
     * for null.
     */
    @Expose
    @SerializedName("user_flat")
    private UserFlat userFlat;

    public Object getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }
}
