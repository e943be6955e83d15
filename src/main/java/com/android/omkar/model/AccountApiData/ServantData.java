/*
 * Represents one domestic help entry as a Parcelable with no fields, so writing it adds nothing to
 * the parcel and reading it consumes nothing; its CREATOR still lets lists of it be parcelled.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One domestic help of the account (key "servants"). No caller reads its fields.
 */
public class ServantData implements Parcelable {

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; adding a field means changing
     * both places in the same order.
     */
    protected ServantData(Parcel in) {
    }

    public static final Creator<ServantData> CREATOR = new Creator<ServantData>() {
        @Override
        public ServantData createFromParcel(Parcel in) {
            return new ServantData(in);
        }

        @Override
        public ServantData[] newArray(int size) {
            return new ServantData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
