/*
 * Holds a society flat record read by Gson: its society id, block and flat numbers, and approval
 * state. It has no Parcelable code, so UserFlat leaves it out of its Parcel.
 */
package com.android.omkar.model.ManageUserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocietyFlat {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("society_id")
    private Integer societyId;
    @Expose
    @SerializedName("block_no")
    private String blockNo;
    @Expose
    @SerializedName("flat_no")
    private String flatNo;
    /**
     * A Boolean wrapper, so it has three states: true, false, and null when the JSON lacks the
     * key. Unboxing it directly in an if throws NullPointerException when it is null.
     */
    @Expose
    @SerializedName("approve")
    private Boolean approve;
    /**
     * Typed Object, like isEnable below, so the caller gets whatever JSON type Gson produced, such
     * as a String, a Double or null, and must check it.
     */
    @Expose
    @SerializedName("approve_by")
    private Object approveBy;
    @Expose
    @SerializedName("is_enable")
    private Object isEnable;

    public Boolean getApprove() {
        return approve;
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

    public Integer getId() {
        return id;
    }

    public Object getIsEnable() {
        return isEnable;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public void setApprove(Boolean approve) {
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsEnable(Object isEnable) {
        this.isEnable = isEnable;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }
}
