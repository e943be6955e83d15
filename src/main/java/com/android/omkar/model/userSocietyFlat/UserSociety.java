/*
 * Parcelable holder for a single membership status string, nested inside this package's UserFlat.
 * Gson fills it from the status key, and the Parcel methods carry that one string across
 * components.
 */
package com.android.omkar.model.userSocietyFlat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSociety implements Parcelable {
    @Expose
    @SerializedName("status")
    private String status;


    /**
     * Reads the one string that writeToParcel writes; a null written there comes back as null.
     */
    protected UserSociety(Parcel in) {
        status = in.readString();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserSociety> CREATOR = new Creator<UserSociety>() {
        @Override
        public UserSociety createFromParcel(Parcel in) {
            return new UserSociety(in);
        }

        @Override
        public UserSociety[] newArray(int size) {
            return new UserSociety[size];
        }
    };
}
