package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The group of societies the account's society belongs to (key "super_society").
 */
public class SuperSociety implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;

    protected SuperSociety(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<SuperSociety> CREATOR = new Creator<SuperSociety>() {
        @Override
        public SuperSociety createFromParcel(Parcel in) {
            return new SuperSociety(in);
        }

        @Override
        public SuperSociety[] newArray(int size) {
            return new SuperSociety[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
