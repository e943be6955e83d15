/*
 * Gson model for an appointment list response: an int code plus a list under osr_appointments. It
 * implements Parcelable. The list is written as a typed list and rebuilt through
 * OsrAppointment.CREATOR, so each element's own parcel methods handle its fields.
 */
package com.android.omkar.model.OSR.Appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OSRAppointments implements Parcelable {

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("osr_appointments")
    private ArrayList<OsrAppointment> osrAppointments = null;

    /**
     * The read order must match writeToParcel: code first, then the list.
     */
    protected OSRAppointments(Parcel in) {
        this.code = in.readInt();
        // Returns null when a null list was written, so a null osrAppointments stays null after a
        // parcel round trip instead of becoming an empty list.
        this.osrAppointments = in.createTypedArrayList(OsrAppointment.CREATOR);
    }

    public static final Creator<OSRAppointments> CREATOR = new Creator<OSRAppointments>() {
        @Override
        public OSRAppointments createFromParcel(Parcel in) {
            return new OSRAppointments(in);
        }

        @Override
        public OSRAppointments[] newArray(int size) {
            return new OSRAppointments[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArrayList<OsrAppointment> getOsrAppointments() {
        return osrAppointments;
    }

    public void setOsrAppointments(ArrayList<OsrAppointment> osrAppointments) {
        this.osrAppointments = osrAppointments;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        // A null list is written as a length of -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.osrAppointments);
    }

    public int describeContents() {
        return 0;
    }

}
