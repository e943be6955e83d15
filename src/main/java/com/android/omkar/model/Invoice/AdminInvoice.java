/*
 * Holds one invoice parsed from JSON by Gson and makes it Parcelable. The invoice covers amounts,
 * dates, billing and recipient details, document links, and nested charge, breakup-document,
 * address and type objects. The Parcel constructor, reached through CREATOR, reads every field in
 * the exact sequence writeToParcel writes it, so both must change together. Numeric and boolean
 * fields are primitives, so they need no presence byte but cannot hold null: a missing or null
 * JSON value leaves them at 0 or false.
 */
package com.android.omkar.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdminInvoice implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an AdminInvoice from a Parcel, and newArray to
     * size typed arrays when several invoices are unparcelled.
     */
    public final static Creator<AdminInvoice> CREATOR = new Creator<AdminInvoice>() {

        public AdminInvoice createFromParcel(Parcel in) {
            return new AdminInvoice(in);
        }

        public AdminInvoice[] newArray(int size) {
            return (new AdminInvoice[size]);
        }

    };
    /**
     * Parcelled with writeTypedList and read back through BreakupDocument.CREATOR, so a null list
     * stays null across the round trip.
     */
    @SerializedName("breakup_documents")
    @Expose
    private ArrayList<BreakupDocument> breakupDocuments = null;
    @SerializedName("admin_invoice_charges")
    @Expose
    private ArrayList<AdminInvoiceCharge> adminInvoiceCharges = null;
    /**
     * A primitive int, so an absent id reads as 0 and cannot be told apart from a real 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("invoice_number")
    @Expose
    private String invoiceNumber;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("society_block_id")
    @Expose
    private int societyBlockId;
    @SerializedName("society_flat_id")
    @Expose
    private int societyFlatId;
    @SerializedName("bill_title")
    @Expose
    private String billTitle;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * Each boolean travels through the Parcel as one byte, 1 for true and 0 for false.
     */
    @SerializedName("part_payment")
    @Expose
    private boolean partPayment;
    @SerializedName("is_latest")
    @Expose
    private boolean is_latest;
    @SerializedName("disclaimer")
    @Expose
    private String disclaimer;
    @SerializedName("society_id")
    @Expose
    private int societyId;
    /**
     * Amounts are float, which keeps about seven significant digits. For example, a JSON value of
     * 12345678.91 is stored as 12345679.0. writeFloat and readFloat pass the stored value through
     * unchanged.
     */
    @SerializedName("privious_due_amount")
    @Expose
    private float priviousDueAmount;
    @SerializedName("privious_due_interest")
    @Expose
    private float priviousDueInterest;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("billing_period")
    @Expose
    private String billingPeriod;
    @SerializedName("date_of_supply")
    @Expose
    private String date_of_supply;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("user_flat_number")
    @Expose
    private String user_flat_number;
    @SerializedName("user_address")
    @Expose
    private String user_address;
    @SerializedName("user_state")
    @Expose
    private String user_state;
    @SerializedName("state_code")
    @Expose
    private String state_code;
    @SerializedName("invoice_pdf")
    @Expose
    private String invoice_pdf;
    @SerializedName("reciept_pdf")
    @Expose
    private String reciept_pdf;
    @SerializedName("net_invoice_amount")
    @Expose
    private float netInvoiceAmount;
    @SerializedName("online_payment_allowed")
    @Expose
    private boolean onlinePaymentAllowed;
    @SerializedName("amount_paid")
    @Expose
    private float amount_paid;
    @SerializedName("amount_due")
    @Expose
    private float amount_due;
    @SerializedName("invoice_total")
    @Expose
    private float invoice_total;
    /**
     * Nested Parcelable objects are written with writeParcelable, which records the class name;
     * the constructor casts what readParcelable returns back to the concrete type.
     */
    @SerializedName("admin_invoice_address")
    @Expose
    private AdminInvoiceAddress adminInvoiceAddress;
    @SerializedName("admin_invoice_type")
    @Expose
    private AdminInvoiceType adminInvoiceType;

    /**
     * Reads scalar and String fields first, then the two typed lists, then the address and the
     * type, matching writeToParcel. A read of the wrong kind or in the wrong position consumes
     * bytes meant for another field, so every later value comes back wrong.
     */
    protected AdminInvoice(Parcel in) {
        this.id = in.readInt();
        this.invoiceNumber = in.readString();
        this.dueDate = in.readString();
        this.societyBlockId = in.readInt();
        this.societyFlatId = in.readInt();
        this.billTitle = in.readString();
        this.note = in.readString();
        // Any nonzero byte counts as true, while writeToParcel writes only 1 or 0. Example:
        // partPayment true is written as 1, and 1 != 0 gives true.
        this.partPayment = in.readByte() != 0;
        this.is_latest = in.readByte() != 0;
        this.disclaimer = in.readString();
        this.societyId = in.readInt();
        this.priviousDueAmount = in.readFloat();
        this.priviousDueInterest = in.readFloat();
        this.paymentStatus = in.readString();
        this.createdAt = in.readString();
        this.billingPeriod = in.readString();
        this.date_of_supply = in.readString();
        this.user_name = in.readString();
        this.user_flat_number = in.readString();
        this.user_address = in.readString();
        this.user_state = in.readString();
        this.state_code = in.readString();
        this.invoice_pdf = in.readString();
        this.reciept_pdf = in.readString();
        this.netInvoiceAmount = in.readFloat();
        this.onlinePaymentAllowed = in.readByte() != 0;
        this.amount_paid = in.readFloat();
        this.amount_due = in.readFloat();
        this.invoice_total = in.readFloat();
        // createTypedArrayList returns null when the writer recorded a null list, so these fields
        // may be null after unparcelling as well as after parsing.
        this.breakupDocuments = in.createTypedArrayList(BreakupDocument.CREATOR);
        this.adminInvoiceCharges = in.createTypedArrayList(AdminInvoiceCharge.CREATOR);
        // readParcelable uses the given class loader to find the class named in the Parcel. A null
        // written object reads back as null, which the cast lets through.
        this.adminInvoiceAddress = ((AdminInvoiceAddress) in.readParcelable(AdminInvoiceAddress.class.getClassLoader()));
        this.adminInvoiceType = ((AdminInvoiceType) in.readParcelable(AdminInvoiceType.class.getClassLoader()));
    }

    public AdminInvoiceAddress getAdminInvoiceAddress() {
        return adminInvoiceAddress;
    }

    /**
     * Getters hand out the stored references, so a change made to a returned list shows up in this
     * invoice.
     */
    public ArrayList<AdminInvoiceCharge> getAdminInvoiceCharges() {
        return adminInvoiceCharges;
    }

    public AdminInvoiceType getAdminInvoiceType() {
        return adminInvoiceType;
    }

    public float getAmount_due() {
        return amount_due;
    }

    public float getAmount_paid() {
        return amount_paid;
    }

    public String getBillTitle() {
        return billTitle;
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }

    public ArrayList<BreakupDocument> getBreakupDocuments() {
        return breakupDocuments;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDate_of_supply() {
        return date_of_supply;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getDueDate() {
        return dueDate;
    }

    public int getId() {
        return id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoice_pdf() {
        return invoice_pdf;
    }

    public float getInvoice_total() {
        return invoice_total;
    }

    public float getNetInvoiceAmount() {
        return netInvoiceAmount;
    }

    public String getNote() {
        return note;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public float getPriviousDueAmount() {
        return priviousDueAmount;
    }

    public float getPriviousDueInterest() {
        return priviousDueInterest;
    }

    public String getReciept_pdf() {
        return reciept_pdf;
    }

    public int getSocietyBlockId() {
        return societyBlockId;
    }

    public int getSocietyFlatId() {
        return societyFlatId;
    }

    public int getSocietyId() {
        return societyId;
    }

    public String getState_code() {
        return state_code;
    }

    public String getUser_address() {
        return user_address;
    }

    public String getUser_flat_number() {
        return user_flat_number;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_state() {
        return user_state;
    }

    public boolean isIs_latest() {
        return is_latest;
    }

    public boolean isOnlinePaymentAllowed() {
        return onlinePaymentAllowed;
    }

    public boolean isPartPayment() {
        return partPayment;
    }

    public void setAdminInvoiceAddress(AdminInvoiceAddress adminInvoiceAddress) {
        this.adminInvoiceAddress = adminInvoiceAddress;
    }

    /**
     * Setters store the given reference as is, with no copy, so later changes by the caller show
     * up here.
     */
    public void setAdminInvoiceCharges(ArrayList<AdminInvoiceCharge> adminInvoiceCharges) {
        this.adminInvoiceCharges = adminInvoiceCharges;
    }

    public void setAdminInvoiceType(AdminInvoiceType adminInvoiceType) {
        this.adminInvoiceType = adminInvoiceType;
    }

    public void setAmount_due(float amount_due) {
        this.amount_due = amount_due;
    }

    public void setAmount_paid(float amount_paid) {
        this.amount_paid = amount_paid;
    }

    public void setBillTitle(String billTitle) {
        this.billTitle = billTitle;
    }

    public void setBillingPeriod(String billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public void setBreakupDocuments(ArrayList<BreakupDocument> breakupDocuments) {
        this.breakupDocuments = breakupDocuments;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDate_of_supply(String date_of_supply) {
        this.date_of_supply = date_of_supply;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoice_pdf(String invoice_pdf) {
        this.invoice_pdf = invoice_pdf;
    }

    public void setInvoice_total(float invoice_total) {
        this.invoice_total = invoice_total;
    }

    public void setIs_latest(boolean is_latest) {
        this.is_latest = is_latest;
    }

    public void setNetInvoiceAmount(float netInvoiceAmount) {
        this.netInvoiceAmount = netInvoiceAmount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOnlinePaymentAllowed(boolean onlinePaymentAllowed) {
        this.onlinePaymentAllowed = onlinePaymentAllowed;
    }

    public void setPartPayment(boolean partPayment) {
        this.partPayment = partPayment;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPriviousDueAmount(float priviousDueAmount) {
        this.priviousDueAmount = priviousDueAmount;
    }

    public void setPriviousDueInterest(float priviousDueInterest) {
        this.priviousDueInterest = priviousDueInterest;
    }

    public void setReciept_pdf(String reciept_pdf) {
        this.reciept_pdf = reciept_pdf;
    }

    public void setSocietyBlockId(int societyBlockId) {
        this.societyBlockId = societyBlockId;
    }

    public void setSocietyFlatId(int societyFlatId) {
        this.societyFlatId = societyFlatId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public void setUser_flat_number(String user_flat_number) {
        this.user_flat_number = user_flat_number;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. String fields go through
     * writeString, which accepts null, while int and float fields are written raw with no presence
     * marker.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(invoiceNumber);
        dest.writeString(dueDate);
        dest.writeInt(societyBlockId);
        dest.writeInt(societyFlatId);
        dest.writeString(billTitle);
        dest.writeString(note);
        // Encodes each boolean as 1 or 0 so that the constructor's readByte() != 0 recovers it.
        dest.writeByte((byte) (partPayment ? 1 : 0));
        dest.writeByte((byte) (is_latest ? 1 : 0));
        dest.writeString(disclaimer);
        dest.writeInt(societyId);
        dest.writeFloat(priviousDueAmount);
        dest.writeFloat(priviousDueInterest);
        dest.writeString(paymentStatus);
        dest.writeString(createdAt);
        dest.writeString(billingPeriod);
        dest.writeString(date_of_supply);
        dest.writeString(user_name);
        dest.writeString(user_flat_number);
        dest.writeString(user_address);
        dest.writeString(user_state);
        dest.writeString(state_code);
        dest.writeString(invoice_pdf);
        dest.writeString(reciept_pdf);
        dest.writeFloat(netInvoiceAmount);
        dest.writeByte((byte) (onlinePaymentAllowed ? 1 : 0));
        dest.writeFloat(amount_paid);
        dest.writeFloat(amount_due);
        dest.writeFloat(invoice_total);
        // writeTypedList writes a negative count for a null list, which createTypedArrayList turns
        // back into null; each element is flattened by its own writeToParcel.
        dest.writeTypedList(breakupDocuments);
        dest.writeTypedList(adminInvoiceCharges);
        // flags is passed through unchanged to the nested objects' writeToParcel.
        dest.writeParcelable(adminInvoiceAddress, ((flags)));
        dest.writeParcelable(adminInvoiceType, ((flags)));
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
