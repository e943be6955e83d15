package com.android.omkar.model.AdminModel.AdminEvents;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import com.android.omkar.model.AdminModel.AdminEvents.RejectedEvent.UserSociety;

import java.util.ArrayList;

/**
 * One admin event record. Its type uses the UserSociety from the RejectedEvent package, not the
 * one in MembersDirectory.
 */
public class Classified {

    /**
     * These four fields are typed as Object, so whatever shape arrives is kept. Callers must check
     * the runtime type before casting.
     */
    @a_2
    @c_2("action")
    private Object action;

    @a_2
    @c_2("canceled_by")
    private Object canceledBy;

    @a_2
    @c_2("canceler_id")
    private Object cancelerId;

    @a_2
    @c_2("comment")
    private Object comment;

    @a_2
    @c_2("created_at")
    private String createdAt;

    @a_2
    @c_2("description")
    private String description;

    @a_2
    @c_2("event_at")
    private String eventAt;

    @a_2
    @c_2("event_name")
    private String eventName;

    @a_2
    @c_2("event_type")
    private String eventType;

    @a_2
    @c_2("from_time")
    private String fromTime;

    @a_2
    @c_2("id")
    private int id;

    @a_2
    @c_2("id_society")
    private int idSociety;

    /**
     * The field name starts with a capital letter, which is why its setter assigns IsDelete
     * without using this.
     */
    @a_2
    @c_2("IsDelete")
    private Object IsDelete;

    /**
     * An int, not a boolean. Any mapping from numbers to states happens outside this class.
     */
    @a_2
    @c_2("shared")
    private int shared;

    /**
     * Held as free text. No set of allowed values is enforced here.
     */
    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("to_time")
    private String toTime;

    /**
     * User resolves to a class in this package because there is no import for it.
     */
    @a_2
    @c_2("user")
    private User user;

    /**
     * Kept separately from user, so it can be read even when the user object is null.
     */
    @a_2
    @c_2("user_id")
    private int userId;

    @a_2
    @c_2("user_society")
    private UserSociety userSociety;

    /**
     * The list starts empty. getDocumentsEvent returns the same list object, so changes made by a
     * caller alter this record.
     */
    @a_2
    @c_2("documents")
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
