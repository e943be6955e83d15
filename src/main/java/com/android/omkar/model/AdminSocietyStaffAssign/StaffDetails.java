/*
 * Holds the detail record for one staff member, which Gson maps from JSON, and passes it between
 * Android components as a Parcelable. The parcel holds the strings, typeId and active, each
 * nullable Integer behind a 0/1 presence byte, and isBlocked as a single byte. blockedOn,
 * blockReason and blockedBy are Object-typed and never parcelled, so they are null after a round
 * trip. The Parcel constructor and writeToParcel must keep one shared field order.
 */
package com.android.omkar.model.AdminSocietyStaffAssign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class StaffDetails implements Parcelable {

    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("staff_type")
    private String staffType;
    @Expose
    @SerializedName("type_id")
    private Integer typeId;
    /**
     * Primitive boolean, so a missing or null "is_blocked" key leaves it false; a blocked-state of
     * unknown cannot be represented here.
     */
    @Expose
    @SerializedName("is_blocked")
    private boolean isBlocked;
    /**
     * Mapped from the "block_requested_by" key despite its field name.
     */
    @Expose
    @SerializedName("block_requested_by")
    private String bloclRequestedBye;
    @Expose
    @SerializedName("active")
    private Integer active;
    @Expose
    @SerializedName("document")
    private String document;
    @Expose
    @SerializedName("work_type")
    private String workType;
    /**
     * Object-typed like blockReason and blockedBy; none of the three is written to the parcel.
     */
    @Expose
    @SerializedName("blocked_on")
    private Object blockedOn;
    /**
     * Held as a String here, while SocietyStaff holds the same key as an Integer.
     */
    @Expose
    @SerializedName("average_rating")
    private String averageRating;
    @Expose
    @SerializedName("block_reason")
    private Object blockReason;
    @Expose
    @SerializedName("blocked_by")
    private Object blockedBy;

    /**
     * Reads the fields in the same sequence writeToParcel writes them; a mismatch shifts every
     * later value.
     */
    protected StaffDetails(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        mobile = in.readString();
        staffType = in.readString();
        // A flag of 0 means typeId was null and no int follows; otherwise the next int is the
        // value.
        if (in.readByte() == 0) {
            typeId = null;
        } else {
            typeId = in.readInt();
        }
        // Any nonzero byte reads as true; the writer only ever emits 1 or 0.
        isBlocked = in.readByte() != 0;
        bloclRequestedBye = in.readString();
        if (in.readByte() == 0) {
            active = null;
        } else {
            active = in.readInt();
        }
        document = in.readString();
        workType = in.readString();
        averageRating = in.readString();
    }

    public static final Creator<StaffDetails> CREATOR = new Creator<StaffDetails>() {
        @Override
        public StaffDetails createFromParcel(Parcel in) {
            return new StaffDetails(in);
        }

        @Override
        public StaffDetails[] newArray(int size) {
            return new StaffDetails[size];
        }
    };

    public Integer getActive() {
        return active;
    }

    public String getAverageRating() {
        return averageRating;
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

    public String getBloclRequestedBye() {
        return bloclRequestedBye;
    }

    public String getDocument() {
        return document;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns the same field as isBlocked().
     */
    public boolean getIsBlocked() {
        return isBlocked;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStaffType() {
        return staffType;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getWorkType() {
        return workType;
    }

    /**
     * Returns the same field as getIsBlocked().
     */
    public boolean isBlocked() {
        return isBlocked;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    public void setBlockReason(Object blockReason) {
        this.blockReason = blockReason;
    }

    /**
     * Writes the same field as setIsBlocked.
     */
    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public void setBlockedBy(Object blockedBy) {
        this.blockedBy = blockedBy;
    }

    public void setBlockedOn(Object blockedOn) {
        this.blockedOn = blockedOn;
    }

    public void setBloclRequestedBye(String bloclRequestedBye) {
        this.bloclRequestedBye = bloclRequestedBye;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Writes the same field as setBlocked.
     */
    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    @Override
    public int describeContents() {return 0;}

    /**
     * Field order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(mobile);
        dest.writeString(staffType);
        if (typeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(typeId);
        }
        // Encodes true as 1 and false as 0, which the constructor decodes by testing for nonzero.
        dest.writeByte((byte) (isBlocked ? 1 : 0));
        dest.writeString(bloclRequestedBye);
        if (active == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(active);
        }
        dest.writeString(document);
        dest.writeString(workType);
        dest.writeString(averageRating);
    }
}
