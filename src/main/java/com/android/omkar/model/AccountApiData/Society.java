/*
 * Holds a residence's society or office as Gson parses it: building name, two address lines, city,
 * postcode and a numeric state id. It passes through a Parcel in a fixed order of five strings
 * followed by one int. Here the state is kept only as its id, not as a State object.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The society or office of one residence (key "society" of a residence).
 */
public class Society implements Parcelable {

    @Expose
    @SerializedName("building_name")
    private String buildingName;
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
    @SerializedName("postcode")
    private String postcode;
    /**
     * Because this is an int, a missing or null "state_id" leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("state_id")
    private int stateId;

    protected Society(Parcel in) {
        buildingName = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        postcode = in.readString();
        // The int is read last, matching writeToParcel; reading it at any other point would
        // misread the strings after it.
        stateId = in.readInt();
    }

    public static final Creator<Society> CREATOR = new Creator<Society>() {
        @Override
        public Society createFromParcel(Parcel in) {
            return new Society(in);
        }

        @Override
        public Society[] newArray(int size) {
            return new Society[size];
        }
    };

    public String getBuildingName() {
        return buildingName;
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

    public String getPostcode() {
        return postcode;
    }

    public int getStateId() {
        return stateId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buildingName);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(postcode);
        // This order must match the parcel constructor: building name, address1, address2, city,
        // postcode, then the state id.
        dest.writeInt(stateId);
    }
}
