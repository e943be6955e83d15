/*
 * Gson maps each JSON key named in @SerializedName onto one field of this class. The fields hold
 * booking, driver, vehicle, location, price and route data. Plain strings and floats sit beside
 * nested objects (DropLocation, PickupLocation, Duration, PriceDetails, Distance) and two arrays.
 * The route array is read into typed Route elements; passengers is read into untyped Objects. No
 * method checks or derives anything: each getter returns the stored value and each setter
 * overwrites it, so the object reflects the last parse or setter call. Every field carries
 * @Expose, so Gson reads the same fields whether or not it is built to require that annotation.
 */
package com.android.omkar.model.OlaCab.ShareTrackResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShareTrackResponse {

    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    @SerializedName("promotional_message")
    @Expose
    private String promotionalMessage;
    @SerializedName("driver_image_url")
    @Expose
    private String driverImageUrl;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    /**
     * Nested objects such as this one stay null when their key is missing, so check them before
     * reading coordinates or other parts.
     */
    @SerializedName("drop_location")
    @Expose
    private DropLocation dropLocation;
    @SerializedName("duration")
    @Expose
    private Duration duration;
    @SerializedName("pickup_location")
    @Expose
    private PickupLocation pickupLocation;
    /**
     * Request type, booking status and status are separate strings taken as sent; nothing here
     * checks them against a fixed set of values or against each other.
     */
    @SerializedName("request_type")
    @Expose
    private String requestType;
    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;
    @SerializedName("vehicle_number")
    @Expose
    private String vehicleNumber;
    /**
     * Kept as text, so a leading plus sign or leading zeros inside the JSON string stay as sent.
     */
    @SerializedName("driver_number")
    @Expose
    private String driverNumber;
    /**
     * A float keeps about seven significant digits, so a longitude near 73 degrees is held only to
     * steps of about 0.000008 degrees. A missing key leaves 0.0f.
     */
    @SerializedName("driver_lng")
    @Expose
    private float driverLng;
    @SerializedName("driver_lat")
    @Expose
    private float driverLat;
    /**
     * Null when the reply has no price_details, so fare reads through getPriceDetails need a null
     * check.
     */
    @SerializedName("price_details")
    @Expose
    private PriceDetails priceDetails;
    /**
     * A missing rating reads as 0.0f, the same as a real zero rating.
     */
    @SerializedName("driver_rating")
    @Expose
    private float driverRating;
    /**
     * Declared with element type Object, so Gson gives back its generic forms (maps for JSON
     * objects, doubles for numbers, strings, lists) and callers must cast or convert each entry.
     * It starts empty, so a reply without passengers gives an empty list.
     */
    @SerializedName("passengers")
    @Expose
    private ArrayList<Object> passengers = new ArrayList<Object>();
    @SerializedName("share_ride_url")
    @Expose
    private String shareRideUrl;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    @SerializedName("distance")
    @Expose
    private Distance distance;
    /**
     * Starts as an empty list, and Gson builds the object through its no-argument constructor, so
     * a reply without route gives an empty list rather than null.
     */
    @SerializedName("route")
    @Expose
    private ArrayList<Route> route = new ArrayList<Route>();

    /**
     * 
     * @return
     *     The bookingId
     */
    public String getBookingId() {
        return bookingId;
    }

    /**
     * 
     * @param bookingId
     *     The booking_id
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * 
     * @return
     *     The promotionalMessage
     */
    public String getPromotionalMessage() {
        return promotionalMessage;
    }

    /**
     * 
     * @param promotionalMessage
     *     The promotional_message
     */
    public void setPromotionalMessage(String promotionalMessage) {
        this.promotionalMessage = promotionalMessage;
    }

    /**
     * 
     * @return
     *     The driverImageUrl
     */
    public String getDriverImageUrl() {
        return driverImageUrl;
    }

    /**
     * 
     * @param driverImageUrl
     *     The driver_image_url
     */
    public void setDriverImageUrl(String driverImageUrl) {
        this.driverImageUrl = driverImageUrl;
    }

    /**
     * 
     * @return
     *     The driverName
     */
    public String getDriverName() {
        return driverName;
    }

    /**
     * 
     * @param driverName
     *     The driver_name
     */
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * 
     * @return
     *     The dropLocation
     */
    public DropLocation getDropLocation() {
        // Returns null when drop_location was absent from the parsed JSON.
        return dropLocation;
    }

    /**
     * 
     * @param dropLocation
     *     The drop_location
     */
    public void setDropLocation(DropLocation dropLocation) {
        this.dropLocation = dropLocation;
    }

    /**
     * 
     * @return
     *     The duration
     */
    public Duration getDuration() {
        return duration;
    }

    /**
     * 
     * @param duration
     *     The duration
     */
    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    /**
     * 
     * @return
     *     The pickupLocation
     */
    public PickupLocation getPickupLocation() {
        // Returns null when pickup_location was absent from the parsed JSON.
        return pickupLocation;
    }

    /**
     * 
     * @param pickupLocation
     *     The pickup_location
     */
    public void setPickupLocation(PickupLocation pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    /**
     * 
     * @return
     *     The requestType
     */
    public String getRequestType() {
        return requestType;
    }

    /**
     * 
     * @param requestType
     *     The request_type
     */
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * 
     * @return
     *     The bookingStatus
     */
    public String getBookingStatus() {
        return bookingStatus;
    }

    /**
     * 
     * @param bookingStatus
     *     The booking_status
     */
    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    /**
     * 
     * @return
     *     The vehicleNumber
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * 
     * @param vehicleNumber
     *     The vehicle_number
     */
    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * 
     * @return
     *     The driverNumber
     */
    public String getDriverNumber() {
        return driverNumber;
    }

    /**
     * 
     * @param driverNumber
     *     The driver_number
     */
    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    /**
     * 
     * @return
     *     The driverLng
     */
    public float getDriverLng() {
        return driverLng;
    }

    /**
     * 
     * @param driverLng
     *     The driver_lng
     */
    public void setDriverLng(float driverLng) {
        this.driverLng = driverLng;
    }

    /**
     * 
     * @return
     *     The driverLat
     */
    public float getDriverLat() {
        return driverLat;
    }

    /**
     * 
     * @param driverLat
     *     The driver_lat
     */
    public void setDriverLat(float driverLat) {
        this.driverLat = driverLat;
    }

    /**
     * 
     * @return
     *     The priceDetails
     */
    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    /**
     * 
     * @param priceDetails
     *     The price_details
     */
    public void setPriceDetails(PriceDetails priceDetails) {
        this.priceDetails = priceDetails;
    }

    /**
     * 
     * @return
     *     The driverRating
     */
    public float getDriverRating() {
        return driverRating;
    }

    /**
     * 
     * @param driverRating
     *     The driver_rating
     */
    public void setDriverRating(float driverRating) {
        this.driverRating = driverRating;
    }

    /**
     * 
     * @return
     *     The passengers
     */
    public ArrayList<Object> getPassengers() {
        // Returns the live list, not a copy, so changes made by the caller show up in this object.
        return passengers;
    }

    /**
     * 
     * @param passengers
     *     The passengers
     */
    public void setPassengers(ArrayList<Object> passengers) {
        // Stores the reference as given; null here makes getPassengers return null.
        this.passengers = passengers;
    }

    /**
     * 
     * @return
     *     The shareRideUrl
     */
    public String getShareRideUrl() {
        return shareRideUrl;
    }

    /**
     * 
     * @param shareRideUrl
     *     The share_ride_url
     */
    public void setShareRideUrl(String shareRideUrl) {
        this.shareRideUrl = shareRideUrl;
    }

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
     *     The vehicleType
     */
    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * 
     * @param vehicleType
     *     The vehicle_type
     */
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * 
     * @return
     *     The distance
     */
    public Distance getDistance() {
        return distance;
    }

    /**
     * 
     * @param distance
     *     The distance
     */
    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    /**
     * 
     * @return
     *     The route
     */
    public ArrayList<Route> getRoute() {
        // Returns the live route list; edits by the caller change this response.
        return route;
    }

    /**
     * 
     * @param route
     *     The route
     */
    public void setRoute(ArrayList<Route> route) {
        // Stores the reference as given, so passing null replaces the empty default with null.
        this.route = route;
    }
}
