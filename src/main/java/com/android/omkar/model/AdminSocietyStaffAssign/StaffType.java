/*
 * Holds the lists of work types and staff type names that Gson decodes from the "work_types" and
 * "staff_types" JSON keys. Both lists are parcelled in full: workTypes first through WorkType's
 * own Parcelable code, then staffTypes as a list of strings. Reads in the constructor follow the
 * same order.
 */
package com.android.omkar.model.AdminSocietyStaffAssign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class StaffType implements Parcelable
{

    @Expose
    @SerializedName("work_types")
    private ArrayList<WorkType> workTypes = null;
    @Expose
    @SerializedName("staff_types")
    private ArrayList<String> staffTypes = null;

    protected StaffType(Parcel in)
    {
        // Each element is rebuilt with WorkType.CREATOR; a list written as null comes back null.
        workTypes = in.createTypedArrayList(WorkType.CREATOR);
        // Read second because writeToParcel writes the string list after the typed list.
        staffTypes = in.createStringArrayList();
    }

    public static final Creator<StaffType> CREATOR = new Creator<StaffType>()
    {
        @Override
        public StaffType createFromParcel(Parcel in)
        {
            return new StaffType(in);
        }

        @Override
        public StaffType[] newArray(int size)
        {
            return new StaffType[size];
        }
    };

    public ArrayList<String> getStaffTypes()
    {
        return staffTypes;
    }

    public ArrayList<WorkType> getWorkTypes()
    {
        return workTypes;
    }

    public void setStaffTypes(ArrayList<String> staffTypes)
    {
        this.staffTypes = staffTypes;
    }

    public void setWorkTypes(ArrayList<WorkType> workTypes)
    {
        this.workTypes = workTypes;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order here must match the reads in the Parcel constructor.
        dest.writeTypedList(workTypes);
        dest.writeStringList(staffTypes);
    }
}
