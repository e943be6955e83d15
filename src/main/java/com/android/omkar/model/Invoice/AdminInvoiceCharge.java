package com.android.omkar.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * One charge line of an invoice, with quantity, rate, discount and the CGST, SGST and IGST rate
 * and amount pairs. All of it travels as one Parcelable, and the field order is shared between the
 * constructor and writeToParcel.
 */
public class AdminInvoiceCharge implements Parcelable {


    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("value")
    private float value;
    @a_2
    @c_2("qty")
    private float qty;
    @a_2
    @c_2("unit")
    private float unit;
    @a_2
    @c_2("rate")
    private float rate;
    @a_2
    @c_2("abatement")
    private float abatement;
    @a_2
    @c_2("discount")
    private float discount;
    @a_2
    @c_2("tax")
    private float tax;
    @a_2
    @c_2("cgst_rate")
    private float cgstRate;
    @a_2
    @c_2("cgst_amount")
    private float cgstAmount;
    @a_2
    @c_2("sgst_rate")
    private float sgstRate;
    @a_2
    @c_2("sgst_amount")
    private float sgstAmount;
    @a_2
    @c_2("igst_rate")
    private float igstRate;
    @a_2
    @c_2("igst_amount")
    private float igstAmount;

    /**
     * Order must mirror writeToParcel: the int id, the string name, then thirteen floats from
     * value to igstAmount. Because the floats all have the same type, a reordered read still
     * parses without error but puts amounts into the wrong fields.
     */
    protected AdminInvoiceCharge(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Values come back exactly as float values. No amount is recomputed from rate and quantity
        // here.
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
     * Required by the platform to rebuild charges, including the elements of typed lists of
     * charges.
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

    @Override
    public int describeContents() {
        return 0;
    }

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
