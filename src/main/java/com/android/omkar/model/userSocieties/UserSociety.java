package com.android.omkar.model.userSocieties;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

/**
 * One page of user-society memberships. count and currentPage describe the paging, while the list
 * holds the rows.
 */
public class UserSociety {
    @a_2
    @c_2("count")
    private Integer count;
    @a_2
    @c_2("pages")
    private Object pages;
    @a_2
    @c_2("current_page")
    private Integer currentPage;
    /**
     * Starts as null, not empty. If the response lacks this key, the getter returns null, so
     * iterate only after a null check.
     */
    @a_2
    @c_2("user_societies")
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
