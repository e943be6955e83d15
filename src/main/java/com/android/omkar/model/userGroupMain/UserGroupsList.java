/*
 * Holds the list of Usergroup records that Gson decodes from the usergroups key. Its Parcel
 * constructor reads nothing and writeToParcel writes nothing, so a copy rebuilt from a parcel has
 * usergroups null. Any field added to one side must be added to the other at the same position.
 */
package com.android.omkar.model.userGroupMain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserGroupsList implements Parcelable {

    @SerializedName("usergroups")
    @Expose
    private ArrayList<Usergroup> usergroups = null;

    protected UserGroupsList(Parcel in) {
    }

    public static final Parcelable.Creator<UserGroupsList> CREATOR = new Parcelable.Creator<UserGroupsList>() {
        @Override
        public UserGroupsList createFromParcel(Parcel in) {
            return new UserGroupsList(in);
        }

        @Override
        public UserGroupsList[] newArray(int size) {
            return new UserGroupsList[size];
        }
    };

    public ArrayList<Usergroup> getUsergroups() {
        return usergroups;
    }

    public void setUsergroups(ArrayList<Usergroup> usergroups) {
        this.usergroups = usergroups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
