package com.android.omkar.model.OSR.Appointments;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Not Parcelable, so it cannot be put into a parcel as it stands.
 */
public class CanCancel {
    @a_2
    @c_2("amount")
    private int amount;
    /**
     * Held as Object, so its runtime type is not fixed here and callers must check it before doing
     * arithmetic with amount.
     */
    @a_2
    @c_2("return_percentage")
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
