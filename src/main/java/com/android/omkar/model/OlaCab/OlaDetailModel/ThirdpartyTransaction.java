package com.android.omkar.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One third-party transaction. The amount here is a String, unlike the int amounts in TripInfo.
 */
public class ThirdpartyTransaction {

/**
 * Since it is a String, it must be parsed before doing any arithmetic, and it may be null or not a
 * number.
 */
@Expose
@SerializedName("amount")
private String amount;
/**
 * The timestamps are raw Strings. No format is checked or parsed here.
 */
@Expose
@SerializedName("created_at")
private String createdAt;
@Expose
@SerializedName("deliverylabel")
private String deliverylabel;
/**
 * The int ids read 0 when they were never set.
 */
@Expose
@SerializedName("id")
private int id;
@Expose
@SerializedName("paymentmethod")
private String paymentmethod;
@Expose
@SerializedName("paymenttext")
private String paymenttext;
@Expose
@SerializedName("thirdparty")
private Thirdparty thirdparty;
@Expose
@SerializedName("thirdparty_id")
private int thirdpartyId;
/**
 * Holds the booking details for this transaction. It is null until set.
 */
@Expose
@SerializedName("tpdetails")
private Tpdetails tpdetails;
@Expose
@SerializedName("tptransactionid")
private String tptransactionid;
@Expose
@SerializedName("updated_at")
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
