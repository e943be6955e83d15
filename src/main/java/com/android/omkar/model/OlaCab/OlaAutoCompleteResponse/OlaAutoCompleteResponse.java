package com.android.omkar.model.OlaCab.OlaAutoCompleteResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one booking's state and trip data. Every field starts unset, so the reference fields stay
 * null and the numeric ones stay 0 until set.
 */
public class OlaAutoCompleteResponse {

@Expose
@SerializedName("booking_id")
private String bookingId;
@Expose
@SerializedName("booking_status")
private String bookingStatus;
/**
 * This is an int, so a balance that was never set reads as 0 and cannot be told apart from a real
 * zero.
 */
@Expose
@SerializedName("ola_money_balance")
private int olaMoneyBalance;
@Expose
@SerializedName("pickup_time")
private String pickupTime;
@Expose
@SerializedName("request_type")
private String requestType;
@Expose
@SerializedName("status")
private String status;
/**
 * This is the TripInfo from this package, not the one in OlaDetailModel, which has a different set
 * of fields.
 */
@Expose
@SerializedName("trip_info")
private TripInfo tripInfo;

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
* The olaMoneyBalance
*/
public int getOlaMoneyBalance() {
return olaMoneyBalance;
}

/**
* 
* @param olaMoneyBalance
* The ola_money_balance
*/
public void setOlaMoneyBalance(int olaMoneyBalance) {
this.olaMoneyBalance = olaMoneyBalance;
}

/**
* 
* @return
* The pickupTime
*/
public String getPickupTime() {
return pickupTime;
}

/**
* 
* @param pickupTime
* The pickup_time
*/
public void setPickupTime(String pickupTime) {
this.pickupTime = pickupTime;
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
* The tripInfo
*/
public TripInfo getTripInfo() {
// Returns the stored object itself, so changes made through it show up here. Callers must check
// for null before reading it.
return tripInfo;
}

/**
* 
* @param tripInfo
* The trip_info
*/
public void setTripInfo(TripInfo tripInfo) {
this.tripInfo = tripInfo;
}

}
