/*
 * Wraps a response made of an int code and a list of FacilitySetup entries, filled by Gson from
 * the code and facility_setups keys and passed between components as a Parcelable. The list is
 * written with writeTypedList and read back through FacilitySetup.CREATOR, so each entry uses
 * FacilitySetup's own parcel layout.
 */
package com.android.omkar.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FacilityList  implements Parcelable {


    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("facility_setups")
    private ArrayList<FacilitySetup> facilitySetups = null;


    /**
     * createTypedArrayList returns null when a null list was written, so facilitySetups can still
     * be null after unparceling.
     */
    protected FacilityList(Parcel in) {
        code = in.readInt();
        facilitySetups = in.createTypedArrayList(FacilitySetup.CREATOR);
    }

    public static final Creator<FacilityList> CREATOR = new Creator<FacilityList>() {
        @Override
        public FacilityList createFromParcel(Parcel in) {
            return new FacilityList(in);
        }

        @Override
        public FacilityList[] newArray(int size) {
            return new FacilityList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // Must stay after writeInt(code), because the constructor reads the code before the list.
        dest.writeTypedList(facilitySetups);
    }

    public int getCode() {
        return code;
    }

    public ArrayList<FacilitySetup> getFacilitySetups() {
        return facilitySetups;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFacilitySetups(ArrayList<FacilitySetup> facilitySetups) {
        this.facilitySetups = facilitySetups;
    }
}
