/*
 * Represents a group member's user object that carries no data: the JSON constructor reads
 * nothing, and the parcel layout is empty.
 */
package com.android.omkar.model.userGroups;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The "user" object of a group member. No caller reads its fields.
 */
public class User implements Parcelable {

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public User(JSONObject object) {
    }

    /**
     * Reads nothing, matching writeToParcel, so a parcelled User comes back as an empty instance.
     */
    private User(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; adding a field here requires reading it in the Parcel constructor too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
