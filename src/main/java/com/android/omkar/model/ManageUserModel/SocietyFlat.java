package com.android.omkar.model.ManageUserModel;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * A flat within a society as described by JSON. This class is not Parcelable, so it is not carried
 * through UserFlat's parcel form.
 */
public class SocietyFlat {

    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("society_id")
    private Integer societyId;
    @a_2
    @c_2("block_no")
    private String blockNo;
    @a_2
    @c_2("flat_no")
    private String flatNo;
    /**
     * approve is a Boolean that may be null when the key is absent. Unboxing it directly can
     * throw.
     */
    @a_2
    @c_2("approve")
    private Boolean approve;
    /**
     * approveBy and isEnable are untyped. Their JSON shape decides their runtime class.
     */
    @a_2
    @c_2("approve_by")
    private Object approveBy;
    @a_2
    @c_2("is_enable")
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
