package com.android.omkar.model.usermodel.HelpDesk;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

/**
 * Fields of type Object (active, IsDelete, urgency, action) keep whatever value type arrives, so
 * callers must check the runtime type before casting.
 */
public class Complaint {

    @a_2
    @c_2("active")
    private Object active;
    @a_2
    @c_2("assigned_staff")
    private String assignedTo;
    @a_2
    @c_2("category_type")
    private String categoryType;
    @a_2
    @c_2("color_code")
    private String colorCode;
    @a_2
    @c_2("complaint_type")
    private String complaintType;
    @a_2
    @c_2("created_at")
    private String createdAt;
    /**
     * Starts as an empty list, so a Complaint built without documents returns an empty list rather
     * than null. setDocuments can still store null.
     */
    @a_2
    @c_2("documents")
    private ArrayList<Document> documents = new ArrayList<>();
    @a_2
    @c_2("flat_number")
    private String flatNumber;
    @a_2
    @c_2("heading")
    private String heading;
    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("id_society")
    private int idSociety;
    @a_2
    @c_2("id_user")
    private int idUser;
    @a_2
    @c_2("IsDelete")
    private Object IsDelete;
    /**
     * A primitive boolean, so it reads false when no value has been assigned.
     */
    @a_2
    @c_2("is_urgent")
    private boolean is_urgent;
    @a_2
    @c_2("issue_status")
    private String issueStatus;
    @a_2
    @c_2("issue_type")
    private String issueType;
    @a_2
    @c_2("posted_by")
    private String postedBy;
    @a_2
    @c_2("priority")
    private String priority;
    @a_2
    @c_2("text")
    private String text;
    @a_2
    @c_2("updated_at")
    private String updatedAt;
    @a_2
    @c_2("updated_by")
    private String updatedBy;
    @a_2
    @c_2("urgency")
    private Object urgency;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("action")
    private Object action;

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

    /**
     * The getter and setter are named ColorStatus but read and write colorCode, which is keyed
     * "color_code".
     */
    public String getColorStatus() {
        return colorCode;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the live list, not a copy. Changes made by the caller change this Complaint.
     */
    public ArrayList<Document> getDocuments() {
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
        return IsDelete;
    }

    /**
     * The getter and setter keep the underscore in is_urgent. Renaming them changes the public API
     * used by callers.
     */
    public boolean getIs_urgent() {
        return is_urgent;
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

    public Object getUrgency() {
        return urgency;
    }

    public String getUrl() {
        return url;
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

    public void setColorStatus(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDocuments(ArrayList<Document> documents) {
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

    /**
     * The field name IsDelete starts with a capital, so it is assigned without "this." and is not
     * shadowed by the lowercase parameter.
     */
    public void setIsDelete(Object isDelete) {
        IsDelete = isDelete;
    }

    public void setIs_urgent(boolean is_urgent) {
        this.is_urgent = is_urgent;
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

    public void setUrgency(Object urgency) {
        this.urgency = urgency;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
