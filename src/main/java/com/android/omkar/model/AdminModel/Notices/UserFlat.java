/*
 * Holds a flat-and-block pair with its id, filled by Gson from the id, flat and block keys.
 * writeToParcel writes the int and then the two strings, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFlat implements Parcelable{

    /**
     * Android looks up this static field by name to unparcel a UserFlat. newArray gives a
     * null-filled array for typed-array reads.
     */
    public static final Creator<UserFlat> CREATOR = new Creator<UserFlat>() {
        @Override
        public UserFlat createFromParcel(Parcel in) {
            return new UserFlat(in);
        }

        @Override
        public UserFlat[] newArray(int size) {
            return new UserFlat[size];
        }
    };
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("flat")
    private String flat;
    @Expose
    @SerializedName("block")
    private String block;

    /**
     * The order must stay int, flat, block. Swapping flat and block here alone would quietly
     * exchange the two values, because both are strings and no error is raised.
     */
    protected UserFlat(Parcel in) {
        id = in.readInt();
        flat = in.readString();
        block = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBlock() {
        return block;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(flat);
        dest.writeString(block);
    }
}
