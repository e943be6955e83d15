/*
 * Holds the address of the account's profile picture, which Gson reads from "url", and passes it
 * through a Parcel as a single string that the constructor and writeToParcel both handle.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account's profile picture (key "avatar").
 */
public class Avatar implements Parcelable {

    @Expose
    @SerializedName("url")
    private String url;

    protected Avatar(Parcel in) {
        // readString returns null where a null was written, so a missing url survives the round
        // trip as null.
        url = in.readString();
    }

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel in) {
            return new Avatar(in);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
