/*
 * Holds three int values that Gson binds to the JSON keys d, h and m, and moves them through an
 * Android Parcel. It has the same layout as AbDhm but no shared supertype, so each class keeps its
 * own CREATOR and parcel order.
 */
package com.android.omkar.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BbDhm implements Parcelable {

    /**
     * Primitive int, so an absent or null JSON value leaves 0 rather than null.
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

    public static final Creator<BbDhm> CREATOR = new Creator<BbDhm>() {
        @Override
        public BbDhm createFromParcel(Parcel in) {
            return new BbDhm(in);
        }

        @Override
        public BbDhm[] newArray(int size) {
            return new BbDhm[size];
        }
    };

    /**
     * Reads three ints in the order d, h, m, matching writeToParcel; changing the order on one
     * side only would swap values without any error.
     */
    protected BbDhm(Parcel in) {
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
     * Writes d, h and m as three 4-byte ints, 12 bytes in all, in the order read back by the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(d);
        dest.writeInt(h);
        dest.writeInt(m);
    }
}
