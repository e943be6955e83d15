/*
 * Carries one help-desk complaint as Gson maps it from JSON. Each field is bound to the key in its
 * @SerializedName and reached through a plain getter and setter that neither checks nor converts
 * values. Every field carries @Expose, so a Gson set to exclude fields without that annotation
 * still reads and writes all of them. Four fields are typed Object and keep whatever JSON value
 * arrives, while attached files come in as a list of HelpDesk Document entries.
 */
package com.android.omkar.model.usermodel.HelpDesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Complaint {

    /**
     * Gson fills an Object field with its default mapping: a JSON 1 arrives as the Double 1.0,
     * text as a String, true as a Boolean and a nested object as a map, so callers must check the
     * runtime type before casting.
     */
    @Expose
    @SerializedName("active")
    private Object active;
    @Expose
    @SerializedName("assigned_staff")
    private String assignedTo;
    @Expose
    @SerializedName("category_type")
    private String categoryType;
    /**
     * Read and written through getColorStatus and setColorStatus; no accessor uses the name
     * colorCode.
     */
    @Expose
    @SerializedName("color_code")
    private String colorCode;
    @Expose
    @SerializedName("complaint_type")
    private String complaintType;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Starts as an empty list, so a complaint whose JSON has no documents key still returns a list
     * of size 0; an explicit null in the JSON replaces it with null.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<Document> documents = new ArrayList<>();
    @Expose
    @SerializedName("flat_number")
    private String flatNumber;
    @Expose
    @SerializedName("heading")
    private String heading;
    /**
     * Primitive int, so an absent id key leaves 0, which cannot be told apart from a real id of 0;
     * the same holds for idSociety and idUser.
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
     * Key matching is case-sensitive, so only a JSON key spelled IsDelete with these capitals
     * fills this field.
     */
    @Expose
    @SerializedName("IsDelete")
    private Object IsDelete;
    /**
     * A missing or null is_urgent leaves false, since Gson does not write a JSON null into a
     * primitive field.
     */
    @Expose
    @SerializedName("is_urgent")
    private boolean is_urgent;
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
    @Expose
    @SerializedName("urgency")
    private Object urgency;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("action")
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
     * Returns colorCode, the value read from the color_code key.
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
     * Hands back the stored list itself, so adding to or clearing the result changes this
     * complaint.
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

    /**
     * Replaces the list reference; passing null makes getDocuments return null afterwards.
     */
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
     * Assigns the capitalised field directly; the parameter differs in case, so no this prefix is
     * needed.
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
