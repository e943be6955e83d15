package com.android.omkar.model.InvoiceRecipt;

import android.os.Parcel;
import android.os.Parcelable;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Address and account details for an invoice issuer. Values bound from JSON through c_2 keys.
 * Every field here, including the int id, is parcelled, so a round trip keeps the whole object.
 */
public class AdminInvoiceAddress implements Parcelable {
    @a_2
    @c_2("address")
    private String address;
    @a_2
    @c_2("building_name")
    private String buildingName;
    @a_2
    @c_2("email")
    private String email;
    @a_2
    @c_2("fax")
    private String fax;
    @a_2
    @c_2("gst_number")
    private String gstNumber;
    /**
     * id is a primitive int, so it is 0 when the JSON key is absent, not null. It is parcelled
     * with writeInt, unlike the other fields.
     */
    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("phone")
    private String phone;
    @a_2
    @c_2("registration_number")
    private String registrationNumber;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("account_number")
    private String accountNumber;
    @a_2
    @c_2("account_name")
    private String accountName;
    @a_2
    @c_2("bank_branch_name")
    private String bankBranchName;
    @a_2
    @c_2("ifsc_code")
    private String ifscCode;
    @a_2
    @c_2("pan_number")
    private String panNumber;
    @a_2
    @c_2("state_code")
    private String stateCode;

    /**
     * The reads mirror writeToParcel one for one: first the int id, then fourteen strings in a
     * fixed order. Reordering either side without the other puts values into the wrong fields,
     * such as an account number into accountName.
     */
    protected AdminInvoiceAddress(Parcel in) {
        // id is read first because it is written first with writeInt. Reading it as a String would
        // misalign the whole parcel.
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
        // accountName is read before accountNumber, the reverse of the field declaration order.
        // The parcel order, not the declaration order, is what matters.
        accountName = in.readString();
        accountNumber = in.readString();
        bankBranchName = in.readString();
        ifscCode = in.readString();
        stateCode = in.readString();
    }

    /**
     * Android finds this CREATOR by name to unparcel instances. The array from newArray starts
     * with every slot null.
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

    @Override
    public int describeContents() {
        return this.hashCode();
    }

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
