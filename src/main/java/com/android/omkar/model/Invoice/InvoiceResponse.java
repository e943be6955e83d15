/*
 * Holds one payment result as Gson fills it from JSON, and lets it be passed between Android
 * components as a Parcelable. Gson writes the fields directly by their SerializedName keys, while
 * the getters and setters only read and replace them. The parcel path is a pair: writeToParcel
 * emits 21 strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Those two lists must stay in step.
 */
package com.android.omkar.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment result model. The JSON key in each SerializedName annotation binds to the field below it. The
 * Object-typed fields keep whatever value type the parsed JSON produced, so callers must check the
 * runtime type before casting. Only String fields survive parcelling. All billing, delivery and
 * merchant_param values are null in an instance built from a parcel, even if the sender had them
 * set.
 */
public class InvoiceResponse implements Parcelable {
    /**
     * Expose only filters anything when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Every field in this class carries it, so all of them
     * bind under either setup.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("bank_ref_no")
    private String bankRefNo;
    /**
     * With an Object field, Gson picks the Java type from the JSON value itself: a JSON string
     * arrives as String, a number as Double, a nested object as a map, and JSON null as null.
     */
    @Expose
    @SerializedName("billing_address")
    private Object billingAddress;
    @Expose
    @SerializedName("billing_city")
    private Object billingCity;
    @Expose
    @SerializedName("billing_country")
    private Object billingCountry;
    @Expose
    @SerializedName("billing_email")
    private Object billingEmail;
    @Expose
    @SerializedName("billing_name")
    private Object billingName;
    @Expose
    @SerializedName("billing_notes")
    private Object billingNotes;
    @Expose
    @SerializedName("billing_state")
    private Object billingState;
    @Expose
    @SerializedName("billing_tel")
    private Object billingTel;
    @Expose
    @SerializedName("billing_zip")
    private Object billingZip;
    @Expose
    @SerializedName("bin_country")
    private String binCountry;
    @Expose
    @SerializedName("card_name")
    private String cardName;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("delivery_address")
    private Object deliveryAddress;
    @Expose
    @SerializedName("delivery_city")
    private Object deliveryCity;
    @Expose
    @SerializedName("delivery_country")
    private Object deliveryCountry;
    @Expose
    @SerializedName("delivery_name")
    private Object deliveryName;
    @Expose
    @SerializedName("delivery_state")
    private Object deliveryState;
    @Expose
    @SerializedName("delivery_tel")
    private Object deliveryTel;
    @Expose
    @SerializedName("delivery_zip")
    private Object deliveryZip;
    @Expose
    @SerializedName("discount_value")
    private String discountValue;
    @Expose
    @SerializedName("eci_value")
    private String eciValue;
    @Expose
    @SerializedName("failure_message")
    private String failureMessage;
    @Expose
    @SerializedName("mer_amount")
    private String merAmount;
    /**
     * The merchant_param fields are Object-typed like the billing and delivery ones, so their
     * getters hand back the raw Gson value and any conversion to text is left to the caller.
     */
    @Expose
    @SerializedName("merchant_param1")
    private Object merchantParam1;
    @Expose
    @SerializedName("merchant_param2")
    private Object merchantParam2;
    @Expose
    @SerializedName("merchant_param3")
    private Object merchantParam3;
    @Expose
    @SerializedName("merchant_param4")
    private Object merchantParam4;
    @Expose
    @SerializedName("merchant_param5")
    private Object merchantParam5;
    @Expose
    @SerializedName("offer_code")
    private String offerCode;
    @Expose
    @SerializedName("offer_type")
    private String offerType;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("order_status")
    private String orderStatus;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("response_code")
    private String responseCode;
    @Expose
    @SerializedName("retry")
    private String retry;
    @Expose
    @SerializedName("status_code")
    private String statusCode;
    @Expose
    @SerializedName("status_message")
    private String statusMessage;
    @Expose
    @SerializedName("tracking_id")
    private String trackingId;
    @Expose
    @SerializedName("trans_date")
    private String transDate;
    @Expose
    @SerializedName("vault")
    private String vault;

    /**
     * Reads exactly the 21 strings writeToParcel writes, one per field, in the same sequence.
     * Parcel keeps no field names, so each readString takes the next value by position alone. If a
     * write were added or moved without the matching read, every later field would receive its
     * neighbour's value; for example, paymentMode would get the amount text.
     */
    protected InvoiceResponse(Parcel in) {
        // retry comes first because writeToParcel writes it first. A null written by writeString
        // comes back here as null, so every String field keeps its null-or-value state across the
        // round trip.
        retry = in.readString();
        paymentMode = in.readString();
        amount = in.readString();
        failureMessage = in.readString();
        cardName = in.readString();
        statusCode = in.readString();
        currency = in.readString();
        transDate = in.readString();
        binCountry = in.readString();
        offerType = in.readString();
        orderId = in.readString();
        merAmount = in.readString();
        responseCode = in.readString();
        discountValue = in.readString();
        bankRefNo = in.readString();
        offerCode = in.readString();
        orderStatus = in.readString();
        eciValue = in.readString();
        trackingId = in.readString();
        statusMessage = in.readString();
        // vault is the last of the 21 values, so reading stops here and leaves the parcel
        // positioned at whatever the caller wrote after this object.
        vault = in.readString();
    }

    /**
     * Android calls createFromParcel when unpacking this type from a parcel, and newArray when it
     * needs a typed array. newArray returns an array of the given size with every slot null.
     */
    public static final Creator<InvoiceResponse> CREATOR = new Creator<InvoiceResponse>() {
        @Override
        public InvoiceResponse createFromParcel(Parcel in) {
            return new InvoiceResponse(in);
        }

        @Override
        public InvoiceResponse[] newArray(int size) {
            return new InvoiceResponse[size];
        }
    };

