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
     * Rebuilds instances from parcels through the protected constructor. After a round trip only
     * the code field carries a value.
     */
    public final static Creator<BookedFacilities> CREATOR = new Creator<BookedFacilities>() {
        public BookedFacilities createFromParcel(Parcel in) {
            return new BookedFacilities(in);
        }

        public BookedFacilities[] newArray(int size) {
            return new BookedFacilities[size];
        }
    };

    // Only the code is carried through a parcel; the booking list is not.
    protected BookedFacilities(Parcel in) {
        this.code = in.readInt();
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
     * Only the code is written. The constructor reads exactly one int to match.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);

    }

}
