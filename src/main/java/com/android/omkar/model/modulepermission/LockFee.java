/*
 * Holds one fee record decoded by Gson, with each field bound to the JSON key in its
 * @SerializedName, and passes it between Android components as a Parcelable. A Parcel stores raw
 * values without keys, so the Parcel constructor and writeToParcel must read and write fields in
 * exactly the same order and with the same types. CREATOR is how the platform reaches that
 * constructor. The parcel carries every field except maxx. ModulePermission holds these records in
 * a list and parcels each one through the same CREATOR.
 */
package com.android.omkar.model.modulepermission;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LockFee implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("module")
    @Expose
    private String module;
    @SerializedName("fee_for")
    @Expose
    private String feeFor;
    @SerializedName("fee_for_id")
    @Expose
    private int feeForId;
    @SerializedName("rate")
    @Expose
    private float rate;
    @SerializedName("fee_type")
    @Expose
    private String feeType;
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("updated_by")
    @Expose
    private int updatedBy;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("cca_sub_account")
    @Expose
    private String ccaSubAccount;
    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives: a String, a Double for
     * any number, a Map, a List, a Boolean, or null.
     */
    @SerializedName("maxx")
    @Expose
    private Object maxx;
    @SerializedName("visible")
    @Expose
    private boolean visible;

    /**
     * Rebuilds a fee in writeToParcel's order. Swapping two reads of the same type would silently
     * put values in the wrong fields, and a type mismatch would shift every later read.
     */
    protected LockFee(Parcel in) {
        id = in.readInt();
        module = in.readString();
        feeFor = in.readString();
        feeForId = in.readInt();
        rate = in.readFloat();
        feeType = in.readString();
        // Booleans travel as one byte, 1 or 0, so any non-zero byte reads back as true.
        active = in.readByte() != 0;
        startDate = in.readString();
        endDate = in.readString();
        updatedBy = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        ccaSubAccount = in.readString();
        visible = in.readByte() != 0;
    }

    /**
     * The platform finds this field by its exact name when it unparcels a LockFee, including each
     * element of ModulePermission's typed list.
     */
    public static final Parcelable.Creator<LockFee> CREATOR = new Parcelable.Creator<LockFee>() {
        @Override
        public LockFee createFromParcel(Parcel in) {
            return new LockFee(in);
        }

        @Override
        public LockFee[] newArray(int size) {
            return new LockFee[size];
        }
    };

    public String getCcaSubAccount() {
        return ccaSubAccount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFeeFor() {
        return feeFor;
    }

    public int getFeeForId() {
        return feeForId;
    }

    public String getFeeType() {
        return feeType;
    }

    public int getId() {
        return id;
    }

    /**
     * Null on any instance rebuilt from a parcel, since the parcel does not carry maxx.
     */
    public Object getMaxx() {
        return maxx;
    }

    public String getModule() {
        return module;
    }

    public float getRate() {
        return rate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCcaSubAccount(String ccaSubAccount) {
        this.ccaSubAccount = ccaSubAccount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFeeFor(String feeFor) {
        this.feeFor = feeFor;
    }

    public void setFeeForId(int feeForId) {
        this.feeForId = feeForId;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxx(Object maxx) {
        this.maxx = maxx;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, so a field added here must be
     * read at the same position there. flags goes unused because nothing nested is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(module);
        dest.writeString(feeFor);
        dest.writeInt(feeForId);
        dest.writeFloat(rate);
        dest.writeString(feeType);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeInt(updatedBy);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(ccaSubAccount);
        dest.writeByte((byte) (visible ? 1 : 0));
    }

    /**
     * Zero tells the platform the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
