/*
 * Holds one support staff category that Gson fills from JSON, with each field bound to its
 * snake_case key, and lets Android pass it between components as a Parcel. writeToParcel and the
 * Parcel constructor are a matched pair: the constructor reads back exactly the sequence that
 * writeToParcel writes, so any change to one must be made to the other. Nullable Integer fields
 * travel behind a one-byte presence marker, while Strings are written as they are. iconUrl and
 * supportStaffEstimatedTimeHash are not part of the parcel, so an instance rebuilt from a Parcel
 * has both set to null.
 */
package com.android.omkar.model.expectedVisitor.VisitorSupportCategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportStaffCategory implements Parcelable {

    /**
     * Typed as Object, so Gson stores whatever JSON value the key holds, such as a String, a
     * Double, a map or null; callers must check the runtime type before they use it.
     */
    @Expose
    @SerializedName("icon_url")
    private Object iconUrl;
    /**
     * Nested object filled by Gson; it is kept only in memory and is not carried through the
     * Parcel.
     */
    @Expose
    @SerializedName("support_staff_estimated_time_hash")
    private SupportStaffEstimatedTimeHash supportStaffEstimatedTimeHash;
    /**
     * Integer rather than int, so an absent or null JSON value stays null instead of becoming 0;
     * every Integer field below follows the same rule.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("society_id")
    private Integer societyId;
    @Expose
    @SerializedName("name")
    private String name;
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
    @SerializedName("estimated_time")
    private String estimatedTime;
    @Expose
    @SerializedName("estimated_value")
    private Integer estimatedValue;
    @Expose
    @SerializedName("created_by_id")
    private Integer createdById;
    @Expose
    @SerializedName("created_by")
    private String createdBy;

    /**
     * Android reads this public static field to rebuild instances from a Parcel; newArray returns
     * an array whose slots are all null.
     */
    public static final Creator<SupportStaffCategory> CREATOR = new Creator<SupportStaffCategory>() {
        @Override
        public SupportStaffCategory createFromParcel(Parcel in) {
            return new SupportStaffCategory(in);
        }

        @Override
        public SupportStaffCategory[] newArray(int size) {
            return new SupportStaffCategory[size];
        }
    };

    /**
     * Reads fields in the exact order that writeToParcel wrote them, and a mismatch shifts every
     * later read onto the wrong data. Each nullable Integer is preceded by a marker byte: 0 means
     * null and no int follows, and any other value means an int follows.
     */
    protected SupportStaffCategory(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            societyId = null;
        } else {
            societyId = in.readInt();
        }
        // readString returns null when a null String was written, so String fields need no marker
        // byte.
        name = in.readString();
        if (in.readByte() == 0) {
            active = null;
        } else {
            active = in.readInt();
        }
        createdAt = in.readString();
        updatedAt = in.readString();
        estimatedTime = in.readString();
        if (in.readByte() == 0) {
            estimatedValue = null;
        } else {
            estimatedValue = in.readInt();
        }
        if (in.readByte() == 0) {
            createdById = null;
        } else {
            createdById = in.readInt();
        }
        createdBy = in.readString();
    }

    public Integer getActive() {
        return active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Integer getCreatedById() {
        return createdById;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public Integer getEstimatedValue() {
        return estimatedValue;
    }

    public Object getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public SupportStaffEstimatedTimeHash getSupportStaffEstimatedTimeHash() {
        return supportStaffEstimatedTimeHash;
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

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(Integer createdById) {
        this.createdById = createdById;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setEstimatedValue(Integer estimatedValue) {
        this.estimatedValue = estimatedValue;
    }

    /**
     * Accepts any object; the value is not written by writeToParcel, so it does not survive
     * parcelling.
     */
    public void setIconUrl(Object iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }

    public void setSupportStaffEstimatedTimeHash(SupportStaffEstimatedTimeHash supportStaffEstimatedTimeHash) {
        this.supportStaffEstimatedTimeHash = supportStaffEstimatedTimeHash;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each nullable Integer as a marker byte followed by its value. For example, an id of
     * 42 becomes byte 1 followed by int 42, and a null id becomes the single byte 0. The field
     * order here is the contract that the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (societyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(societyId);
        }
        dest.writeString(name);
        if (active == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(active);
        }
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(estimatedTime);
        if (estimatedValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(estimatedValue);
        }
        if (createdById == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createdById);
        }
        dest.writeString(createdBy);
    }
}
