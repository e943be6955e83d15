package com.android.omkar.model.OlaCab.OlaDetailModel;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Trip figures for booking details. All amounts are ints and read 0 when unset.
 */
public class TripInfo {

@a_2
@c_2("advance")
private int advance;
@a_2
@c_2("amount")
private int amount;
@a_2
@c_2("discount")
private int discount;
@a_2
@c_2("distance")
private Distance distance;
/**
 * Stored as a separate value, never computed from amount, advance or discount, so it is not kept
 * in step with them.
 */
@a_2
@c_2("payable_amount")
private int payableAmount;
/**
 * WaitTime and Distance stay null until set.
 */
@a_2
@c_2("wait_time")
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
