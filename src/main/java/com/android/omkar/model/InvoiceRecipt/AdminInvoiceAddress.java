/*
 * Carries an invoice issuer's contact, registration and bank details as Gson reads them from JSON,
 * and moves them between Android components as a Parcelable. Gson sets the fields by their
 * SerializedName keys. writeToParcel and the Parcel constructor, reached through CREATOR, copy
 * them by position instead: one int followed by 14 strings. That positional order differs from the
 * order the fields are declared in; only the write and read lists have to agree.
 */
package com.android.omkar.model.InvoiceRecipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Address and account details for an invoice issuer. Values bound from JSON through SerializedName keys.
 * Every field here, including the int id, is parcelled, so a round trip keeps the whole object.
 */
public class AdminInvoiceAddress implements Parcelable {
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("building_name")
    private String buildingName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("fax")
    private String fax;
    @Expose
    @SerializedName("gst_number")
    private String gstNumber;
    /**
     * id is a primitive int, so a JSON response without an id key leaves it at 0 rather than null.
     * Callers cannot tell a missing id from a real 0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("registration_number")
    private String registrationNumber;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * These account fields are declared after the contact fields, and writeToParcel puts
     * accountName before accountNumber. The parcel order is set only by writeToParcel and the
     * Parcel constructor, never by declaration order.
     */
    @Expose
    @SerializedName("account_number")
    private String accountNumber;
    @Expose
    @SerializedName("account_name")
    private String accountName;
    @Expose
    @SerializedName("bank_branch_name")
    private String bankBranchName;
    @Expose
    @SerializedName("ifsc_code")
    private String ifscCode;
    @Expose
    @SerializedName("pan_number")
    private String panNumber;
    @Expose
    @SerializedName("state_code")
    private String stateCode;

    /**
     * Reads the int first and then the 14 strings, mirroring writeToParcel. Swapping readInt with
     * a readString would misread the raw bytes and shift every field after it.
     */
    protected AdminInvoiceAddress(Parcel in) {
        id = in.readInt();
        title = in.readString();
        buildingName = in.readString();
        address = in.readString();
        registrationNumber = in.readString();
        gstNumber = in.readString();
        phone = in.readString();
        email = in.readString();
        fax = in.readString();
        panNumber = in.readString();
        accountName = in.readString();
        accountNumber = in.readString();
        bankBranchName = in.readString();
        ifscCode = in.readString();
        stateCode = in.readString();
    }

    /**
     * Android uses createFromParcel to rebuild an instance, and newArray to allocate a typed array
     * whose slots all start null.
     */
    public static final Creator<AdminInvoiceAddress> CREATOR = new Creator<AdminInvoiceAddress>() {
        @Override
        public AdminInvoiceAddress createFromParcel(Parcel in) {
            return new AdminInvoiceAddress(in);
        }

        @Override
        public AdminInvoiceAddress[] newArray(int size) {
            return new AdminInvoiceAddress[size];
        }
    };

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 0 means no file descriptors are in the parcelled data, which holds only an int and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id with writeInt before any string, and flags is not consulted. Each writeString
     * accepts null, so missing text fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(buildingName);
        dest.writeString(address);
        dest.writeString(registrationNumber);
        dest.writeString(gstNumber);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(fax);
        dest.writeString(panNumber);
        dest.writeString(accountName);
        dest.writeString(accountNumber);
        dest.writeString(bankBranchName);
        dest.writeString(ifscCode);
        // stateCode is the last value. A new field must be written here and read at the same
        // position at the end of the constructor.
        dest.writeString(stateCode);
    }
}
