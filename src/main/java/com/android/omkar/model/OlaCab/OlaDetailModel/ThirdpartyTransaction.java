package com.android.omkar.model.OlaCab.OlaDetailModel;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * One third-party transaction. The amount here is a String, unlike the int amounts in TripInfo.
 */
public class ThirdpartyTransaction {

/**
 * Since it is a String, it must be parsed before doing any arithmetic, and it may be null or not a
 * number.
 */
@a_2
@c_2("amount")
private String amount;
/**
 * The timestamps are raw Strings. No format is checked or parsed here.
 */
@a_2
@c_2("created_at")
private String createdAt;
@a_2
@c_2("deliverylabel")
private String deliverylabel;
/**
 * The int ids read 0 when they were never set.
 */
@a_2
@c_2("id")
private int id;
@a_2
@c_2("paymentmethod")
private String paymentmethod;
@a_2
@c_2("paymenttext")
private String paymenttext;
@a_2
@c_2("thirdparty")
private Thirdparty thirdparty;
@a_2
@c_2("thirdparty_id")
private int thirdpartyId;
/**
 * Holds the booking details for this transaction. It is null until set.
 */
@a_2
@c_2("tpdetails")
private Tpdetails tpdetails;
@a_2
@c_2("tptransactionid")
private String tptransactionid;
@a_2
@c_2("updated_at")
private String updatedAt;

/**
* 
* @return
* The amount
*/
public String getAmount() {
return amount;
}

/**
* 
* @param amount
* The amount
*/
public void setAmount(String amount) {
this.amount = amount;
}

/**
* 
* @return
* The createdAt
*/
public String getCreatedAt() {
return createdAt;
}

/**
* 
* @param createdAt
* The created_at
*/
public void setCreatedAt(String createdAt) {
this.createdAt = createdAt;
}

/**
* 
* @return
* The deliverylabel
*/
public String getDeliverylabel() {
return deliverylabel;
}

/**
* 
* @param deliverylabel
* The deliverylabel
*/
public void setDeliverylabel(String deliverylabel) {
this.deliverylabel = deliverylabel;
}

/**
* 
* @return
* The id
*/
public int getId() {
return id;
}

/**
* 
* @param id
* The id
*/
public void setId(int id) {
this.id = id;
}

/**
* 
* @return
* The paymentmethod
*/
public String getPaymentmethod() {
return paymentmethod;
}

/**
* 
* @param paymentmethod
* The paymentmethod
*/
public void setPaymentmethod(String paymentmethod) {
this.paymentmethod = paymentmethod;
}

/**
* 
* @return
* The paymenttext
*/
public String getPaymenttext() {
return paymenttext;
}

/**
* 
* @param paymenttext
* The paymenttext
*/
public void setPaymenttext(String paymenttext) {
this.paymenttext = paymenttext;
}

/**
* 
* @return
* The thirdparty
*/
public Thirdparty getThirdparty() {
return thirdparty;
}

/**
* 
* @param thirdparty
* The thirdparty
*/
public void setThirdparty(Thirdparty thirdparty) {
this.thirdparty = thirdparty;
}

/**
* 
* @return
* The thirdpartyId
*/
public int getThirdpartyId() {
return thirdpartyId;
}

/**
* 
* @param thirdpartyId
* The thirdparty_id
*/
public void setThirdpartyId(int thirdpartyId) {
this.thirdpartyId = thirdpartyId;
}

/**
* 
* @return
* The tpdetails
*/
public Tpdetails getTpdetails() {
return tpdetails;
}

/**
* 
* @param tpdetails
* The tpdetails
*/
public void setTpdetails(Tpdetails tpdetails) {
this.tpdetails = tpdetails;
}

/**
* 
* @return
* The tptransactionid
*/
public String getTptransactionid() {
return tptransactionid;
}

/**
* 
* @param tptransactionid
* The tptransactionid
*/
public void setTptransactionid(String tptransactionid) {
this.tptransactionid = tptransactionid;
}

/**
* 
* @return
* The updatedAt
*/
public String getUpdatedAt() {
return updatedAt;
}

/**
* 
* @param updatedAt
* The updated_at
*/
public void setUpdatedAt(String updatedAt) {
this.updatedAt = updatedAt;
}

}
