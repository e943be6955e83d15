/*
 * Maps one element of the "user_societies" array: an approval flag, ids, two timestamps, and
 * nested User and UserFlat objects. Gson fills each field from its matching JSON key. User comes
 * from the Notices package, while UserFlat is the sibling class in this package.
 */
package com.android.omkar.model.AdminModel.AdminDirectoty.MembersDirectory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.AdminModel.Notices.User;

public class AdminUserSociety {

    @Expose
    @SerializedName("approve")
    private boolean approve;

    /**
     * Typed as Object, unlike updatedAt, so Gson accepts any JSON value here. A string arrives as
     * String, a number as Double and an object as a map, so callers must check the type before
     * using it.
     */
    @Expose
    @SerializedName("created_at")
    private Object createdAt;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * A String here, while Classified holds the same id_society key as an int.
     */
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
     * These userFlat accessors sit above the field's declaration, which Java allows. Gson maps the
     * field by its annotation wherever it is declared.
     */
    public UserFlat getUserFlat() {
        return userFlat;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    @Expose
    @SerializedName("user_flat")
    private UserFlat userFlat;


    public boolean isApprove() {
        return approve;
    }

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
}
