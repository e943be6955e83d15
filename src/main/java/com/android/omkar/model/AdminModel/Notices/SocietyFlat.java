/*
 * Holds one flat entry of a society: its id, flat and block numbers, owning society id, an
 * approval flag, and the approver and enable values. Gson fills the fields from JSON by the
 * annotated keys. The Parcel constructor and writeToParcel move the parcelled fields in one fixed
 * order, with the approval flag carried as a single byte.
 */
package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocietyFlat implements Parcelable {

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
     * A missing approve key leaves this false, the boolean default.
     */
    @Expose
    @SerializedName("approve")
    private boolean approve;
    /**
     * Typed as Object, so Gson stores whatever JSON arrives: a Double for a number, a String for
     * text, or null.
     */
    @Expose
    @SerializedName("approve_by")
    private Object approveBy;
    @Expose
    @SerializedName("is_enable")
    private Object isEnable;

    protected SocietyFlat(Parcel in) {
        id = in.readInt();
        flatNo = in.readString();
        societyId = in.readInt();
        blockNo = in.readString();
        // The flag travels as a byte, and any nonzero byte reads as true. A written 1 gives true,
        // and 0 gives false.
        approve = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Object getApproveBy() {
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

    public Object getIsEnable() {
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

    public void setApproveBy(Object approveBy) {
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

    public void setIsEnable(Object isEnable) {
        this.isEnable = isEnable;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(flatNo);
        dest.writeInt(societyId);
        dest.writeString(blockNo);
        // Writes 1 for true and 0 for false, which is the pair the constructor's != 0 test expects
        // back.
        dest.writeByte((byte) (approve ? 1 : 0));
    }
}
