/*
 * Holds one entry of the "classifieds" list that Gson fills from a JSON response, with each field
 * bound to the JSON key named in its SerializedName annotation. MyEvents carries a list of these,
 * and each one carries its attached files as DocumentsEvent items and its poster as a User. No
 * method checks or converts data: timestamps and times stay raw strings, and the getters and
 * setters only read and replace fields.
 */
package com.android.omkar.model.usermodel.EventModel.MyEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import com.android.omkar.model.AdminModel.Notices.User;

public class Classified {

    /**
     * Typed as Object, as are action, canceled_by, canceler_id and comment, so Gson stores
     * whatever JSON type arrives: null, a String, a Double for any number (so 3 becomes 3.0), a
     * Boolean, a map or a list. Callers must check the runtime type before casting.
     */
    @SerializedName("IsDelete")
    @Expose
    private Object IsDelete;

    @SerializedName("action")
    @Expose
    private Object action;

    @SerializedName("canceled_by")
    @Expose
    private Object canceledBy;

    @SerializedName("canceler_id")
    @Expose
    private Object cancelerId;

    @SerializedName("comment")
    @Expose
    private Object comment;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Starts empty so a response without a "documents" key still gives a list to iterate, but an
     * explicit "documents": null replaces it with null.
     */
    @SerializedName("documents")
    @Expose
    private ArrayList<DocumentsEvent> documentsEvent = new ArrayList<>();

    @SerializedName("event_at")
    @Expose
    private String eventAt;

    @SerializedName("event_name")
    @Expose
    private String eventName;

    @SerializedName("event_type")
    @Expose
    private String eventType;

    @SerializedName("from_time")
    @Expose
    private String fromTime;

    /**
     * Primitive int, like id_society, shared and user_id: a missing or null key leaves 0, so a
     * real 0 cannot be told apart from an absent value.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("id_society")
    @Expose
    private int idSociety;

    @SerializedName("shared")
    @Expose
    private int shared;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("to_time")
    @Expose
    private String toTime;

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("user_id")
    @Expose
    private int userId;

    public Object getAction() {
        return action;
    }

    public Object getCanceledBy() {
        return canceledBy;
    }

    public Object getCancelerId() {
        return cancelerId;
    }

    public Object getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this object.
     */
    public ArrayList<DocumentsEvent> getDocumentsEvent() {
        return documentsEvent;
    }

    public String getEventAt() {
        return eventAt;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public String getFromTime() {
        return fromTime;
    }

    public int getId() {
        return id;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public Object getIsDelete() {
        return IsDelete;
    }

    public int getShared() {
        return shared;
    }

    public String getStatus() {
        return status;
    }

    public String getToTime() {
        return toTime;
    }

    public User getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setAction(Object action) {
        this.action = action;
    }

    public void setCanceledBy(Object canceledBy) {
        this.canceledBy = canceledBy;
    }

    public void setCancelerId(Object cancelerId) {
        this.cancelerId = cancelerId;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the given reference as is, including null, which the getter then returns.
     */
    public void setDocumentsEvent(ArrayList<DocumentsEvent> documentsEvent) {
        this.documentsEvent = documentsEvent;
    }

    public void setEventAt(String eventAt) {
        this.eventAt = eventAt;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    /**
     * Writes the capitalised IsDelete field; the parameter differs from it in case, so the
     * assignment needs no this qualifier.
     */
    public void setIsDelete(Object isDelete) {
        IsDelete = isDelete;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
