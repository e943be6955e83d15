/*
 * Holds one page of user-society records read by Gson, with the total count and the current page
 * beside the list. It is not Parcelable, so only the UserSociety entries it holds can go through a
 * Parcel.
 */
package com.android.omkar.model.ManageUserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageUser {

    @Expose
    @SerializedName("count")
    private Integer count;
    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    /**
     * Typed Object, so Gson stores a JSON number here as a Double and a quoted value as a String,
     * and callers must check which one they got.
     */
    @Expose
    @SerializedName("pages")
    private Object pages;
    @Expose
    @SerializedName("user_societies")
    private List<UserSociety> userSocieties = null;

    public Integer getCount() {
        return count;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Object getPages() {
        return pages;
    }

    public List<UserSociety> getUserSocieties() {
        return userSocieties;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setPages(Object pages) {
        this.pages = pages;
    }

    public void setUserSocieties(List<UserSociety> userSocieties) {
        this.userSocieties = userSocieties;
    }

}
