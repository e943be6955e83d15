/*
 * Maps one complaint record from JSON through Gson: who raised it, for which flat and society, its
 * type, priority, status and urgency, plus attached documents and a history of ComplaintLog
 * entries. It only holds data; getters and setters read and replace fields directly with no checks
 * or conversion. Fields typed Object take whatever JSON value arrives, so callers must test the
 * runtime type before use.
 */
package com.android.omkar.model.AdminAssignResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocietyStaffAssignResponse {

    /**
     * Gson fills these Object fields with its generic types: a JSON number becomes a Double, text
     * becomes a String, and an object becomes a map. The field is null when the value is null or
     * absent.
     */
    @Expose
    @SerializedName("action")
    private Object action;
    @Expose
    @SerializedName("active")
    private Object active;
    /**
     * Holds the JSON key assigned_staff even though the Java name differs, so trace server data by
     * that key.
     */
    @Expose
    @SerializedName("assigned_staff")
    private String assignedTo;
    @Expose
    @SerializedName("category_type")
    private String categoryType;
    @Expose
    @SerializedName("color_code")
    private String colorCode;
    @Expose
    @SerializedName("complaint_type")
    private String complaintType;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("flat_number")
    private String flatNumber;
    @Expose
    @SerializedName("heading")
    private String heading;
    /**
     * The numeric ids are primitive, so a missing or null JSON value leaves 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("id_society")
    private int idSociety;
    @Expose
    @SerializedName("id_user")
    private int idUser;
    /**
     * Read from the key IsDelete, whose capitalisation must match the JSON exactly for Gson to
     * fill it.
     */
    @Expose
    @SerializedName("IsDelete")
    private Object isDelete;
    /**
     * Defaults to false when the JSON lacks is_urgent.
     */
    @Expose
    @SerializedName("is_urgent")
    private boolean isUrgent;
    @Expose
    @SerializedName("issue_status")
    private String issueStatus;
    @Expose
    @SerializedName("issue_type")
    private String issueType;
    @Expose
    @SerializedName("posted_by")
    private String postedBy;
    @Expose
    @SerializedName("priority")
    private String priority;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("updated_by")
    private String updatedBy;
    /**
     * The element type is Object, so each document arrives as whatever generic value Gson builds,
     * typically a map for a JSON object.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<Object> documents = null;
    /**
     * Both lists stay null, not empty, when their keys are missing, so callers need a null check
     * before iterating.
     */
    @Expose
    @SerializedName("complaint_logs")
    private ArrayList<ComplaintLog> complaintLogs = null;

    public Object getAction() {
        return action;
    }

    public Object getActive() {
        return active;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getColorCode() {
        return colorCode;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
    public ArrayList<ComplaintLog> getComplaintLogs() {
        return complaintLogs;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<Object> getDocuments() {
        return documents;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public String getHeading() {
        return heading;
    }

    public int getId() {
        return id;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public int getIdUser() {
        return idUser;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public String getIssueType() {
        return issueType;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public String getPriority() {
        return priority;
    }

    public String getText() {
        return text;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public boolean isIsUrgent() {
        return isUrgent;
    }

    public void setAction(Object action) {
        this.action = action;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * Stores the given list as is; null is accepted and later returned by getComplaintLogs.
     */
    public void setComplaintLogs(ArrayList<ComplaintLog> complaintLogs) {
        this.complaintLogs = complaintLogs;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDocuments(ArrayList<Object> documents) {
        this.documents = documents;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsUrgent(boolean isUrgent) {
        this.isUrgent = isUrgent;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
