/*
 * Gson fills this class from the price_details object of the JSON reply, matching each field to
 * the key in its @SerializedName. Tax, toll and discount value are floats, while fare and discount
 * percentage are ints, so the two groups accept different numbers. No method combines them, and
 * any total or discounted fare must be worked out by the caller.
 */
package com.android.omkar.model.OlaCab.ShareTrackResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceDetails {

    /**
     * Float fields take whole or fractional JSON numbers; a missing key leaves 0.0f.
     */
    @SerializedName("service_tax")
    @Expose
    private float serviceTax;
    @SerializedName("toll_charges")
    @Expose
    private float tollCharges;
    /**
     * Read as an int, so a fractional percentage such as 7.5 makes Gson fail the parse; a missing
     * key leaves 0.
     */
    @SerializedName("discount_percentage")
    @Expose
    private int discountPercentage;
    /**
     * Same int rule as the discount percentage: a fraction fails the parse and a missing key gives
     * 0.
     */
    @SerializedName("fare")
    @Expose
    private int fare;
    @SerializedName("discount_value")
    @Expose
    private float discountValue;

    /**
     * 
     * @return
     *     The serviceTax
     */
    public float getServiceTax() {
        return serviceTax;
    }

    /**
     * 
     * @param serviceTax
     *     The service_tax
     */
    public void setServiceTax(float serviceTax) {
        this.serviceTax = serviceTax;
    }

    /**
     * 
     * @return
     *     The tollCharges
     */
    public float getTollCharges() {
        return tollCharges;
    }

    /**
     * 
     * @param tollCharges
     *     The toll_charges
     */
    public void setTollCharges(float tollCharges) {
        this.tollCharges = tollCharges;
    }

    /**
     * 
     * @return
     *     The discountPercentage
     */
    public int getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * 
     * @param discountPercentage
     *     The discount_percentage
     */
    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * 
     * @return
     *     The fare
     */
    public int getFare() {
        return fare;
    }

    /**
     * 
     * @param fare
     *     The fare
     */
    public void setFare(int fare) {
        this.fare = fare;
    }

    /**
     * 
     * @return
     *     The discountValue
     */
    public float getDiscountValue() {
        return discountValue;
    }

    /**
     * 
     * @param discountValue
     *     The discount_value
     */
    public void setDiscountValue(float discountValue) {
        this.discountValue = discountValue;
    }
}
