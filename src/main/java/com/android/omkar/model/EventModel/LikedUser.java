/*
 * Holds one resident who liked an event, with name, avatar and flat as parsed by Gson, and makes
 * it Parcelable. The three strings go into and come out of the parcel in the same order.
 */
package com.android.omkar.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One resident who liked an event (an entry of liked_users).
 */
public class LikedUser implements Parcelable {

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("user_avatar")
    private String userAvatar;

    @Expose
    @SerializedName("user_flat")
    private String userFlat;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserFlat() {
        return userFlat;
    }

    /**
     * Reads name, avatar, flat in the order writeToParcel writes them; swapping any two lines
     * silently swaps the values rather than failing.
     */
    protected LikedUser(Parcel in) {
        userName = in.readString();
        userAvatar = in.readString();
        userFlat = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeString(userFlat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Recreates a LikedUser from a parcel and sizes arrays for typed-array reads.
     */
    public static final Creator<LikedUser> CREATOR = new Creator<LikedUser>() {
        @Override
        public LikedUser createFromParcel(Parcel in) {
            return new LikedUser(in);
        }

        @Override
        public LikedUser[] newArray(int size) {
            return new LikedUser[size];
        }
    };
}
