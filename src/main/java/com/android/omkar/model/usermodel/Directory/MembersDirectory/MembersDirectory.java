package com.android.omkar.model.usermodel.Directory.MembersDirectory;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

/**
 * Wrapper for the "user_societies" array.
 */
public class MembersDirectory {

    @a_2
    @c_2("user_societies")
    private ArrayList<UserSociety> userSocieties = new ArrayList<>();

    public ArrayList<UserSociety> getUserSocieties() {
        return userSocieties;
    }

    public void setUserSocieties(ArrayList<UserSociety> userSocieties) {
        this.userSocieties = userSocieties;
    }
}
