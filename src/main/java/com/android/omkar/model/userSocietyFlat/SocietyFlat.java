/*
 * Parcelable twin of the flat-row model. Gson fills the id, the flat and block numbers, the
 * society id and the approval values, and the Parcel methods copy them so the object can travel in
 * an Intent or Bundle. The three Object fields go through writeValue and readValue, which store a
 * type tag with each value so the reader gets back the same kind of object. The private
 * constructor is called only from CREATOR.
 */
package com.android.omkar.model.userSocietyFlat;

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
    /**
     * A primitive int, so an absent society_id parses to 0, the same as id above.
     */
    @Expose
    @SerializedName("society_id")
    private int societyId;
    @Expose
    @SerializedName("block_no")
    private String blockNo;
    @Expose
    @SerializedName("is_enable")
    private Object isEnable;
    /**
     * Unlike the Boolean approve in the userSocieties model, this field is an Object and holds
     * whatever the payload sent, for example a Boolean true or a Double 1.0.
     */
    @Expose
    @SerializedName("approve")
    private Object approve;
    @Expose
    @SerializedName("approve_by")
    private Object approveBy;


    /**
     * Mirrors writeToParcel field for field: an int, a String, an int, a String, then three tagged
     * values. Any change on one side must be matched at the same position on the other.
     */
    private SocietyFlat(Parcel in) {
        id = in.readInt();
        flatNo = in.readString();
        societyId = in.readInt();
        blockNo = in.readString();
        isEnable = in.readValue(Object.class.getClassLoader());
        approve = in.readValue(Object.class.getClassLoader());
        approveBy = in.readValue(Object.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public Object getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Object isEnable) {
        this.isEnable = isEnable;
    }

    public Object getApprove() {
        return approve;
    }

    public void setApprove(Object approve) {
        this.approve = approve;
    }

    public Object getApproveBy() {
        return approveBy;
    }

    public void setApproveBy(Object approveBy) {
        this.approveBy = approveBy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(flatNo);
        dest.writeInt(societyId);
        dest.writeString(blockNo);
        // writeValue prefixes each value with a type tag, so null and boxed values survive the
        // trip and the matching readValue returns the same kind of object.
        dest.writeValue(isEnable);
        dest.writeValue(approve);
        dest.writeValue(approveBy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
