/*
 * Wraps the list of AdminInvoice objects that Gson reads from the admin_invoices key of a JSON
 * response. The list stays null when that key is missing, and getAdminInvoices hands back the
 * stored list itself rather than a copy.
 */
package com.android.omkar.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoiceList implements Parcelable{


    @Expose
    @SerializedName("admin_invoices")
    private ArrayList<AdminInvoice> adminInvoices = null;

    protected InvoiceList(Parcel in) {
    }

    /**
     * Android uses this field to create instances from a Parcel, and each one goes through the
     * Parcel constructor.
     */
    public static final Creator<InvoiceList> CREATOR = new Creator<InvoiceList>() {
        @Override
        public InvoiceList createFromParcel(Parcel in) {
            return new InvoiceList(in);
        }

        @Override
        public InvoiceList[] newArray(int size) {
            return new InvoiceList[size];
        }
    };

    public ArrayList<AdminInvoice> getAdminInvoices() {
        return adminInvoices;
    }

    public void setAdminInvoices(ArrayList<AdminInvoice> adminInvoices) {
        this.adminInvoices = adminInvoices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
