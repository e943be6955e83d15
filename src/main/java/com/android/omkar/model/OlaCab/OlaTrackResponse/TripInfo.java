/*
 * Holds the money and trip figures that Gson reads from the trip_info object, matching each field
 * to the key in its @SerializedName. The four amounts are ints, so each missing key reads as 0 and
 * cannot be told apart from a real zero. WaitTime and Distance_Trip stay null when their keys are
 * absent. No method relates the amounts to each other: payableAmount is taken as sent, not worked
 * out from amount, discount and advance.
 */
package com.android.omkar.model.OlaCab.OlaTrackResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripInfo {

    @SerializedName("discount")
    @Expose
    private int discount;
    @SerializedName("advance")
    @Expose
    private int advance;
    @SerializedName("wait_time")
    @Expose
    private WaitTime waitTime;
    /**
     * A fractional value such as 12.5 cannot be stored in an int, so Gson fails the parse instead
     * of rounding.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("distance")
    @Expose
    private Distance_Trip distance;
    @SerializedName("payable_amount")
    @Expose
    private int payableAmount;

    /**
     * 
     * @return
     *     The discount
     */
    public int getDiscount() {
        return discount;
    }

    /**
     * 
     * @param discount
     *     The discount
     */
    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * 
     * @return
     *     The advance
     */
    public int getAdvance() {
        return advance;
    }

    /**
     * 
     * @param advance
     *     The advance
     */
    public void setAdvance(int advance) {
        this.advance = advance;
    }

    /**
     * 
     * @return
     *     The waitTime
     */
    public WaitTime getWaitTime() {
        // Null when wait_time is missing from the JSON, so check it before use.
        return waitTime;
    }

    /**
     * 
     * @param waitTime
     *     The wait_time
     */
    public void setWaitTime(WaitTime waitTime) {
        this.waitTime = waitTime;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The distance
     */
    public Distance_Trip getDistance() {
        // Null when the distance key is absent, like the other nested object.
        return distance;
    }

    /**
     * 
     * @param distance
     *     The distance
     */
    public void setDistance(Distance_Trip distance) {
        this.distance = distance;
    }

    /**
     * 
     * @return
     *     The payableAmount
     */
    public int getPayableAmount() {
        return payableAmount;
    }

    /**
     * 
     * @param payableAmount
     *     The payable_amount
     */
    public void setPayableAmount(int payableAmount) {
        this.payableAmount = payableAmount;
    }
}
