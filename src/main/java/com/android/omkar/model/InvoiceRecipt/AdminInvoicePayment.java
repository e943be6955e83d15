/*
 * Holds one payment record with amount, mode, transaction number and note, filled by Gson from
 * JSON. It is parcelled as an int, a float and three strings in that fixed order, which the Parcel
 * constructor reads back identically.
 */
package com.android.omkar.model.InvoiceRecipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminInvoicePayment implements Parcelable {
    /**
     * amount is a float, so Gson narrows the JSON number to single precision. A value such as
     * 1234567.89 is stored as 1234567.875, and the parcel carries that narrowed value.
     */
    @Expose
    @SerializedName("amount")
    private float amount;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("transaction_number")
    private String transactionNumber;

    /**
     * Reads id with readInt and amount with readFloat before the strings, exactly as writeToParcel
     * writes them. Reading in any other order would reinterpret the bytes.
     */
    protected AdminInvoicePayment(Parcel in) {
        id = in.readInt();
        amount = in.readFloat();
        mode = in.readString();
        transactionNumber = in.readString();
        note = in.readString();
    }

    public static final Creator<AdminInvoicePayment> CREATOR = new Creator<AdminInvoicePayment>() {
        @Override
        public AdminInvoicePayment createFromParcel(Parcel in) {
            return new AdminInvoicePayment(in);
        }

        @Override
        public AdminInvoicePayment[] newArray(int size) {
            return new AdminInvoicePayment[size];
        }
    };

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeFloat(amount);
        dest.writeString(mode);
        dest.writeString(transactionNumber);
        dest.writeString(note);
    }
}
