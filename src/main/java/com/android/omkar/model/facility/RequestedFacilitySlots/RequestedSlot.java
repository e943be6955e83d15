/*
 * Wraps the list of RequestableSlot entries found under the requestable_slots JSON key and passes
 * it through a Parcel. writeToParcel hands each element to RequestableSlot's own writer, and the
 * constructor rebuilds the elements through RequestableSlot.CREATOR, so that class alone defines
 * the element format.
 */
package com.android.omkar.model.facility.RequestedFacilitySlots;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestedSlot implements Parcelable
{

    /**
     * Stays null when the JSON has no requestable_slots key, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("requestable_slots")
    private ArrayList<RequestableSlot> requestableSlots = null;
    public final static Parcelable.Creator<RequestedSlot> CREATOR = new Creator<RequestedSlot>() {


        @SuppressWarnings({
            "unchecked"
        })
        public RequestedSlot createFromParcel(Parcel in) {
            return new RequestedSlot(in);
        }

        public RequestedSlot[] newArray(int size) {
            return (new RequestedSlot[size]);
        }

    }
    ;

    /**
     * createTypedArrayList returns null when writeTypedList was given a null list, so a null list
     * comes back as null rather than as an empty list.
     */
    protected RequestedSlot(Parcel in) {
        this.requestableSlots = in.createTypedArrayList(RequestableSlot.CREATOR);
    }

    public ArrayList<RequestableSlot> getRequestableSlots() {
        return requestableSlots;
    }

    public void setRequestableSlots(ArrayList<RequestableSlot> requestableSlots) {
        this.requestableSlots = requestableSlots;
    }

    /**
     * Writes the element count, or -1 for a null list, followed by each element.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(requestableSlots);
    }

    public int describeContents() {
        return 0;
    }

}
