package com.android.omkar.model.userGroups;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The "user" object of a group member, kept as its JSON text so that it survives a Parcel.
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
    private final String json;

    public User(JSONObject object) {
        json = object.toString();
    }

    private User(Parcel in) {
        json = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }
}
