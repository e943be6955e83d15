/*
 * Wraps one page of user-society results: the total count, the current page number and the entries
 * parsed into UserSocieties objects. Callers read getUserSocieties after Gson fills everything
 * from a single response.
 */
package com.android.omkar.model.userSocieties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserSociety {
    @Expose
    @SerializedName("count")
    private Integer count;
    /**
     * pages is an Object, so a numeric page total arrives as a Double (3 becomes 3.0) and must be
     * cast to Number before use.
     */
    @Expose
    @SerializedName("pages")
    private Object pages;
    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    /**
     * Starts as null, and Gson leaves it null when user_societies is absent, so check for null
     * before iterating. An empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("user_societies")
    private ArrayList<UserSocieties> userSocieties = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Object getPages() {
        return pages;
    }

    public void setPages(Object pages) {
        this.pages = pages;
    }

    public ArrayList<UserSocieties> getUserSocieties() {
        return userSocieties;
    }

    public void setUserSocieties(ArrayList<UserSocieties> userSocieties) {
        this.userSocieties = userSocieties;
    }

}
