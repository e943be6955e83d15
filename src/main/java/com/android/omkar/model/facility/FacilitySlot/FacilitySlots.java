/*
 * Holds the list of Slot objects and an integer code that Gson reads from the JSON keys slots and
 * code, and carries both through Parcels. The code is written first and the list second, and
 * CREATOR rebuilds them in that order.
 */
package com.android.omkar.model.facility.FacilitySlot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FacilitySlots implements Parcelable {

    @SerializedName("slots")
    @Expose
    private ArrayList<Slot> slots = null;
    @SerializedName("code")
    @Expose
    private int code;

    public final static Creator<FacilitySlots> CREATOR = new Creator<FacilitySlots>() {
        public FacilitySlots createFromParcel(Parcel in) {
            return new FacilitySlots(in);
        }

        public FacilitySlots[] newArray(int size) {
            return new FacilitySlots[size];
        }
    };

    protected FacilitySlots(Parcel in) {
        this.code = in.readInt();
        this.slots = in.createTypedArrayList(Slot.CREATOR);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArrayList<Slot> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<Slot> slots) {
        this.slots = slots;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A null slots list is written as length -1 and comes back null. An empty list comes back as
     * an empty ArrayList.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeTypedList(slots);
    }


}
