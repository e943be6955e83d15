/*
 * Holds three int values that Gson binds to the JSON keys d, h and m, and copies them through an
 * Android Parcel. writeToParcel and the Parcel constructor both use the order d, h, m, so a change
 * to one needs the same change to the other.
 */
package com.android.omkar.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbDhm implements Parcelable {

    /**
     * Primitive int, so a missing or null JSON value leaves the field at 0 rather than null.
     */
    @Expose
    @SerializedName("d")
    private int d;

    @Expose
    @SerializedName("h")
    private int h;

    @Expose
    @SerializedName("m")
    private int m;

    public static final Creator<AbDhm> CREATOR = new Creator<AbDhm>() {
        @Override
        public AbDhm createFromParcel(Parcel in) {
            return new AbDhm(in);
        }

        @Override
        public AbDhm[] newArray(int size) {
            return new AbDhm[size];
        }
    };

    /**
     * Reads three ints in the order d, h, m; writeToParcel writes 12 bytes for them, and reading
     * them in another order would swap the values.
     */
    protected AbDhm(Parcel in) {
        d = in.readInt();
        h = in.readInt();
        m = in.readInt();
    }

    public int getD() {
        return d;
    }

    public int getH() {
        return h;
    }

    public int getM() {
        return m;
    }

    public void setD(int d) {
        this.d = d;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setM(int m) {
        this.m = m;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes d, h and m as three 4-byte ints in the order that the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(d);
        dest.writeInt(h);
        dest.writeInt(m);
    }
}
