/*
 * Describes one slot that can be requested, with an id, an ampm label and a tentative price, as
 * Gson reads it from JSON and as a Parcel carries it. The constructor and writeToParcel share the
 * order id, price, label, which differs from the field declaration order; that shared order is
 * what must stay matched.
 */
package com.android.omkar.model.facility.RequestedFacilitySlots;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestableSlot implements Parcelable
{

    @Expose
    @SerializedName("ampm")
    private String ampm;
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Kept as a float, so a fractional price from JSON is stored as the nearest float value rather
     * than exactly.
     */
    @Expose
    @SerializedName("tentative_price")
    private float tentativePrice;
    public final static Parcelable.Creator<RequestableSlot> CREATOR = new Creator<RequestableSlot>() {


        @SuppressWarnings({
            "unchecked"
        })
        public RequestableSlot createFromParcel(Parcel in) {
            return new RequestableSlot(in);
        }

        public RequestableSlot[] newArray(int size) {
            return (new RequestableSlot[size]);
        }

    }
    ;

    protected RequestableSlot(Parcel in) {
        this.id = in.readInt();
        this.tentativePrice = in.readFloat();
        this.ampm = in.readString();
    }

    public String getAmpm() {
        return ampm;
    }

    public int getId() {
        return id;
    }

    public float getTentativePrice() {
        return tentativePrice;
    }

    public void setAmpm(String ampm) {
        this.ampm = ampm;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTentativePrice(float tentativePrice) {
        this.tentativePrice = tentativePrice;
    }

    /**
     * Writes the price with writeFloat to match readFloat in the constructor. Switching either
     * side to double would change the width of that value and shift the string read after it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeFloat(tentativePrice);
        dest.writeString(ampm);
    }

    public int describeContents() {
        return 0;
    }

}
