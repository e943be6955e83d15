package com.android.omkar.model.usermodel.Directory.MembersDirectory;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Membership link between a user and a society, with its approval flag, user and flat.
 */
public class UserSociety {

    @a_2
    @c_2("approve")
    private boolean approve;

    @a_2
    @c_2("created_at")
    private Object createdAt;

    @a_2
    @c_2("id")
    private int id;

    @a_2
    @c_2("id_society")
    private String idSociety;

    @a_2
    @c_2("updated_at")
    private String updatedAt;

    @a_2
    @c_2("user")
    private User user;

    @a_2
    @c_2("user_flat")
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
