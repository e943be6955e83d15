package com.android.omkar.model.AccountApiData;

import android.os.Parcel;

/**
 * One of the account's addresses (key "addresses"), read as a residence's address is.
 */
public class AddressMain extends AddressChild {

    protected AddressMain(Parcel in) {
        super(in);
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
}
