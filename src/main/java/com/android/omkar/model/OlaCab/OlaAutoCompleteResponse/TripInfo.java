package com.android.omkar.model.OlaCab.OlaAutoCompleteResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Trip figures for the auto-complete response. It shares its name with OlaDetailModel.TripInfo but
 * has billing and night-charge fields and no payable amount.
 */
public class TripInfo {

/**
 * The money fields are ints, so any fraction is lost. A missing value reads as 0, the same as a
 * real zero amount.
 */
@Expose
@SerializedName("advance")
private int advance;
@Expose
@SerializedName("amount")
private int amount;
/**
 * The boolean fields default to false, so "unset" and "false" look the same.
 */
@Expose
@SerializedName("billing_enabled")
private boolean billingEnabled;
@Expose
@SerializedName("cash_paid")
private int cashPaid;
@Expose
@SerializedName("convenience_charge")
private int convenienceCharge;
@Expose
@SerializedName("discount")
private int discount;
@Expose
@SerializedName("distance")
private Distance distance;
/**
 * The ratio is kept as a String, not a number. Code that multiplies with it must parse it first
 * and handle null or text that is not a number.
 */
@Expose
@SerializedName("night_charge_ratio")
private String nightChargeRatio;
@Expose
@SerializedName("night_charges_applied")
private boolean nightChargesApplied;
@Expose
@SerializedName("ride_time")
private RideTime rideTime;

/**
* 
* @return
* The advance
*/
public int getAdvance() {
return advance;
}

/**
* 
* @param advance
* The advance
*/
public void setAdvance(int advance) {
this.advance = advance;
}

/**
* 
* @return
* The amount
*/
public int getAmount() {
return amount;
}

/**
* 
* @param amount
* The amount
*/
public void setAmount(int amount) {
this.amount = amount;
}

/**
* 
* @return
* The billingEnabled
*/
public boolean isBillingEnabled() {
return billingEnabled;
}

/**
* 
* @param billingEnabled
* The billing_enabled
*/
public void setBillingEnabled(boolean billingEnabled) {
this.billingEnabled = billingEnabled;
}

/**
* 
* @return
* The cashPaid
*/
public int getCashPaid() {
return cashPaid;
}

/**
* 
* @param cashPaid
* The cash_paid
*/
public void setCashPaid(int cashPaid) {
this.cashPaid = cashPaid;
}

/**
* 
* @return
* The convenienceCharge
*/
public int getConvenienceCharge() {
return convenienceCharge;
}

/**
* 
* @param convenienceCharge
* The convenience_charge
*/
public void setConvenienceCharge(int convenienceCharge) {
this.convenienceCharge = convenienceCharge;
}

/**
* 
* @return
* The discount
*/
public int getDiscount() {
return discount;
}

/**
* 
* @param discount
* The discount
*/
public void setDiscount(int discount) {
this.discount = discount;
}

/**
* 
* @return
* The distance
*/
public Distance getDistance() {
// Distance and RideTime are references and stay null until set, so check them before use.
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
* The nightChargeRatio
*/
public String getNightChargeRatio() {
return nightChargeRatio;
}

/**
* 
* @param nightChargeRatio
* The night_charge_ratio
*/
public void setNightChargeRatio(String nightChargeRatio) {
this.nightChargeRatio = nightChargeRatio;
}

/**
* 
* @return
* The nightChargesApplied
*/
public boolean isNightChargesApplied() {
return nightChargesApplied;
}

/**
* 
* @param nightChargesApplied
* The night_charges_applied
*/
public void setNightChargesApplied(boolean nightChargesApplied) {
this.nightChargesApplied = nightChargesApplied;
}

/**
* 
* @return
* The rideTime
*/
public RideTime getRideTime() {
return rideTime;
}

/**
* 
* @param rideTime
* The ride_time
*/
public void setRideTime(RideTime rideTime) {
this.rideTime = rideTime;
}

}
