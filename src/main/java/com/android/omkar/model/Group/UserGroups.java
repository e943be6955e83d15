/*
 * Wraps the JSON object whose "usergroups" key holds an array of UserGroup records; the list stays
 * null when that key is absent.
 */
package com.android.omkar.model.Group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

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
