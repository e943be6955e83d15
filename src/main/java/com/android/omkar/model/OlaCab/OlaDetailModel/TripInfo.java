package com.android.omkar.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Trip figures for booking details. All amounts are ints and read 0 when unset.
 */
public class TripInfo {

@Expose
@SerializedName("advance")
private int advance;
@Expose
@SerializedName("amount")
private int amount;
@Expose
@SerializedName("discount")
private int discount;
@Expose
@SerializedName("distance")
private Distance distance;
/**
 * Stored as a separate value, never computed from amount, advance or discount, so it is not kept
 * in step with them.
 */
@Expose
@SerializedName("payable_amount")
private int payableAmount;
/**
 * WaitTime and Distance stay null until set.
 */
@Expose
@SerializedName("wait_time")
private WaitTime waitTime;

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
* The payableAmount
*/
public int getPayableAmount() {
return payableAmount;
}

/**
* 
* @param payableAmount
* The payable_amount
*/
public void setPayableAmount(int payableAmount) {
this.payableAmount = payableAmount;
}

/**
* 
* @return
* The waitTime
*/
public WaitTime getWaitTime() {
return waitTime;
}

/**
* 
* @param waitTime
* The wait_time
*/
public void setWaitTime(WaitTime waitTime) {
this.waitTime = waitTime;
}

}
