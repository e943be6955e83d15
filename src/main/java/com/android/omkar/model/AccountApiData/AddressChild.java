/*
 * Holds a residence address that Gson parses from city, zipcode and a nested state, and passes it
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must handle
 * the fields in the same order (city, zipcode, state), or values land in the wrong fields when
 * read back.
 */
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
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("zipcode")
    private String zipcode;
    @Expose
    @SerializedName("state")
    private State state;

    protected AddressChild(Parcel in) {
        city = in.readString();
        zipcode = in.readString();
        // The nested State is read with State's class loader; writeParcelable records its class
        // and writes a marker for null, so a null state comes back as null.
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
        dest.writeString(city);
        dest.writeString(zipcode);
        // This order must match the parcel constructor exactly: two strings, then the nested
        // state.
        dest.writeParcelable(state, flags);
    }
}
