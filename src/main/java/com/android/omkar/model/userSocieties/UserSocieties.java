package com.android.omkar.model.userSocieties;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * One membership row linking a user to a society and flat. Each nested object can be null on its
 * own if its key is missing.
 */
public class UserSocieties {
    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("approve")
    private Boolean approve;
    @a_2
    @c_2("approver_name")
    private String approverName;
    @a_2
    @c_2("display_view")
    private String displayView;
    @a_2
    @c_2("status")
    private String status;
    /**
     * Timestamps are kept as raw strings. Nothing here parses them, so format handling belongs to
     * callers.
     */
    @a_2
    @c_2("created_at")
    private String createdAt;
    @a_2
    @c_2("updated_at")
    private String updatedAt;
    /**
     * Integer flag rather than Boolean, so compare against a value instead of unboxing blindly.
     */
    @a_2
    @c_2("is_primary")
    private Integer isPrimary;
    /**
     * String, although Society.id is an Integer. Comparing the two needs a conversion.
     */
    @a_2
    @c_2("id_society")
    private String idSociety;
    /**
     * User comes from this package but its code is not shown here.
     */
    @a_2
    @c_2("user")
    private User user;
    @a_2
    @c_2("society")
    private Society society;
    @a_2
    @c_2("user_flat")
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
