/*
 * Holds one invoice issuer address with its contact, tax registration and bank details, filled by
 * Gson from the JSON keys named in each @SerializedName and passed between Android components as a
 * Parcelable. A key missing from the JSON leaves its field at null, or at 0 for id. For parceling,
 * writeToParcel writes the fifteen fields in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. The getters and setters only read and
 * replace single fields.
 */
package com.android.omkar.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminInvoiceAddress implements Parcelable{



    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("building_name")
    private String buildingName;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("registration_number")
    private String registrationNumber;
    @Expose
    @SerializedName("gst_number")
    private String gstNumber;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("fax")
    private String fax;
    @Expose
    @SerializedName("pan_number")
    private String panNumber;
    @Expose
    @SerializedName("account_name")
    private String accountName;
    @Expose
    @SerializedName("account_number")
    private String accountNumber;
    @Expose
    @SerializedName("bank_branch_name")
    private String bankBranchName;
    @Expose
    @SerializedName("ifsc_code")
    private String ifscCode;
    /**
     * Kept as a String like every field here except id, so a value such as "07" keeps its leading
     * zero, which an int field would drop.
     */
    @Expose
    @SerializedName("state_code")
    private String stateCode;

    /**
     * Reads fields strictly in the order writeToParcel wrote them, because a Parcel stores values
     * without names. If stateCode were written before ifscCode but still read after it, each would
     * receive the other's value. readString gives back null for a string written as null, so
     * values absent from the JSON stay null across the trip.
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
     * Android finds this public static field by its exact name CREATOR to rebuild instances, for
     * example when reading the object from an Intent extra or a Bundle; without it, unparceling
     * fails.
     */
    public static final Creator<AdminInvoiceAddress> CREATOR = new Creator<AdminInvoiceAddress>() {
        @Override
        public AdminInvoiceAddress createFromParcel(Parcel in) {
            return new AdminInvoiceAddress(in);
        }

        @Override
        public AdminInvoiceAddress[] newArray(int size) {
            // Only allocates an empty typed array of the requested size for Parcel array reads;
            // its entries stay null until filled.
            return new AdminInvoiceAddress[size];
        }
    };

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public int getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getTitle() {
        return title;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this bitmask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id with writeInt and the fourteen strings with writeString. Any field added to the
     * class must be added here and in the Parcel constructor at the same position.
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
        dest.writeString(stateCode);
    }
}
