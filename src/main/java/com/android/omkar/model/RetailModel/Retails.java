/*
 * Wraps a response that pairs an integer code with a list of BusinessDirectory listings. Gson
 * fills it from JSON, and it is parceled so the whole result can be passed on in one piece.
 */
package com.android.omkar.model.RetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Retails implements Parcelable {

    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("business_directories")
    private ArrayList<BusinessDirectory> businessDirectories = null;

    /**
     * Reads the code and then the list, matching writeToParcel. Each listing is rebuilt through
     * BusinessDirectory.CREATOR, which in turn rebuilds that listing's gallery images.
     */
    protected Retails(Parcel in) {
        code = in.readInt();
        businessDirectories = in.createTypedArrayList(BusinessDirectory.CREATOR);
    }

    public static final Creator<Retails> CREATOR = new Creator<Retails>() {
        @Override
        public Retails createFromParcel(Parcel in) {
            return new Retails(in);
        }

        @Override
        public Retails[] newArray(int size) {
            return new Retails[size];
        }
    };

    public ArrayList<BusinessDirectory> getBusinessDirectories() {
        return businessDirectories;
    }

    public int getCode() {
        return code;
    }

    public void setBusinessDirectories(ArrayList<BusinessDirectory> businessDirectories) {
        this.businessDirectories = businessDirectories;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // Writes the list size followed by each listing. A null list is written as -1, so the
        // reader restores it as null.
        dest.writeTypedList(businessDirectories);
    }
}
