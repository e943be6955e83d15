/*
 * Carries only the numeric id of an invoice type, read by Gson from the JSON key id and parceled
 * as a single int.
 */
package com.android.omkar.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminInvoiceType implements Parcelable{


    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Reads the one int that writeToParcel writes. An id absent from the JSON arrives here as 0.
     */
    protected AdminInvoiceType(Parcel in) {
        id = in.readInt();
    }

    public static final Creator<AdminInvoiceType> CREATOR = new Creator<AdminInvoiceType>() {
        @Override
        public AdminInvoiceType createFromParcel(Parcel in) {
            return new AdminInvoiceType(in);
        }

        @Override
        public AdminInvoiceType[] newArray(int size) {
            return new AdminInvoiceType[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }
}
