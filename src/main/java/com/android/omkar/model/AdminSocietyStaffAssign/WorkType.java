/*
 * Holds a staff work type by its id alone: Gson fills only "id", the public constructor keeps only
 * the id, and the parcel carries that single int.
 */
package com.android.omkar.model.AdminSocietyStaffAssign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A kind of work a staff member does (staffworktypelist.json: id, staff_type); only its id is read. */
public class WorkType implements Parcelable {
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Only the id argument is stored, and getId returns it unchanged.
     */
    public WorkType(int id, String staffType) {
        this.id = id;
    }

    protected WorkType(Parcel in) {
        // The parcel layout is one int, matching writeToParcel below.
        id = in.readInt();
    }

    public static final Creator<WorkType> CREATOR = new Creator<WorkType>() {
        @Override
        public WorkType createFromParcel(Parcel in) {
            return new WorkType(in);
        }

        @Override
        public WorkType[] newArray(int size) {
            return new WorkType[size];
        }
    };

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }
}
