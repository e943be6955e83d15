/*
 * Carries the amounts, gateway result and refund details of one lock payment between the JSON
 * layer and Android screens. Gson fills the fields by their annotated keys. The only constructor
 * takes a Parcel, so Gson creates instances without running it. To cross components, writeToParcel
 * flattens the fields into a Parcel and CREATOR rebuilds an object through the protected
 * constructor, which reads them back in the same sequence. The two Integer amounts carry a
 * one-byte presence marker ahead of their value; every other field is a String, which Parcel
 * writes and reads even when null.
 */
package com.android.omkar.model.facility.Facilitylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment record for a facility lock, read from JSON by the field name in each SerializedName annotation and
 * passed between Android components as a Parcel.
 */
public class Lock_Payment implements Parcelable {

    @Expose
    @SerializedName("cheque_number")
    private String chequeNumber;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("order_number")
    private String orderNumber;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    /**
     * Sub-total, tax and discount arrive as text, like the convenience charge and refunded amount
     * below, unlike the two Integer totals, so callers must parse them before doing arithmetic.
     */
    @Expose
    @SerializedName("sub_total")
    private String subTotal;
    @Expose
    @SerializedName("gst")
    private String gst;
    @Expose
    @SerializedName("discount")
    private String discount;
    /**
     * Boxed so that a missing or null JSON value stays null instead of becoming 0; writeToParcel
     * and the Parcel constructor carry that null with a flag byte.
     */
    @Expose
    @SerializedName("total_amount")
    private Integer totalAmount;
    @Expose
    @SerializedName("paid_amount")
    private Integer paidAmount;
    @Expose
    @SerializedName("payment_status")
    private String paymentStatus;
    @Expose
    @SerializedName("pg_state")
    private String pgState;
    @Expose
    @SerializedName("pg_response_code")
    private String pgResponseCode;
    @Expose
    @SerializedName("pg_response_msg")
    private String pgResponseMsg;
    @Expose
    @SerializedName("pg_transaction_id")
    private String pgTransactionId;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    @Expose
    @SerializedName("payment_gateway")
    private String paymentGateway;
    @Expose
    @SerializedName("convenience_charge")
    private String convenienceCharge;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("refunded_amount")
    private String refundedAmount;
    @Expose
    @SerializedName("refund_mode")
    private String refundMode;
    @Expose
    @SerializedName("refund_transaction_no")
    private String refundTransactionNo;
    @Expose
    @SerializedName("refund_note")
    private String refundNote;
    @Expose
    @SerializedName("refunded_by")
    private String refundedBy;
    @Expose
    @SerializedName("refunded_on")
    private String refundedOn;
    @Expose
    @SerializedName("refunded_by_user")
    private String refundedByUser;

    /**
     * Android uses this to rebuild a Lock_Payment or an array of them from a Parcel;
     * createFromParcel only delegates to the protected constructor.
     */
    public final static Parcelable.Creator<Lock_Payment> CREATOR = new Creator<Lock_Payment>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Lock_Payment createFromParcel(Parcel in) {
            return new Lock_Payment(in);
        }

        // Returns an array of the requested length with every entry null; the caller fills it.
        public Lock_Payment[] newArray(int size) {
            return (new Lock_Payment[size]);
        }

    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them: seven strings, two flagged
     * integers, then sixteen strings. Parcel data has no field names, so moving, adding or
     * removing a read on one side without the other shifts every later value into the wrong field.
     */
    protected Lock_Payment(Parcel in) {
        this.chequeNumber = in.readString();
        this.notes = in.readString();
        this.orderNumber = in.readString();
        this.paymentMode = in.readString();
        this.subTotal = in.readString();
        this.gst = in.readString();
        this.discount = in.readString();
        // A 0 byte means the sender had no total, so no int follows and the field stays null; any
        // other byte means an int follows. Reading an int after a 0 byte would consume the next
        // field's data instead.
        if (in.readByte() == 0) {
            this.totalAmount = null;
        } else {
            this.totalAmount = in.readInt();
        }
        // Same presence-byte scheme as totalAmount, read second because writeToParcel writes
        // paidAmount after totalAmount.
        if (in.readByte() == 0) {
            this.paidAmount = null;
        } else {
            this.paidAmount = in.readInt();
        }
        this.paymentStatus = in.readString();
        this.pgState = in.readString();
        this.pgResponseCode = in.readString();
        this.pgResponseMsg = in.readString();
        this.pgTransactionId = in.readString();
        this.paymentMethod = in.readString();
        this.paymentGateway = in.readString();
        this.convenienceCharge = in.readString();
        this.bankName = in.readString();
        this.refundedAmount = in.readString();
        this.refundMode = in.readString();
        this.refundTransactionNo = in.readString();
        this.refundNote = in.readString();
        this.refundedBy = in.readString();
        this.refundedOn = in.readString();
        this.refundedByUser = in.readString();
    }


