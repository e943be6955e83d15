/*
 * Gson model for a response holding a list of schedules under the osr_schedules key. It implements
 * Parcelable so it can be passed between Android components, with CREATOR building each instance
 * through the protected Parcel constructor.
 */
package com.android.omkar.model.OSR.AppointmentSlot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OSRAppointmentSlot implements Parcelable {
    @Expose
    @SerializedName("osr_schedules")
    private ArrayList<OsrSchedule> osrSchedules = null;
    public final static Parcelable.Creator<OSRAppointmentSlot> CREATOR = new Creator<OSRAppointmentSlot>() {


        @SuppressWarnings({
                "unchecked"
        })
        public OSRAppointmentSlot createFromParcel(Parcel in) {
            return new OSRAppointmentSlot(in);
        }

        public OSRAppointmentSlot[] newArray(int size) {
            return (new OSRAppointmentSlot[size]);
        }

    }
            ;

    // osrSchedules is not carried through the parcel
    protected OSRAppointmentSlot(Parcel in) {
    }

    public ArrayList<OsrSchedule> getOsrSchedules() {
        return osrSchedules;
    }

    public void setOsrSchedules(ArrayList<OsrSchedule> osrSchedules) {
        this.osrSchedules = osrSchedules;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


}
