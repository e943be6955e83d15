/*
 * Holds the Gson-parsed "user_societies" array of a response as UserSociety objects; the list
 * starts empty, so a payload without that key leaves an empty list rather than null.
 */
package com.android.omkar.model.usermodel.myGroups;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Example {

    @SerializedName("user_societies")
    @Expose
    private List<UserSociety> userSocieties = new ArrayList<>();

    public List<UserSociety> getUserSocieties() {
        return userSocieties;
    }

    public void setUserSocieties(List<UserSociety> userSocieties) {
        this.userSocieties = userSocieties;
    }

}