    public String getBankName() {
        return bankName;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public String getConvenienceCharge() {
        return convenienceCharge;
    }

    public String getDiscount() {
        return discount;
    }

    public String getGst() {
        return gst;
    }

    public String getNotes() {
        return notes;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * May return null when the amount was absent from JSON or was parcelled as null, so unboxing
     * it to int without a check throws NullPointerException.
     */
    public Integer getPaidAmount() {
        return paidAmount;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPgResponseCode() {
        return pgResponseCode;
    }

    public String getPgResponseMsg() {
        return pgResponseMsg;
    }

    public String getPgState() {
        return pgState;
    }

    public String getPgTransactionId() {
        return pgTransactionId;
    }

    public String getRefundMode() {
        return refundMode;
    }

    public String getRefundNote() {
        return refundNote;
    }

    public String getRefundTransactionNo() {
        return refundTransactionNo;
    }

    public String getRefundedAmount() {
        return refundedAmount;
    }

    public String getRefundedBy() {
        return refundedBy;
    }

    public String getRefundedByUser() {
        return refundedByUser;
    }

    public String getRefundedOn() {
        return refundedOn;
    }

    public String getSubTotal() {
        return subTotal;
    }

    /**
     * Can be null in the same cases as getPaidAmount; check before unboxing.
     */
    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public void setConvenienceCharge(String convenienceCharge) {
        this.convenienceCharge = convenienceCharge;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaidAmount(Integer paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPgResponseCode(String pgResponseCode) {
        this.pgResponseCode = pgResponseCode;
    }

    public void setPgResponseMsg(String pgResponseMsg) {
        this.pgResponseMsg = pgResponseMsg;
    }

    public void setPgState(String pgState) {
        this.pgState = pgState;
    }

    public void setPgTransactionId(String pgTransactionId) {
        this.pgTransactionId = pgTransactionId;
    }

    public void setRefundMode(String refundMode) {
        this.refundMode = refundMode;
    }

    public void setRefundNote(String refundNote) {
        this.refundNote = refundNote;
    }

    public void setRefundTransactionNo(String refundTransactionNo) {
        this.refundTransactionNo = refundTransactionNo;
    }

    public void setRefundedAmount(String refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public void setRefundedBy(String refundedBy) {
        this.refundedBy = refundedBy;
    }

    public void setRefundedByUser(String refundedByUser) {
        this.refundedByUser = refundedByUser;
    }

    public void setRefundedOn(String refundedOn) {
        this.refundedOn = refundedOn;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Must write the same sequence the Parcel constructor reads. flags is not consulted, because
     * no field is itself Parcelable.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chequeNumber);
        dest.writeString(notes);
        dest.writeString(orderNumber);
        dest.writeString(paymentMode);
        dest.writeString(subTotal);
        dest.writeString(gst);
        dest.writeString(discount);
        // writeInt takes a primitive, so passing a null Integer would throw on unboxing; the flag
        // avoids that. Example: totalAmount 1500 writes byte 1 then int 1500, while null writes
        // only byte 0.
        if (totalAmount == null) {
            dest.writeByte(((byte) (0)));
        } else {
            dest.writeByte(((byte) (1)));
            dest.writeInt(totalAmount);
        }
        // Mirrors the totalAmount encoding. For example, paidAmount 0 writes byte 1 then int 0, so
        // a zero amount stays distinct from null after the round trip.
        if (paidAmount == null) {
            dest.writeByte(((byte) (0)));
        } else {
            dest.writeByte(((byte) (1)));
            dest.writeInt(paidAmount);
        }
        dest.writeString(paymentStatus);
        dest.writeString(pgState);
        dest.writeString(pgResponseCode);
        dest.writeString(pgResponseMsg);
        dest.writeString(pgTransactionId);
        dest.writeString(paymentMethod);
        dest.writeString(paymentGateway);
        dest.writeString(convenienceCharge);
        dest.writeString(bankName);
        dest.writeString(refundedAmount);
        dest.writeString(refundMode);
        dest.writeString(refundTransactionNo);
        dest.writeString(refundNote);
        dest.writeString(refundedBy);
        dest.writeString(refundedOn);
        dest.writeString(refundedByUser);
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

}
