/*
 * Holds a receipt read by Gson from a JSON object, using the keys named in the SerializedName
 * annotations, and passes it between Android components as a Parcelable. writeToParcel writes
 * thirteen values in a fixed order, and the Parcel constructor reads them back in that same order,
 * so the two methods must always be edited together. The nested address and the payment list go
 * through their own Parcelable code, and the invoice number goes through as a generic value.
 */
package com.android.omkar.model.InvoiceRecipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Receipt  implements Parcelable{

    /**
     * Primitive int and float fields cannot hold null, so a key missing from the JSON leaves the
     * field at 0, which looks the same as a real zero.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("society_block_id")
    private int societyBlockId;
    @Expose
    @SerializedName("society_flat_id")
    private int societyFlatId;
    @Expose
    @SerializedName("reciept_number")
    private String recieptNumber;
    @Expose
    @SerializedName("admin_invoice_address_id")
    private int adminInvoiceAddressId;
    @Expose
    @SerializedName("admin_invoice_address")
    private AdminInvoiceAddress adminInvoiceAddress;
    @Expose
    @SerializedName("society_id")
    private int societyId;
    /**
     * Kept as a 32-bit float, so an amount such as 1234.56 is stored as the nearest float value
     * and not exactly.
     */
    @Expose
    @SerializedName("amount")
    private float amount;
    @Expose
    @SerializedName("receipt_date")
    private String receiptDate;
    @Expose
    @SerializedName("payment_date")
    private String paymentDate;
    @Expose
    @SerializedName("reciept_pdf")
    private String recieptPdf;
    /**
     * Typed Object, so getInvoiceNumber returns whatever JSON type was read, without conversion,
     * and callers must test its runtime type before using it.
     */
    @Expose
    @SerializedName("invoice_number")
    private Object invoiceNumber;
    /**
     * The null initializer gives no empty-list default, so getAdminInvoicePayments returns null
     * when the JSON has no payments key or the Parcel held none.
     */
    @Expose
    @SerializedName("admin_invoice_payments")
    private ArrayList<AdminInvoicePayment> adminInvoicePayments = null;

    /**
     * The read order differs from the field declaration order, since the address id is read fifth
     * and the address itself eleventh. Changing the order here or in writeToParcel alone makes
     * every later read take the wrong bytes.
     */
    protected Receipt(Parcel in) {
        id = in.readInt();
        societyBlockId = in.readInt();
        societyFlatId = in.readInt();
        recieptNumber = in.readString();
        adminInvoiceAddressId = in.readInt();
        societyId = in.readInt();
        amount = in.readFloat();
        receiptDate = in.readString();
        paymentDate = in.readString();
        recieptPdf = in.readString();
        // The nested address, the invoice number (a String or a Double from Gson) and the
        // payments follow the ten plain values; each comes back null if it was written null.
        adminInvoiceAddress = in.readParcelable(AdminInvoiceAddress.class.getClassLoader());
        invoiceNumber = in.readValue(Object.class.getClassLoader());
        adminInvoicePayments = in.createTypedArrayList(AdminInvoicePayment.CREATOR);
    }

    public static final Creator<Receipt> CREATOR = new Creator<Receipt>() {
        @Override
        public Receipt createFromParcel(Parcel in) {
            return new Receipt(in);
        }

        @Override
        public Receipt[] newArray(int size) {
            return new Receipt[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public AdminInvoiceAddress getAdminInvoiceAddress() {
        return adminInvoiceAddress;
    }

    public int getAdminInvoiceAddressId() {
        return adminInvoiceAddressId;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes payments changes this
     * receipt.
     */
    public ArrayList<AdminInvoicePayment> getAdminInvoicePayments() {
        return adminInvoicePayments;
    }

    public float getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getRecieptNumber() {
        return recieptNumber;
    }

    public String getRecieptPdf() {
        return recieptPdf;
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

    public void setAdminInvoiceAddress(AdminInvoiceAddress adminInvoiceAddress) {
        this.adminInvoiceAddress = adminInvoiceAddress;
    }

    public void setAdminInvoiceAddressId(int adminInvoiceAddressId) {
        this.adminInvoiceAddressId = adminInvoiceAddressId;
    }

    public void setAdminInvoicePayments(ArrayList<AdminInvoicePayment> adminInvoicePayments) {
        this.adminInvoicePayments = adminInvoicePayments;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setRecieptNumber(String recieptNumber) {
        this.recieptNumber = recieptNumber;
    }

    public void setRecieptPdf(String recieptPdf) {
        this.recieptPdf = recieptPdf;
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



    /**
     * Writes the ten plain values first and the nested or generic ones last, and passes the flags
     * on to the address so it applies the same write options.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(societyBlockId);
        dest.writeInt(societyFlatId);
        dest.writeString(recieptNumber);
        dest.writeInt(adminInvoiceAddressId);
        dest.writeInt(societyId);
        dest.writeFloat(amount);
        dest.writeString(receiptDate);
        dest.writeString(paymentDate);
        dest.writeString(recieptPdf);
        dest.writeParcelable(adminInvoiceAddress, flags);
        // writeValue stores a type tag before the value, so a String or Double comes back as the
        // same type, but a value of a type Parcel cannot write makes this call throw.
        dest.writeValue(invoiceNumber);
        // writeTypedList writes a count and then each payment through its own writeToParcel, and
        // createTypedArrayList in the constructor depends on that layout.
        dest.writeTypedList(adminInvoicePayments);
    }
}
