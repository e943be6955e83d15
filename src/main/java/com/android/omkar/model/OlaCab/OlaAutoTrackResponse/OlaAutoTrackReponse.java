package com.android.omkar.model.OlaCab.OlaAutoTrackResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tracking snapshot for a booking. Its position and contact fields are all plain values with no
 * checks on format or range.
 */
public class OlaAutoTrackReponse {

@Expose
@SerializedName("booking_id")
private String bookingId;
@Expose
@SerializedName("booking_status")
private String bookingStatus;
@Expose
@SerializedName("distance")
private Distance distance;
/**
 * Stored as a float, which keeps only about seven significant digits. A value like 19.0760900 may
 * read back as 19.07609 or slightly off, enough to shift a map marker by a few metres.
 */
@Expose
@SerializedName("driver_lat")
private float driverLat;
@Expose
@SerializedName("driver_lng")
private float driverLng;
@Expose
@SerializedName("driver_name")
private String driverName;
/**
 * The number is a String, so leading zeros and a "+" prefix are kept. Do not turn it into a
 * numeric type.
 */
@Expose
@SerializedName("driver_number")
private String driverNumber;
/**
 * Duration and Distance are nested objects and stay null until set.
 */
@Expose
@SerializedName("duration")
private Duration duration;
@Expose
@SerializedName("request_type")
private String requestType;
@Expose
@SerializedName("status")
private String status;
@Expose
@SerializedName("vehicle_number")
private String vehicleNumber;
@Expose
@SerializedName("vehicle_type")
private String vehicleType;

/**
* 
* @return
* The bookingId
*/
public String getBookingId() {
return bookingId;
}

/**
* 
* @param bookingId
* The booking_id
*/
public void setBookingId(String bookingId) {
this.bookingId = bookingId;
}

/**
* 
* @return
* The bookingStatus
*/
public String getBookingStatus() {
return bookingStatus;
}

/**
* 
* @param bookingStatus
* The booking_status
*/
public void setBookingStatus(String bookingStatus) {
this.bookingStatus = bookingStatus;
}

/**
* 
* @return
* The distance
*/
public Distance getDistance() {
return distance;
}

/**
* 
* @param distance
* The distance
*/
public void setDistance(Distance distance) {
this.distance = distance;
}

/**
* 
* @return
* The driverLat
*/
public float getDriverLat() {
// When nothing was set this returns 0.0, a real coordinate, so a missing position is not obvious
// from the value.
return driverLat;
}

/**
* 
* @param driverLat
* The driver_lat
*/
public void setDriverLat(float driverLat) {
this.driverLat = driverLat;
}

/**
* 
* @return
* The driverLng
*/
public float getDriverLng() {
return driverLng;
}

/**
* 
* @param driverLng
* The driver_lng
*/
public void setDriverLng(float driverLng) {
this.driverLng = driverLng;
}

/**
* 
* @return
* The driverName
*/
public String getDriverName() {
return driverName;
}

/**
* 
* @param driverName
* The driver_name
*/
public void setDriverName(String driverName) {
this.driverName = driverName;
}

/**
* 
* @return
* The driverNumber
*/
public String getDriverNumber() {
return driverNumber;
}

/**
* 
* @param driverNumber
* The driver_number
*/
public void setDriverNumber(String driverNumber) {
this.driverNumber = driverNumber;
}

/**
* 
* @return
* The duration
*/
public Duration getDuration() {
return duration;
}

/**
* 
* @param duration
* The duration
*/
public void setDuration(Duration duration) {
this.duration = duration;
}

/**
* 
* @return
* The requestType
*/
public String getRequestType() {
return requestType;
}

/**
* 
* @param requestType
* The request_type
*/
public void setRequestType(String requestType) {
this.requestType = requestType;
}

/**
* 
* @return
* The status
*/
public String getStatus() {
return status;
}

/**
* 
* @param status
* The status
*/
public void setStatus(String status) {
this.status = status;
}

/**
* 
* @return
* The vehicleNumber
*/
public String getVehicleNumber() {
return vehicleNumber;
}

/**
* 
* @param vehicleNumber
* The vehicle_number
*/
public void setVehicleNumber(String vehicleNumber) {
this.vehicleNumber = vehicleNumber;
}

/**
* 
* @return
* The vehicleType
*/
public String getVehicleType() {
return vehicleType;
}

/**
* 
* @param vehicleType
* The vehicle_type
*/
public void setVehicleType(String vehicleType) {
this.vehicleType = vehicleType;
}

}
