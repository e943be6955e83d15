package com.android.omkar.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Full booking details. It mixes plain fields, the fare breakup list, and nested objects that may
 * be null.
 */
public class Tpdetails {

@Expose
@SerializedName("booking_id")
private String bookingId;
@Expose
@SerializedName("booking_status")
private String bookingStatus;
@Expose
@SerializedName("cab_number")
private String cabNumber;
@Expose
@SerializedName("cab_type")
private String cabType;
@Expose
@SerializedName("car_model")
private String carModel;
@Expose
@SerializedName("crn")
private String crn;
@Expose
@SerializedName("date")
private String date;
/**
 * The coordinates are floats, about seven significant digits. A missing value reads as 0.0.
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
 * Kept as a String so formatting such as a leading "+" or zeros survives.
 */
@Expose
@SerializedName("driver_number")
private String driverNumber;
/**
 * An int, so an ETA that was never set reads as 0 and looks like "arriving now".
 */
@Expose
@SerializedName("eta")
private int eta;
/**
 * Starts as an empty list, but the setter can replace it with null. The getter returns the live
 * list, not a copy.
 */
@Expose
@SerializedName("fare_breakup")
private ArrayList<FareBreakup> fareBreakup = new ArrayList<FareBreakup>();
@Expose
@SerializedName("header")
private String header;
/**
 * An int balance, so any fraction is dropped and a missing value reads as 0.
 */
@Expose
@SerializedName("ola_money_balance")
private int olaMoneyBalance;
@Expose
@SerializedName("request_type")
private String requestType;
@Expose
@SerializedName("share_ride_url")
private String shareRideUrl;
@Expose
@SerializedName("status")
private String status;
@Expose
@SerializedName("text")
private String text;
/**
 * Its type, ThirdpartyTransaction_, has no fields, so this object carries no data beyond whether
 * it is null.
 */
@Expose
@SerializedName("thirdparty_transaction")
private ThirdpartyTransaction_ thirdpartyTransaction;
/**
 * This refers to the TripInfo in this package, which has payable_amount and wait_time, not the
 * auto-complete TripInfo.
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
* The cabNumber
*/
public String getCabNumber() {
return cabNumber;
}

/**
* 
* @param cabNumber
* The cab_number
*/
public void setCabNumber(String cabNumber) {
this.cabNumber = cabNumber;
}

/**
* 
* @return
* The cabType
*/
public String getCabType() {
return cabType;
}

/**
* 
* @param cabType
* The cab_type
*/
public void setCabType(String cabType) {
this.cabType = cabType;
}

/**
* 
* @return
* The carModel
*/
public String getCarModel() {
return carModel;
}

/**
* 
* @param carModel
* The car_model
*/
public void setCarModel(String carModel) {
this.carModel = carModel;
}

/**
* 
* @return
* The crn
*/
public String getCrn() {
return crn;
}

/**
* 
* @param crn
* The crn
*/
public void setCrn(String crn) {
this.crn = crn;
}

/**
* 
* @return
* The date
*/
public String getDate() {
return date;
}

/**
* 
* @param date
* The date
*/
public void setDate(String date) {
this.date = date;
}

/**
* 
* @return
* The driverLat
*/
public float getDriverLat() {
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
* The eta
*/
public int getEta() {
return eta;
}

/**
* 
* @param eta
* The eta
*/
public void setEta(int eta) {
this.eta = eta;
}

/**
* 
* @return
* The fareBreakup
*/
public ArrayList<FareBreakup> getFareBreakup() {
return fareBreakup;
}

/**
* 
* @param fareBreakup
* The fare_breakup
*/
public void setFareBreakup(ArrayList<FareBreakup> fareBreakup) {
this.fareBreakup = fareBreakup;
}

/**
* 
* @return
* The header
*/
public String getHeader() {
return header;
}

/**
* 
* @param header
* The header
*/
public void setHeader(String header) {
this.header = header;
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
* The shareRideUrl
*/
public String getShareRideUrl() {
return shareRideUrl;
}

/**
* 
* @param shareRideUrl
* The share_ride_url
*/
public void setShareRideUrl(String shareRideUrl) {
this.shareRideUrl = shareRideUrl;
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
* The text
*/
public String getText() {
return text;
}

/**
* 
* @param text
* The text
*/
public void setText(String text) {
this.text = text;
}

/**
* 
* @return
* The thirdpartyTransaction
*/
public ThirdpartyTransaction_ getThirdpartyTransaction() {
return thirdpartyTransaction;
}

/**
* 
* @param thirdpartyTransaction
* The thirdparty_transaction
*/
public void setThirdpartyTransaction(ThirdpartyTransaction_ thirdpartyTransaction) {
this.thirdpartyTransaction = thirdpartyTransaction;
}

/**
* 
* @return
* The tripInfo
*/
public TripInfo getTripInfo() {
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
