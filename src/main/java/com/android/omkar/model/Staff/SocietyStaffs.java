/*
 * Models one staff record that Gson parses from JSON and that passes between Android components as
 * a Parcelable. Gson fills every annotated field by its serialized key, including the nested
 * ExpiresInHash object and the staff_workings list. writeToParcel and the Parcel constructor,
 * reached through CREATOR, share one fixed order over the Integer and String fields only. The four
 * Object fields, expiresInHash and staffWorkings are not written, so a copy rebuilt from a Parcel
 * has them null. Nullable Integers travel as a presence byte plus an int, and Strings through
 * Parcel's null-aware string calls.
 */
package com.android.omkar.model.Staff;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.android.omkar.model.AdminSocietyStaffAssign.StaffWorking;

import java.util.ArrayList;

/**
 * With no no-argument constructor, Gson creates instances without running any constructor, so
 * fields start at Java defaults until Gson sets them.
 */
public class SocietyStaffs implements Parcelable {

    /**
     * Typed Object, so Gson accepts whatever JSON value arrives: null, a string, a number as
     * Double, a boolean, or a map or list for nested values. The same holds for blockReason,
     * isBlocked and blockedOn, and callers must check the runtime type before using them.
     */
    @SerializedName("blocked_by")
    @Expose
    private Object blockedBy;
    @SerializedName("block_reason")
    @Expose
    private Object blockReason;
    @SerializedName("is_blocked")
    @Expose
    private Object isBlocked;
    @SerializedName("blocked_on")
    @Expose
    private Object blockedOn;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("society_id")
    @Expose
    private Integer societyId;
    @SerializedName("staff_type")
    @Expose
    private String staffType;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("active")
    @Expose
    private Integer active;
    @SerializedName("soc_staff_id")
    @Expose
    private String socStaffId;
    @SerializedName("expiry")
    @Expose
    private String expiry;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * A plain String, separate from expiresInHash below, which Gson parses from its own nested
     * object.
     */
    @SerializedName("expires_in")
    @Expose
    private String expiresIn;
    @SerializedName("type_id")
    @Expose
    private Integer typeId;
    @SerializedName("work_type")
    @Expose
    private String workType;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("asso_with_count")
    @Expose
    private Integer assoWithCount;
    /**
     * Parsed into ExpiresInHash from a nested JSON object, and null when the key is absent or JSON
     * null.
     */
    @SerializedName("expires_in_hash")
    @Expose
    private ExpiresInHash expiresInHash;
    /**
     * Gson builds an ArrayList of StaffWorking from the JSON array. It stays null when the key is
     * missing, so callers should check before iterating.
     */
    @SerializedName("staff_workings")
    @Expose
    private ArrayList<StaffWorking> staffWorkings = null;

    /**
     * Must read in the same sequence writeToParcel writes: id, societyId, four Strings, userId,
     * active, five Strings, typeId, two Strings, assoWithCount. A mismatch shifts every later
     * value into the wrong field.
     */
    protected SocietyStaffs(Parcel in) {

        // Zero means null with no int following; any non-zero byte means an int comes next.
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
        staffType = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        mobile = in.readString();
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
        if (in.readByte() == 0) {
            active = null;
        } else {
            active = in.readInt();
        }
        socStaffId = in.readString();
        expiry = in.readString();
        createdAt = in.readString();
        url = in.readString();
        expiresIn = in.readString();
        if (in.readByte() == 0) {
            typeId = null;
        } else {
            typeId = in.readInt();
        }
        workType = in.readString();
        document = in.readString();
        if (in.readByte() == 0) {
            assoWithCount = null;
        } else {
            assoWithCount = in.readInt();
        }
    }

    /**
     * The framework looks this field up under the name CREATOR, and createFromParcel runs the
     * protected constructor above.
     */
    public static final Creator<SocietyStaffs> CREATOR = new Creator<SocietyStaffs>() {
        @Override
        public SocietyStaffs createFromParcel(Parcel in) {
            return new SocietyStaffs(in);
        }

        @Override
        public SocietyStaffs[] newArray(int size) {
            return new SocietyStaffs[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Returns a boxed Integer that may be null, and unboxing it straight into an int throws
     * NullPointerException.
     */
    public Integer getActive() {
        return active;
    }

    public Integer getAssoWithCount() {
        return assoWithCount;
    }

    public Object getBlockReason() {
        return blockReason;
    }

    public Object getBlockedBy() {
        return blockedBy;
    }

    public Object getBlockedOn() {
        return blockedOn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDocument() {
        return document;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public ExpiresInHash getExpiresInHash() {
        return expiresInHash;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getId() {
        return id;
    }

    public Object getIsBlocked() {
        return isBlocked;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSocStaffId() {
        return socStaffId;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public String getStaffType() {
        return staffType;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by callers alter this
     * record.
     */
    public ArrayList<StaffWorking> getStaffWorkings() {
        return staffWorkings;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getUrl() {
        return url;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getWorkType() {
        return workType;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setAssoWithCount(Integer assoWithCount) {
        this.assoWithCount = assoWithCount;
    }

    public void setBlockReason(Object blockReason) {
        this.blockReason = blockReason;
    }

    public void setBlockedBy(Object blockedBy) {
        this.blockedBy = blockedBy;
    }

    public void setBlockedOn(Object blockedOn) {
        this.blockedOn = blockedOn;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    /**
     * Replaces the nested object reference. This field never enters the Parcel.
     */
    public void setExpiresInHash(ExpiresInHash expiresInHash) {
        this.expiresInHash = expiresInHash;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsBlocked(Object isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSocStaffId(String socStaffId) {
        this.socStaffId = socStaffId;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    /**
     * Stores the given list reference directly, so later changes to it by the caller show through
     * getStaffWorkings.
     */
    public void setStaffWorkings(ArrayList<StaffWorking> staffWorkings) {
        this.staffWorkings = staffWorkings;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // For id 3 and a null societyId this writes byte 1, int 3, byte 0, then staffType. The
        // constructor reverses those steps exactly.
        if (id == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(id);
        }
        if (societyId == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(societyId);
        }
        // writeString handles null itself, so String fields need no presence byte.
        parcel.writeString(staffType);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(mobile);
        if (userId == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(userId);
        }
        if (active == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(active);
        }
        parcel.writeString(socStaffId);
        parcel.writeString(expiry);
        parcel.writeString(createdAt);
        parcel.writeString(url);
        parcel.writeString(expiresIn);
        if (typeId == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(typeId);
        }
        parcel.writeString(workType);
        parcel.writeString(document);
        // The last value written, matching the last read in the constructor. New fields must be
        // appended at this same point on both sides.
        if (assoWithCount == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(assoWithCount);
        }
    }
}
