package com.android.omkar.model.AdminAssignResponse;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * One status-change entry in a complaint's history. All ids are primitive ints, so a value missing
 * from the data is left at 0 rather than null.
 */
public class ComplaintLog {

    @a_2
    @c_2("changed_by")
    private int changedBy;
    @a_2
    @c_2("complaint_id")
    private int complaintId;
    @a_2
    @c_2("complaint_status_id")
    private int complaintStatusId;
    @a_2
    @c_2("created_at")
    private String createdAt;
    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("updated_at")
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
