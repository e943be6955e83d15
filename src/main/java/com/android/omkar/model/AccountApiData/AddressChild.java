package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The house address of one residence (key "address" of a residence).
 */
public class AddressChild implements Parcelable {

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
    @SerializedName("state")
    private State state;

    protected AddressChild(Parcel in) {
        id = in.readInt();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        zipcode = in.readString();
        state = in.readParcelable(State.class.getClassLoader());
    }

    public static final Creator<AddressChild> CREATOR = new Creator<AddressChild>() {
        @Override
        public AddressChild createFromParcel(Parcel in) {
            return new AddressChild(in);
        }

        @Override
        public AddressChild[] newArray(int size) {
            return new AddressChild[size];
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
        dest.writeParcelable(state, flags);
    }
}
