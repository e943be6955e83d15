/*
 * Carries a single can_update flag from the account JSON and passes it between Android components
 * as a Parcelable.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permissions implements Parcelable {

    /**
     * Stays false when the JSON leaves out the key, because a primitive boolean starts at false.
     */
    @Expose
    @SerializedName("can_update")
    private boolean canUpdate;


    /**
     * The flag travels as one byte, written as 1 or 0, and any nonzero byte reads back as true.
     */
    protected Permissions(Parcel in) {
        canUpdate = in.readByte() != 0;
    }

    public static final Creator<Permissions> CREATOR = new Creator<Permissions>() {
        @Override
        public Permissions createFromParcel(Parcel in) {
            return new Permissions(in);
        }

        @Override
        public Permissions[] newArray(int size) {
            return new Permissions[size];
        }
    };

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (canUpdate ? 1 : 0));
    }
}
