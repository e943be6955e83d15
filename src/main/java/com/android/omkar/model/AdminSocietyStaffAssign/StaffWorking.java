/*
 * Holds one staff-to-flat assignment that Gson reads from JSON, and lets it travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle fields in the
 * same order: id, staffId, flatId, active, createdAt, updatedAt, staff. Each of the four nullable
 * values is preceded by a flag byte, 0 for null and 1 for present, so a null value survives the
 * round trip. flat and isDelete are filled only by Gson and are not part of the parcel.
 */
package com.android.omkar.model.AdminSocietyStaffAssign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaffWorking implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("staff_id")
    private String staffId;
    @Expose
    @SerializedName("flat_id")
    private Integer flatId;
    @Expose
    @SerializedName("active")
    private Integer active;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("flat")
    private Flat flat;
    /**
     * Declared as Object so Gson keeps whatever JSON type arrives for is_delete, such as a number,
     * string, boolean or null.
     */
    @Expose
    @SerializedName("is_delete")
    private Object isDelete;
    @Expose
    @SerializedName("staff")
    private StaffDetails staff;

    /**
     * Reads back what writeToParcel wrote, in the same order. A flag of 0 sets the field to null
     * and skips the value, so for id = null the parcel holds only the byte 0 before the staffId
     * flag.
     */
    protected StaffWorking(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            staffId = null;
        } else {
            staffId = in.readString();
        }
        if (in.readByte() == 0) {
            flatId = null;
        } else {
            flatId = in.readInt();
        }
        if (in.readByte() == 0) {
            active = null;
        } else {
            active = in.readInt();
        }
        // createdAt and updatedAt need no flag byte because the Parcel string methods carry null
        // themselves.
        createdAt = in.readString();
        updatedAt = in.readString();
        // Uses the StaffDetails class loader so the nested parcelable can be rebuilt from the
        // parcel.
        staff = in.readParcelable(StaffDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Integer is unboxed only after the null check, because writeInt on a null Integer
        // would throw a NullPointerException.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (staffId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(staffId);
        }
        if (flatId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(flatId);
        }
        if (active == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(active);
        }
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeParcelable(staff, flags);
    }

    /**
     * The Parcelable contract requires this static field, and Android calls createFromParcel or
     * newArray through it.
     */
    public static final Creator<StaffWorking> CREATOR = new Creator<StaffWorking>() {
        @Override
        public StaffWorking createFromParcel(Parcel in) {
            return new StaffWorking(in);
        }

        @Override
        public StaffWorking[] newArray(int size) {
            return new StaffWorking[size];
        }
    };

    public Integer getActive() {
        return active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Flat getFlat() {
        return flat;
    }

    public Integer getFlatId() {
        return flatId;
    }

    public Integer getId() {
        return id;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public StaffDetails getStaff() {
        return staff;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFlat(Flat flat) {
        this.flat = flat;
    }

    public void setFlatId(Integer flatId) {
        this.flatId = flatId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setStaff(StaffDetails staff) {
        this.staff = staff;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
