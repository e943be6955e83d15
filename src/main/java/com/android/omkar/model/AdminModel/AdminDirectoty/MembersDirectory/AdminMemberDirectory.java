package com.android.omkar.model.AdminModel.AdminDirectoty.MembersDirectory;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

/**
 * Wraps the list of member society links for the members directory.
 */
public class AdminMemberDirectory {
    /**
     * The list starts empty, so getUserSocieties never returns null unless a caller passes null to
     * the setter.
     */
    @a_2
    @c_2("user_societies")
    private ArrayList<AdminUserSociety> userSocieties = new ArrayList<>();

    public ArrayList<AdminUserSociety> getUserSocieties() {
        return userSocieties;
    }

    public void setUserSocieties(ArrayList<AdminUserSociety> userSocieties) {
        this.userSocieties = userSocieties;
    }
}
