/*
 * Holds a flat's house address: it extends AddressChild with two street lines and a phone number
 * and keeps it Parcelable. Writing calls the parent's writeToParcel first and then appends the
 * three strings; reading mirrors that, letting the parent constructor consume its own fields
 * before this class reads its own.
 */
package com.android.omkar.model.userSocietyFlat;

import android.os.Parcel;

import com.android.omkar.model.AccountApiData.AddressChild;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The house address of a flat (key "address" of a user flat): a residence's address with its
 * street lines and phone.
 */
public class Address extends AddressChild {

    @Expose
    @SerializedName("address1")
    private String address1;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("phone")
    private String phone;

    protected Address(Parcel in) {
        // Must come first, since super.writeToParcel writes the parent's fields ahead of these
        // three strings.
        super(in);
        address1 = in.readString();
        address2 = in.readString();
        phone = in.readString();
    }

    /**
     * Returns Address rather than AddressChild, so a parcel holding this type is rebuilt with its
     * street lines and phone.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, followed by address1, address2 and phone, the order the
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(phone);
    }
}
