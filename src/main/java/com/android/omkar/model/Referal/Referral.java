/*
 * Describes one referral entry as Gson reads it from JSON, and makes it Parcelable so it can be
 * passed between Android components. The Parcel constructor and writeToParcel form a pair that
 * must list the fields in the same order: first two nullable Integers, each behind a presence
 * byte, then seven strings. CREATOR is the entry point the platform calls to rebuild instances,
 * and it delegates to the protected constructor.
 */
package com.android.omkar.model.Referal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Referral implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("ref_phone")
    private String refPhone;
    @Expose
    @SerializedName("ref_name")
    private String refName;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("project_name")
    private String projectName;
    /**
     * This field is typed as Object so Gson accepts whatever JSON value arrives here: a string,
     * number, boolean, object, array or null.
     */
    @Expose
    @SerializedName("project_reference_id")
    private Object projectReferenceId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("lead_stage")
    private String leadStage;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Moving or adding one
     * read without the matching write shifts every later value.
     */
    protected Referral(Parcel in) {
        // A leading byte of 0 marks a null Integer.
        if (in.readByte() == 0) {
            id = null;
        } else {
            // For example, an id of 7 was written as byte 1 followed by int 7, so this branch
            // reads the 7. A null id was written as byte 0 alone, so no int follows it.
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
        // readString returns null for a string that was written as null, so these fields
        // round-trip nulls without a marker byte.
        refPhone = in.readString();
        refName = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        projectName = in.readString();
        status = in.readString();
        leadStage = in.readString();
    }


    /**
     * Parcel and Intent extras use this to rebuild a Referral. newArray lets the platform allocate
     * a typed array when a whole array is unparceled.
     */
    public static final Creator<Referral> CREATOR = new Creator<Referral>() {
        @Override
        public Referral createFromParcel(Parcel in) {
            return new Referral(in);
        }

        @Override
        public Referral[] newArray(int size) {
            return new Referral[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public String getLeadStage() {
        return leadStage;
    }

    public String getProjectName() {
        return projectName;
    }

    public Object getProjectReferenceId() {
        return projectReferenceId;
    }

    public String getRefName() {
        return refName;
    }

    public String getRefPhone() {
        return refPhone;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLeadStage(String leadStage) {
        this.leadStage = leadStage;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectReferenceId(Object projectReferenceId) {
        this.projectReferenceId = projectReferenceId;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public void setRefPhone(String refPhone) {
        this.refPhone = refPhone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This mirrors the constructor. A null boxed Integer cannot go through writeInt, so a
        // presence byte comes before each value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }
        dest.writeString(refPhone);
        dest.writeString(refName);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(projectName);
        dest.writeString(status);
        dest.writeString(leadStage);
    }
}
