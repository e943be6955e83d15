/*
 * Holds the list of UserSociety entries that Gson reads from the user_societies key of a JSON
 * response.
 */
package com.android.omkar.model.SocietyNameList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserSoieties {

    /**
     * Starts as null, so getUserSocieties returns null when the key is absent and callers must
     * check before iterating.
     */
    @SerializedName("user_societies")
    @Expose
    private ArrayList<UserSociety> userSocieties = null;

    /**
     * @return The userSocieties
     */
    public ArrayList<UserSociety> getUserSocieties() {
        return userSocieties;
    }

    /**
     * @param userSocieties The user_societies
     */
    public void setUserSocieties(ArrayList<UserSociety> userSocieties) {
        this.userSocieties = userSocieties;
    }

}
