/*
 * Holds a society flat record bound from JSON by Gson and passes it between Android components as
 * a Parcelable. The Parcel constructor reads back, in the same order, the two ints, two strings,
 * two booleans and final int that writeToParcel writes, and CREATOR is how Android reaches it.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocietyFlat implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("flat_no")
    private String flatNo;
    @Expose
    @SerializedName("society_id")
    private int societyId;
    @Expose
    @SerializedName("block_no")
    private String blockNo;
    /**
     * isEnable and approve are JSON booleans; the getter for isEnable is getIsEnable while approve
     * uses isApprove, so the two do not share one naming pattern.
     */
    @Expose
    @SerializedName("is_enable")
    private boolean isEnable;
    @Expose
    @SerializedName("approve")
    private boolean approve;
    /**
     * approveBy is a primitive int, so a missing or null key leaves 0.
     */
    @Expose
    @SerializedName("approve_by")
    private int approveBy;

    /**
     * The fifth and sixth values read are single bytes holding the two booleans, and any nonzero
     * byte reads back as true.
     */
    protected SocietyFlat(Parcel in) {
        id = in.readInt();
        flatNo = in.readString();
        societyId = in.readInt();
        blockNo = in.readString();
        isEnable = in.readByte() != 0;
        approve = in.readByte() != 0;
        approveBy = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by reflection to unparcel SocietyFlat
     * objects and arrays.
     */
    public static final Creator<SocietyFlat> CREATOR = new Creator<SocietyFlat>() {
        @Override
        public SocietyFlat createFromParcel(Parcel in) {
            return new SocietyFlat(in);
        }

        @Override
        public SocietyFlat[] newArray(int size) {
            return new SocietyFlat[size];
        }
    };

    public int getApproveBy() {
        return approveBy;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public int getId() {
        return id;
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public int getSocietyId() {
        return societyId;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setApproveBy(int approveBy) {
        this.approveBy = approveBy;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as bytes: isEnable true and approve false write 1 and then 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(flatNo);
        dest.writeInt(societyId);
        dest.writeString(blockNo);
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeByte((byte) (approve ? 1 : 0));
        dest.writeInt(approveBy);
    }
}
