/*
 * Models one record from the "classifieds" array in PendingEvent: event name, type, description,
 * times, status, ids, the posting User and UserSociety, and attached documents. Gson fills each
 * field from the JSON key in its @SerializedName, and the accessors only return or replace those
 * fields, with no checks or conversion. Several fields are typed Object, so their runtime type
 * depends on the JSON value received. Timestamps such as created_at, event_at, from_time and
 * to_time stay raw strings, so the caller does any parsing or formatting.
 */
package com.android.omkar.model.AdminModel.AdminEvents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.android.omkar.model.AdminModel.Notices.User;
import com.android.omkar.model.AdminModel.Notices.UserSociety;

import java.util.ArrayList;

/**
 * One admin event record. Its type uses the UserSociety from the Notices package, not the
 * one in MembersDirectory.
 */
public class Classified {

    /**
     * action, canceled_by, canceler_id, comment and IsDelete are all Object. Gson turns a JSON
     * string into a String, a number into a Double, an object into a map and an array into a list,
     * so callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("action")
    private Object action;

    @Expose
    @SerializedName("canceled_by")
    private Object canceledBy;

    @Expose
    @SerializedName("canceler_id")
    private Object cancelerId;

    @Expose
    @SerializedName("comment")
    private Object comment;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("event_at")
    private String eventAt;

    @Expose
    @SerializedName("event_name")
    private String eventName;

    @Expose
    @SerializedName("event_type")
    private String eventType;

    @Expose
    @SerializedName("from_time")
    private String fromTime;

    /**
     * id, id_society, shared and user_id are primitive ints, so keys missing from the JSON leave
     * them at 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("id_society")
    private int idSociety;

    /**
     * Both the JSON key and the field start with a capital I, matching the payload exactly. The
     * accessors are named getIsDelete and setIsDelete.
     */
    @Expose
    @SerializedName("IsDelete")
    private Object IsDelete;

    @Expose
    @SerializedName("shared")
    private int shared;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("to_time")
    private String toTime;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("user_society")
    private UserSociety userSociety;

    /**
     * Starts as an empty list, so a record without a "documents" key has no attachments rather
     * than a null list. Its DocumentsAdminEvent entries can also be passed through a Parcel.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<DocumentsAdminEvent> documentsEvent = new ArrayList<>();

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

    public ArrayList<DocumentsAdminEvent> getDocumentsEvent() {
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

    public UserSociety getUserSociety() {
        return userSociety;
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

    public void setDocumentsEvent(ArrayList<DocumentsAdminEvent> documentsEvent) {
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
     * The parameter isDelete differs in case from the field IsDelete, so this unqualified
     * assignment reaches the field without needing this.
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

    public void setUserSociety(UserSociety userSociety) {
        this.userSociety = userSociety;
    }
}
