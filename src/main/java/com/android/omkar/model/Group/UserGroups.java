package com.android.omkar.model.Group;

import c.d.c.v.Expose;
import c.d.c.v.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper matching the top-level "usergroups" array of the JSON response. The list is null when
 * the key is absent.
 */
public class UserGroups {

    @SerializedName("usergroups")
    @Expose
    private List<UserGroup> usergroups = null;

    public List<UserGroup> getUsergroups() {
        return usergroups;
    }

    public void setUsergroups(ArrayList<UserGroup> usergroups) {
        this.usergroups = usergroups;
    }

}
