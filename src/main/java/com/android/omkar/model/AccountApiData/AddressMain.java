package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the account's addresses (key "addresses").
 */
public class AddressMain implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("address1")
    private String address1;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("zipcode")
    private String zipcode;

    protected AddressMain(Parcel in) {
        id = in.readInt();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        zipcode = in.readString();
    }

    public static final Creator<AddressMain> CREATOR = new Creator<AddressMain>() {
        @Override
        public AddressMain createFromParcel(Parcel in) {
            return new AddressMain(in);
        }

        @Override
        public AddressMain[] newArray(int size) {
            return new AddressMain[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getZipcode() {
        return zipcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(zipcode);
    }
}
