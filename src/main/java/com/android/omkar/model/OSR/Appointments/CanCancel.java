/*
 * Gson model for cancellation data from an amount key and a return_percentage key. It has no
 * Parcelable support, unlike the other models here.
 */
package com.android.omkar.model.OSR.Appointments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CanCancel {
    @Expose
    @SerializedName("amount")
    private int amount;
    @Expose
    @SerializedName("return_percentage")
    private Object returnPercentage;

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