    /**
     * amount is kept as the exact JSON text, so it can be null or non-numeric. A caller doing
     * arithmetic must parse it and handle both cases.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankRefNo() {
        return bankRefNo;
    }

    public void setBankRefNo(String bankRefNo) {
        this.bankRefNo = bankRefNo;
    }

    /**
     * Returns the stored value unconverted. Cast only after an instanceof check, since a number in
     * the JSON gives a Double here and a cast to String would throw ClassCastException.
     */
    public Object getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Object billingAddress) {
        this.billingAddress = billingAddress;
    }

    public Object getBillingCity() {
        return billingCity;
    }

    public void setBillingCity(Object billingCity) {
        this.billingCity = billingCity;
    }

    public Object getBillingCountry() {
        return billingCountry;
    }

    public void setBillingCountry(Object billingCountry) {
        this.billingCountry = billingCountry;
    }

    public Object getBillingEmail() {
        return billingEmail;
    }

    public void setBillingEmail(Object billingEmail) {
        this.billingEmail = billingEmail;
    }

    public Object getBillingName() {
        return billingName;
    }

    public void setBillingName(Object billingName) {
        this.billingName = billingName;
    }

    public Object getBillingNotes() {
        return billingNotes;
    }

    public void setBillingNotes(Object billingNotes) {
        this.billingNotes = billingNotes;
    }

    public Object getBillingState() {
        return billingState;
    }

    public void setBillingState(Object billingState) {
        this.billingState = billingState;
    }

    public Object getBillingTel() {
        return billingTel;
    }

    public void setBillingTel(Object billingTel) {
        this.billingTel = billingTel;
    }

    public Object getBillingZip() {
        return billingZip;
    }

    public void setBillingZip(Object billingZip) {
        this.billingZip = billingZip;
    }

    public String getBinCountry() {
        return binCountry;
    }

    public void setBinCountry(String binCountry) {
        this.binCountry = binCountry;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Object getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Object deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Object getDeliveryCity() {
        return deliveryCity;
    }

    public void setDeliveryCity(Object deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public Object getDeliveryCountry() {
        return deliveryCountry;
    }

    public void setDeliveryCountry(Object deliveryCountry) {
        this.deliveryCountry = deliveryCountry;
    }

    public Object getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(Object deliveryName) {
        this.deliveryName = deliveryName;
    }

    public Object getDeliveryState() {
        return deliveryState;
    }

    public void setDeliveryState(Object deliveryState) {
        this.deliveryState = deliveryState;
    }

    public Object getDeliveryTel() {
        return deliveryTel;
    }

    public void setDeliveryTel(Object deliveryTel) {
        this.deliveryTel = deliveryTel;
    }

    public Object getDeliveryZip() {
        return deliveryZip;
    }

    public void setDeliveryZip(Object deliveryZip) {
        this.deliveryZip = deliveryZip;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getEciValue() {
        return eciValue;
    }

    public void setEciValue(String eciValue) {
        this.eciValue = eciValue;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    /**
     * merAmount is held apart from amount and is also plain text; nothing in this class compares
     * or reconciles the two.
     */
    public String getMerAmount() {
        return merAmount;
    }

    public void setMerAmount(String merAmount) {
        this.merAmount = merAmount;
    }

    public Object getMerchantParam1() {
        return merchantParam1;
    }

    public void setMerchantParam1(Object merchantParam1) {
        this.merchantParam1 = merchantParam1;
    }

    public Object getMerchantParam2() {
        return merchantParam2;
    }

    public void setMerchantParam2(Object merchantParam2) {
        this.merchantParam2 = merchantParam2;
    }

    public Object getMerchantParam3() {
        return merchantParam3;
    }

    public void setMerchantParam3(Object merchantParam3) {
        this.merchantParam3 = merchantParam3;
    }

    public Object getMerchantParam4() {
        return merchantParam4;
    }

    public void setMerchantParam4(Object merchantParam4) {
        this.merchantParam4 = merchantParam4;
    }

    public Object getMerchantParam5() {
        return merchantParam5;
    }

    public void setMerchantParam5(Object merchantParam5) {
        this.merchantParam5 = merchantParam5;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * retry is a string, not a boolean: whatever text the JSON held is returned as is, and no
     * parsing to true or false happens here.
     */
    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getVault() {
        return vault;
    }

    /**
     * Setters store the reference as given, with no trimming or validation. null is accepted and
     * is later written to the parcel as a null string.
     */
    public void setVault(String vault) {
        this.vault = vault;
    }

    /**
     * Returning 0 declares that no file descriptors are written, since writeToParcel writes only
     * strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, so the output is the same whether or not PARCELABLE_WRITE_RETURN_VALUE is
     * set. Only the 21 String fields are written, matching the reads in the Parcel constructor one
     * for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(retry);
        dest.writeString(paymentMode);
        dest.writeString(amount);
        dest.writeString(failureMessage);
        dest.writeString(cardName);
        dest.writeString(statusCode);
        dest.writeString(currency);
        dest.writeString(transDate);
        dest.writeString(binCountry);
        dest.writeString(offerType);
        dest.writeString(orderId);
        dest.writeString(merAmount);
        dest.writeString(responseCode);
        dest.writeString(discountValue);
        dest.writeString(bankRefNo);
        dest.writeString(offerCode);
        dest.writeString(orderStatus);
        dest.writeString(eciValue);
        dest.writeString(trackingId);
        dest.writeString(statusMessage);
        // vault closes the sequence. A new String field added to this class needs a write here and
        // a read at the same position in the constructor to survive parcelling.
        dest.writeString(vault);
    }
}
