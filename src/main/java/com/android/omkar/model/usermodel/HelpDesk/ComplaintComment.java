/*
 * Holds one comment on a complaint as Gson maps it from JSON, with a plain getter and setter per
 * key and no checks on any value.
 */
package com.android.omkar.model.usermodel.HelpDesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintComment {

    /**
     * Typed Object, so it keeps whatever JSON value arrives, for example a Double for a number or
     * a Boolean for true.
     */
    @Expose
    @SerializedName("active")
    private Object active;
    @Expose
    @SerializedName("changed_by")
    private String changedBy;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * Exposed through getCommentBy and setCommentBy despite the underscore in the field name.
     */
    @Expose
    @SerializedName("comment_by")
    private String comment_by;
    /**
     * Primitive int: an absent complaint_id leaves 0, and a JSON null is skipped rather than
     * stored.
     */
    @Expose
    @SerializedName("complaint_id")
    private int complaintId;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Stored as plain text exactly as received; nothing here loads or checks it.
     */
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("updated_at")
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
