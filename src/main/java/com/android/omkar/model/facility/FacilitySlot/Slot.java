/*
 * Holds one bookable facility slot, its id and time label as parsed by Gson, and makes it
 * Parcelable. The id and label are parcelled in the same order they are read.
 */
package com.android.omkar.model.facility.FacilitySlot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bookable slot of a facility on a day, with its id and the time label as received.
 */
public class Slot implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    /**
     * The label is kept as received; nothing here parses it into a time.
     */
    @Expose
    @SerializedName("ampm")
    private String ampm;

    public final static Parcelable.Creator<Slot> CREATOR = new Creator<Slot>() {
        public Slot createFromParcel(Parcel in) {
            return new Slot(in);
        }

        public Slot[] newArray(int size) {
            return new Slot[size];
        }
    };

    /**
     * Reads id then ampm, matching writeToParcel.
     */
    protected Slot(Parcel in) {
        this.id = in.readInt();
        this.ampm = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getAmpm() {
        return ampm;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(ampm);
    }

    public int describeContents() {
        return 0;
    }
}
