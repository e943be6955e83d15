/*
 * Wraps the JSON array under "user_societies", mapping each element to an AdminUserSociety.
 */
package com.android.omkar.model.AdminModel.AdminDirectoty.MembersDirectory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdminMemberDirectory {
    /**
     * Initialized empty, so a missing key still leaves a usable list. setUserSocieties replaces
     * the list reference itself.
     */
    @Expose
    @SerializedName("user_societies")
    private ArrayList<AdminUserSociety> userSocieties = new ArrayList<>();

    public ArrayList<AdminUserSociety> getUserSocieties() {
        return userSocieties;
    }

    public void setUserSocieties(ArrayList<AdminUserSociety> userSocieties) {
        this.userSocieties = userSocieties;
    }
}
