package com.android.omkar.model.userSocietyFlat;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

/**
 * Wrapper for the list of user flats. The list starts empty, so an absent key gives an empty list
 * instead of null.
 */
public class UserFlats {
    @a_2
    @c_2("user_flats")
    private ArrayList<UserFlat> userFlats = new ArrayList<>();

    public ArrayList<UserFlat> getUserFlats() {
        return userFlats;
    }

    public void setUserFlats(ArrayList<UserFlat> userFlats) {
        this.userFlats = userFlats;
    }

}
