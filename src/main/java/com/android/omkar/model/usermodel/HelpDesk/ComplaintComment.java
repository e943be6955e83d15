package com.android.omkar.model.usermodel.HelpDesk;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * A single comment on a complaint. complaintId links it to Complaint.id.
 */
public class ComplaintComment {

    @a_2
    @c_2("active")
    private Object active;
    @a_2
    @c_2("changed_by")
    private String changedBy;
    @a_2
    @c_2("comment")
    private String comment;
    /**
     * The field keeps the underscore form, but the accessors are named getCommentBy and
     * setCommentBy.
     */
    @a_2
    @c_2("comment_by")
    private String comment_by;
    @a_2
    @c_2("complaint_id")
    private int complaintId;
    @a_2
    @c_2("created_at")
    private String createdAt;
    @a_2
    @c_2("id")
    private int id;
    /**
     * Holds a string for the attached image. It stays null when the comment has none.
     */
    @a_2
    @c_2("image")
    private String image;
    @a_2
    @c_2("updated_at")
    private String updatedAt;

    public Object getActive() {
        return active;
    }

    public String getChangedBy() {
        return changedBy;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentBy() {
        return comment_by;
    }

    public int getComplaintId() {
        return complaintId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setChangedBy(String changedBy) {
        this.changedBy = changedBy;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentBy(String comment_by) {
        this.comment_by = comment_by;
    }

    public void setComplaintId(int complaintId) {
        this.complaintId = complaintId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
