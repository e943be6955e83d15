/*
 * Holds one charge line of an invoice, filled by Gson from the JSON keys in each @SerializedName:
 * its name, quantity, rate and deductions, plus the cgst, sgst and igst rates and amounts. Every
 * number except id is a float and is stored as received. No method here derives an amount from a
 * rate or a total from the lines. Parceling writes the fifteen fields in a fixed order in
 * writeToParcel and reads them back in that order in the Parcel constructor, which CREATOR calls.
 */
package com.android.omkar.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminInvoiceCharge implements Parcelable {


    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Each number is a float, which holds about seven significant digits. A JSON value of
     * 12345678.9 is stored as 12345679, so large values lose their fractional part.
     */
    @Expose
    @SerializedName("value")
    private float value;
    @Expose
    @SerializedName("qty")
    private float qty;
    @Expose
    @SerializedName("unit")
    private float unit;
    @Expose
    @SerializedName("rate")
    private float rate;
    @Expose
    @SerializedName("abatement")
    private float abatement;
    @Expose
    @SerializedName("discount")
    private float discount;
    /**
     * tax, the three rate fields and the three amount fields are independent values. Changing a
     * rate through its setter leaves the matching amount unchanged.
     */
    @Expose
    @SerializedName("tax")
    private float tax;
    @Expose
    @SerializedName("cgst_rate")
    private float cgstRate;
    @Expose
    @SerializedName("cgst_amount")
    private float cgstAmount;
    @Expose
    @SerializedName("sgst_rate")
    private float sgstRate;
    @Expose
    @SerializedName("sgst_amount")
    private float sgstAmount;
    @Expose
    @SerializedName("igst_rate")
    private float igstRate;
    @Expose
    @SerializedName("igst_amount")
    private float igstAmount;

    /**
     * Reads in exactly the order writeToParcel writes: an int, a string, then thirteen floats. A
     * Parcel carries no field names, so a float read with readInt or out of place would shift
     * every later field onto its neighbour's value.
     */
    protected AdminInvoiceCharge(Parcel in) {
        id = in.readInt();
        name = in.readString();
        value = in.readFloat();
        qty = in.readFloat();
        unit = in.readFloat();
        rate = in.readFloat();
        abatement = in.readFloat();
        discount = in.readFloat();
        tax = in.readFloat();
        cgstRate = in.readFloat();
        cgstAmount = in.readFloat();
        sgstRate = in.readFloat();
        sgstAmount = in.readFloat();
        igstRate = in.readFloat();
        igstAmount = in.readFloat();
    }

    /**
     * Required by Android under this exact name to rebuild charges from a Parcel, including
     * charges written as typed lists.
     */
    public static final Creator<AdminInvoiceCharge> CREATOR = new Creator<AdminInvoiceCharge>() {
        @Override
        public AdminInvoiceCharge createFromParcel(Parcel in) {
            return new AdminInvoiceCharge(in);
        }

        @Override
        public AdminInvoiceCharge[] newArray(int size) {
            return new AdminInvoiceCharge[size];
        }
    };

    public float getAbatement() {
        return abatement;
    }

    public float getCgstAmount() {
        return cgstAmount;
    }

    public float getCgstRate() {
        return cgstRate;
    }

    public float getDiscount() {
        return discount;
    }

    public int getId() {
        return id;
    }

    public float getIgstAmount() {
        return igstAmount;
    }

    public float getIgstRate() {
        return igstRate;
    }

    public String getName() {
        return name;
    }

    public float getQty() {
        return qty;
    }

    public float getRate() {
        return rate;
    }

    public float getSgstAmount() {
        return sgstAmount;
    }

    public float getSgstRate() {
        return sgstRate;
    }

    public float getTax() {
        return tax;
    }

    public float getUnit() {
        return unit;
    }

    public float getValue() {
        return value;
    }

    public void setAbatement(float abatement) {
        this.abatement = abatement;
    }

    public void setCgstAmount(float cgstAmount) {
        this.cgstAmount = cgstAmount;
    }

    public void setCgstRate(float cgstRate) {
        this.cgstRate = cgstRate;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIgstAmount(float igstAmount) {
        this.igstAmount = igstAmount;
    }

    public void setIgstRate(float igstRate) {
        this.igstRate = igstRate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQty(float qty) {
        this.qty = qty;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setSgstAmount(float sgstAmount) {
        this.sgstAmount = sgstAmount;
    }

    public void setSgstRate(float sgstRate) {
        this.sgstRate = sgstRate;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public void setUnit(float unit) {
        this.unit = unit;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract with the Parcel constructor. A field added to one must
     * be added to the other at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeFloat(value);
        dest.writeFloat(qty);
        dest.writeFloat(unit);
        dest.writeFloat(rate);
        dest.writeFloat(abatement);
        dest.writeFloat(discount);
        dest.writeFloat(tax);
        dest.writeFloat(cgstRate);
        dest.writeFloat(cgstAmount);
        dest.writeFloat(sgstRate);
        dest.writeFloat(sgstAmount);
        dest.writeFloat(igstRate);
        dest.writeFloat(igstAmount);
    }
}
