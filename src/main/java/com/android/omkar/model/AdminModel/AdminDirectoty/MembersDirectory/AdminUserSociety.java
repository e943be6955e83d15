package com.android.omkar.model.AdminModel.AdminDirectoty.MembersDirectory;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Links one user to a society, with an optional flat assignment.
 */
public class AdminUserSociety {

    @a_2
    @c_2("approve")
    private boolean approve;

    /**
     * Typed as Object while updatedAt is a String. Callers must check the runtime type before
     * using it.
     */
    @a_2
    @c_2("created_at")
    private Object createdAt;

    @a_2
    @c_2("id")
    private int id;

    /**
     * This is a String here but an int in Classified, so convert it before comparing society ids.
     */
    @a_2
    @c_2("id_society")
    private String idSociety;

    @a_2
    @c_2("updated_at")
    private String updatedAt;

    @a_2
    @c_2("user")
    private User user;

    /**
     * The accessors for userFlat sit above its field. They still read and write the field declared
     * just below.
     */
    public UserFlat getUserFlat() {
        return userFlat;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    /**
     * It may be null when no flat is linked. Callers should check before calling getBlock or
     * getFlat.
     */
    @a_2
    @c_2("user_flat")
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
