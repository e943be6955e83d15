/*
 * Plain Gson model for one flat row inside a society: its id, the flat and block numbers as text,
 * the owning society's numeric id and approval data. The getters and setters only pass the fields
 * through, and the link to a society is only the society_id number, which nothing here resolves.
 */
package com.android.omkar.model.userSocieties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocietyFlat {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("flat_no")
    private String flatNo;
    @Expose
    @SerializedName("society_id")
    private Integer societyId;
    @Expose
    @SerializedName("block_no")
    private String blockNo;
    /**
     * is_enable and approve_by are Objects and hold whatever JSON type arrives: a Double for
     * numbers, a String, a Boolean or null. approve below is bound strictly as a Boolean.
     */
    @Expose
    @SerializedName("is_enable")
    private Object isEnable;
    @Expose
    @SerializedName("approve")
    private Boolean approve;
    @Expose
    @SerializedName("approve_by")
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
