/*
 * Holds a response whose "user_societies" array Gson maps into UserSociety entries, each carrying
 * a user and a flat.
 */
package com.android.omkar.model.usermodel.Directory.MembersDirectory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MembersDirectory {

    /**
     * Initialised empty so an absent key gives an empty list.
     */
    @Expose
    @SerializedName("user_societies")
    private ArrayList<UserSociety> userSocieties = new ArrayList<>();

    public ArrayList<UserSociety> getUserSocieties() {
        return userSocieties;
    }

    public void setUserSocieties(ArrayList<UserSociety> userSocieties) {
        this.userSocieties = userSocieties;
    }
}
