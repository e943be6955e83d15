package com.android.omkar.model.facility.Facilitylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Parcelable holder for a list of facility bookings and the response code, filled by Gson from
 * "facility_bookings" and "code".
 */
public class BookedFacilities implements Parcelable {

    @SerializedName("facility_bookings")
    @Expose
    private ArrayList<FacilityBooking> facilityBookings = null;
    @SerializedName("code")
    @Expose
    private int code;


    /**
     * Rebuilds instances from parcels through the protected constructor.
     */
    public final static Creator<BookedFacilities> CREATOR = new Creator<BookedFacilities>() {
        public BookedFacilities createFromParcel(Parcel in) {
            return new BookedFacilities(in);
        }

        public BookedFacilities[] newArray(int size) {
            return new BookedFacilities[size];
        }
    };

    // The code is read first and then the booking list, the order writeToParcel uses.
    protected BookedFacilities(Parcel in) {
        this.code = in.readInt();
        this.facilityBookings = in.createTypedArrayList(FacilityBooking.CREATOR);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArrayList<FacilityBooking> getFacilityBookings() {
        return facilityBookings;
    }

    public void setFacilityBookings(ArrayList<FacilityBooking> facilityBookings) {
        this.facilityBookings = facilityBookings;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the code and then the booking list, which the constructor reads in the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeTypedList(facilityBookings);

    }

}
