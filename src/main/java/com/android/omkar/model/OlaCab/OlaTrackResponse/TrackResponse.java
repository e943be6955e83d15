/*
 * Gson maps a JSON reply onto this class, one field for each key named in @SerializedName. The
 * reply carries booking, status, driver position and fare data. Nested objects go into TripInfo,
 * Distance and Duration, and the fare_breakup array becomes a list of FareBreakup rows. No method
 * computes or checks anything: each getter returns its stored value and each setter overwrites it,
 * so the object holds whatever the last parse or setter left. Every field carries @Expose, so Gson
 * reads the same fields whether or not it is built to require that annotation.
 */
package com.android.omkar.model.OlaCab.OlaTrackResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrackResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("trip_info")
    @Expose
    private TripInfo tripInfo;
    /**
     * Starts as an empty list. Gson builds this class through its no-argument constructor, so a
     * reply without fare_breakup gives an empty list rather than null.
     */
    @SerializedName("fare_breakup")
    @Expose
    private ArrayList<FareBreakup> fareBreakup = new ArrayList<FareBreakup>();
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    /**
     * A float keeps about seven significant digits, so a coordinate near 19 degrees is held only
     * to steps of about 0.000002 degrees. A missing key leaves 0.0f.
     */
    @SerializedName("driver_lat")
    @Expose
    private float driverLat;
    @SerializedName("driver_lng")
    @Expose
    private float driverLng;
    @SerializedName("share_ride_url")
    @Expose
    private String shareRideUrl;
    @SerializedName("distance")
    @Expose
    private Distance distance;
    @SerializedName("duration")
    @Expose
    private Duration duration;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    /**
     * A missing key leaves 0. A fractional number under this key cannot be read into an int, and
     * Gson fails the whole parse instead of rounding.
     */
    @SerializedName("ola_money_balance")
    @Expose
    private int olaMoneyBalance;
    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The header
     */
    public String getHeader() {
        return header;
    }

    /**
     * 
     * @param header
     *     The header
     */
    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * 
     * @return
     *     The text
     */
    public String getText() {
        return text;
    }

    /**
     * 
     * @param text
     *     The text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 
     * @return
     *     The tripInfo
     */
    public TripInfo getTripInfo() {
        // Null when the reply has no trip_info key, so check it before reading amounts from it.
        return tripInfo;
    }

    /**
     * 
     * @param tripInfo
     *     The trip_info
     */
    public void setTripInfo(TripInfo tripInfo) {
        this.tripInfo = tripInfo;
    }

    /**
     * 
     * @return
     *     The fareBreakup
     */
    public ArrayList<FareBreakup> getFareBreakup() {
        // Returns the live list, not a copy, so adding or removing rows changes this response.
        return fareBreakup;
    }

    /**
     * 
     * @param fareBreakup
     *     The fare_breakup
     */
    public void setFareBreakup(ArrayList<FareBreakup> fareBreakup) {
        // Stores the reference as given; passing null makes later getFareBreakup calls return null
        // instead of an empty list.
        this.fareBreakup = fareBreakup;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public float getDriverLat() {
        return driverLat;
    }

    public void setDriverLat(float driverLat) {
        this.driverLat = driverLat;
    }

    public float getDriverLng() {
        return driverLng;
    }

    public void setDriverLng(float driverLng) {
        this.driverLng = driverLng;
    }

    public String getShareRideUrl() {
        return shareRideUrl;
    }

    public void setShareRideUrl(String shareRideUrl) {
        this.shareRideUrl = shareRideUrl;
    }

    public Distance getDistance() {
        return distance;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public int getOlaMoneyBalance() {
        return olaMoneyBalance;
    }

    public void setOlaMoneyBalance(int olaMoneyBalance) {
        this.olaMoneyBalance = olaMoneyBalance;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }
}
