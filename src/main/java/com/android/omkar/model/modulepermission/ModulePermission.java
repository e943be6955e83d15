/*
 * Wraps a response code and the LockFee records decoded from the JSON keys code and lock_fees, and
 * carries both through a Parcel in the same order on each side.
 */
package com.android.omkar.model.modulepermission;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModulePermission implements Parcelable {


    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("lock_fees")
    @Expose
    private ArrayList<LockFee> lockFees = null;

    protected ModulePermission(Parcel in) {
        code = in.readInt();
        // Builds each element with LockFee.CREATOR. A list written as null reads back as null, and
        // an empty list reads back empty.
        lockFees = in.createTypedArrayList(LockFee.CREATOR);
    }

    public static final Parcelable.Creator<ModulePermission> CREATOR = new Parcelable.Creator<ModulePermission>() {
        @Override
        public ModulePermission createFromParcel(Parcel in) {
            return new ModulePermission(in);
        }

        @Override
        public ModulePermission[] newArray(int size) {
            return new ModulePermission[size];
        }
    };

    public int getCode() {
        return code;
    }

    public ArrayList<LockFee> getLockFees() {
        return lockFees;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLockFees(ArrayList<LockFee> lockFees) {
        this.lockFees = lockFees;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // Writes the size, then each LockFee through its own writeToParcel. A null list is written
        // as a marker that reads back as null.
        dest.writeTypedList(lockFees);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
