package com.android.omkar.model.ManageUserModel;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.List;

/**
 * One page of user-society results. The count and page numbers are boxed, so a key that is absent
 * from the JSON leaves them null rather than 0.
 */
public class ManageUser {

    @a_2
    @c_2("count")
    private Integer count;
    @a_2
    @c_2("current_page")
    private Integer currentPage;
    /**
     * Declared as Object, so callers must check its runtime type before using it.
     */
    @a_2
    @c_2("pages")
    private Object pages;
    /**
     * Stays null when the JSON has no user_societies key. Callers should check for null before
     * iterating.
     */
    @a_2
    @c_2("user_societies")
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
