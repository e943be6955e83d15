package com.android.omkar.model.userSocieties;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Flat entry as nested inside a user flat in the society listing. A class with the same name
 * exists in the userSocietyFlat package, so imports decide which one is meant.
 */
public class SocietyFlat {
    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("flat_no")
    private String flatNo;
    @a_2
    @c_2("society_id")
    private Integer societyId;
    @a_2
    @c_2("block_no")
    private String blockNo;
    @a_2
    @c_2("is_enable")
    private Object isEnable;
    /**
     * Boolean here, but the userSocietyFlat variant holds the same key as Object. Payloads for the
     * two must match each one's type.
     */
    @a_2
    @c_2("approve")
    private Boolean approve;
    @a_2
    @c_2("approve_by")
    private Object approveBy;


    public Boolean getApprove() {
        return approve;
    }

    public void setApprove(Boolean approve) {
        this.approve = approve;
    }

    public Object getApproveBy() {
        return approveBy;
    }

    public void setApproveBy(Object approveBy) {
        this.approveBy = approveBy;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Object isEnable) {
        this.isEnable = isEnable;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }
}
