package com.android.omkar.model.userSocietyFlat;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.omkar.model.AccountApiData.State;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The house address of a flat (key "address" of a user flat).
 */
public class Address implements Parcelable {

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
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("state")
    private State state;

    protected Address(Parcel in) {
        id = in.readInt();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        zipcode = in.readString();
        phone = in.readString();
        state = in.readParcelable(State.class.getClassLoader());
    }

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

    public String getPhone() {
        return phone;
    }

    public State getState() {
        return state;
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
        dest.writeString(phone);
        dest.writeParcelable(state, flags);
    }
}
