/*
 * Holds three int values that Gson binds to the JSON keys d, h and m, and moves them through an
 * Android Parcel. The fields and parcel order match AbDhm and BbDhm, but the classes share no
 * supertype and cannot be swapped for one another.
 */
package com.android.omkar.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CbDhm implements Parcelable {

    /**
     * Primitive int, so a missing or null JSON value leaves 0 and never null.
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

    public static final Creator<CbDhm> CREATOR = new Creator<CbDhm>() {
        @Override
        public CbDhm createFromParcel(Parcel in) {
            return new CbDhm(in);
        }

        @Override
        public CbDhm[] newArray(int size) {
            return new CbDhm[size];
        }
    };

    /**
     * Reads three ints in the order d, h, m, matching writeToParcel; any other order would
     * silently swap the values.
     */
    protected CbDhm(Parcel in) {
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
     * Writes d, h and m as three 4-byte ints in the fixed order that the constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(d);
        dest.writeInt(h);
        dest.writeInt(m);
    }
}
