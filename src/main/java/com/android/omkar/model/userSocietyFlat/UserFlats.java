/*
 * Wraps the user_flats array of a response as a list of Parcelable UserFlat objects.
 */
package com.android.omkar.model.userSocietyFlat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserFlats {
    @Expose
    @SerializedName("user_flats")
    private ArrayList<UserFlat> userFlats = new ArrayList<>();

    public ArrayList<UserFlat> getUserFlats() {
        return userFlats;
    }

    public void setUserFlats(ArrayList<UserFlat> userFlats) {
        this.userFlats = userFlats;
    }

}
