package com.android.omkar.model.SocietyGateDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one gate; "society" here is the type from this package, not the Parcelable one in
 * SocietyNameList.
 */
public class SocietyGate {

    /**
     * Primitive ints default to 0 when the key is missing or null, so 0 cannot be told apart from
     * an absent id, society id or approve flag.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("gate_name")
    @Expose
    private String gateName;
    @SerializedName("society_id")
    @Expose
    private int societyId;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives; callers must check the
     * runtime type before casting.
     */
    @SerializedName("active")
    @Expose
    private Object active;
    @SerializedName("approve")
    @Expose
    private int approve;
    /**
     * Same as active: kept as Object, so its runtime type depends on the JSON value received.
     */
    @SerializedName("approved_by")
    @Expose
    private Object approvedBy;
    @SerializedName("gate_device")
    @Expose
    private String gateDevice;
    /**
     * Timestamps are kept as raw strings; no parsing or time zone handling happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("society")
    @Expose
    private Society society;

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        // Only the field order matters for the parcel format, so writer and reader must be changed
        // together.
        this.id = id;
    }

    /**
     * @return The gateName
     */
    public String getGateName() {
        return gateName;
    }

    /**
     * @param gateName The gate_name
     */
    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    /**
     * @return The societyId
     */
    public int getSocietyId() {
        return societyId;
    }

    /**
     * @param societyId The society_id
     */
    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    /**
     * @return The active
     */
    public Object getActive() {
        return active;
    }

    /**
     * @param active The active
     */
    public void setActive(Object active) {
        this.active = active;
    }

    /**
     * @return The approve
     */
    public int getApprove() {
        return approve;
    }

    /**
     * @param approve The approve
     */
    public void setApprove(int approve) {
        this.approve = approve;
    }

    /**
     * @return The approvedBy
     */
    public Object getApprovedBy() {
        return approvedBy;
    }

    /**
     * @param approvedBy The approved_by
     */
    public void setApprovedBy(Object approvedBy) {
        this.approvedBy = approvedBy;
    }

    /**
     * @return The gateDevice
     */
    public String getGateDevice() {
        return gateDevice;
    }

    /**
     * @param gateDevice The gate_device
     */
    public void setGateDevice(String gateDevice) {
        this.gateDevice = gateDevice;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return The society
     */
    public Society getSociety() {
        return society;
    }

    /**
     * @param society The society
     */
    public void setSociety(Society society) {
        this.society = society;
    }

}
