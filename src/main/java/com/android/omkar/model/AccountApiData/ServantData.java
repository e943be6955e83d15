package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One domestic help of the account (key "servants").
 */
public class ServantData implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;

    protected ServantData(Parcel in) {
        id = in.readInt();
        firstname = in.readString();
        lastname = in.readString();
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

    public int getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(firstname);
        dest.writeString(lastname);
    }
}
