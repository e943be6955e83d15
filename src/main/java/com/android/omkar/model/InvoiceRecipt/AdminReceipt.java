/*
 * Wraps the list of Receipt objects Gson reads from the JSON key receipts. Its parcel methods
 * neither write nor read anything, so an instance rebuilt through CREATOR has null receipts.
 * Callers must handle that case as well as a JSON reply that lacks the key.
 */
package com.android.omkar.model.InvoiceRecipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdminReceipt implements Parcelable {
    @Expose
    @SerializedName("receipts")
    private ArrayList<Receipt> receipts = null;

    protected AdminReceipt(Parcel in) {}

    public static final Creator<AdminReceipt> CREATOR = new Creator<AdminReceipt>() {
        @Override
        public AdminReceipt createFromParcel(Parcel in) {
            return new AdminReceipt(in);
        }

        @Override
        public AdminReceipt[] newArray(int size) {
            return new AdminReceipt[size];
        }
    };

    public ArrayList<Receipt> getReceipts() {
        return receipts;
    }

    public void setReceipts(ArrayList<Receipt> receipts) {
        this.receipts = receipts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) { }
}
