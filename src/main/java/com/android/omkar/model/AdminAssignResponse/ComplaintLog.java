/*
 * Records one status change of a complaint as Gson reads it from JSON: which complaint, which
 * status it moved to, who changed it, and the timestamps. It is a plain holder with getters and
 * setters and no Parcel support.
 */
package com.android.omkar.model.AdminAssignResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintLog {

    /**
     * Being primitive ints, changedBy, complaintId and complaintStatusId stay 0 when the JSON
     * omits their keys, so a 0 cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("changed_by")
    private int changedBy;
    @Expose
    @SerializedName("complaint_id")
    private int complaintId;
    @Expose
    @SerializedName("complaint_status_id")
    private int complaintStatusId;
    /**
     * Timestamps stay as the raw strings from the JSON, and nothing here parses them.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public int getChangedBy() {
        return changedBy;
    }

    public int getComplaintId() {
        return complaintId;
    }

    public int getComplaintStatusId() {
        return complaintStatusId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setChangedBy(int changedBy) {
        this.changedBy = changedBy;
    }

    public void setComplaintId(int complaintId) {
        this.complaintId = complaintId;
    }

    public void setComplaintStatusId(int complaintStatusId) {
        this.complaintStatusId = complaintStatusId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
