/*
 * Holds the nested cancellation details of a booking, which Gson reads from the can_cancel JSON
 * object. Only amount is parcelled; returnPercentage is Object-typed, so a JSON number arrives as
 * a Double, and because it is not written it reads back null after unparcelling.
 */
package com.android.omkar.model.facility.facilitybookresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CanCancel implements Parcelable {

    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("return_percentage")
    @Expose
    private Object returnPercentage;
    public final static Parcelable.Creator<CanCancel> CREATOR = new Creator<CanCancel>() {
        @SuppressWarnings({
                "unchecked"
        })
        public CanCancel createFromParcel(Parcel in) {
            return new CanCancel(in);
        }

        public CanCancel[] newArray(int size) {
            return (new CanCancel[size]);
        }
    };

    /**
     * Reads the single int that writeToParcel writes, so the two must change together.
     */
    protected CanCancel(Parcel in) {
        this.amount = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amount);
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Object getReturnPercentage() {
        return returnPercentage;
    }

    public void setReturnPercentage(Object returnPercentage) {
        this.returnPercentage = returnPercentage;
    }

}
