package com.android.omkar.model.AdminModel.Notice.PublishNotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for one notice inside a dated group of the publish-notice response. Its JSON keys are
 * the snake_case names in the SerializedName annotations, not the Java field names.
 */
public class Notice {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("id_user")
    @Expose
    private int idUser;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("id_society")
    @Expose
    private int idSociety;
    @SerializedName("flat")
    @Expose
    private String flat;
    @SerializedName("notice_heading")
    @Expose
    private String noticeHeading;
    @SerializedName("notice_text")
    @Expose
    private String noticeText;
    @SerializedName("expire_time")
    @Expose
    private String expireTime;
    /**
     * The int fields default to 0 when the key is missing, so callers cannot tell "absent" from a
     * real 0.
     */
    @SerializedName("shared")
    @Expose
    private int shared;
    @SerializedName("deny")
    @Expose
    private int deny;
    /**
     * The Object-typed fields accept whatever JSON type arrives. Gson yields null, a String, a
     * Boolean, a Double for any number, or a map for an object, so callers must check the type
     * before casting.
     */
    @SerializedName("active")
    @Expose
    private Object active;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("publish")
    @Expose
    private int publish;
    @SerializedName("notice_type")
    @Expose
    private Object noticeType;
    @SerializedName("flag_expire")
    @Expose
    private Object flagExpire;
    /**
     * The field name keeps the capital letter of its JSON key; the accessors follow it as
     * getIsDelete and setIsDelete.
     */
    @SerializedName("IsDelete")
    @Expose
    private Object IsDelete;
    @SerializedName("comment")
    @Expose
    private Object comment;
    @SerializedName("canceled_by")
    @Expose
    private Object canceledBy;
    @SerializedName("canceler_id")
    @Expose
    private Object cancelerId;
    /**
     * Starts as an empty list so getDocuments is non-null for a default-built object. An explicit
     * JSON null, or a null passed to setDocuments, still replaces it with null.
     */
    @SerializedName("documents")
    @Expose
    private ArrayList<AdminNoticeDocument> documents = new ArrayList<>();

    public Object getActive() {
        return active;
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

    public int getDeny() {
        return deny;
    }

    /**
     * Returns the live list, so changes made by the caller alter this notice.
     */
    public ArrayList<AdminNoticeDocument> getDocuments() {
        return documents;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public Object getFlagExpire() {
        return flagExpire;
    }

    public String getFlat() {
        return flat;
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

    public String getNoticeHeading() {
        return noticeHeading;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public Object getNoticeType() {
        return noticeType;
    }

    public int getPublish() {
        return publish;
    }

    public int getShared() {
        return shared;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUsername() {
        return username;
    }

    public void setActive(Object active) {
        this.active = active;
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

    public void setDeny(int deny) {
        this.deny = deny;
    }

    public void setDocuments(ArrayList<AdminNoticeDocument> documents) {
        this.documents = documents;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFlagExpire(Object flagExpire) {
        this.flagExpire = flagExpire;
    }

    public void setFlat(String flat) {
        this.flat = flat;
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

    public void setIsDelete(Object IsDelete) {
        this.IsDelete = IsDelete;
    }

    public void setNoticeHeading(String noticeHeading) {
        this.noticeHeading = noticeHeading;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setNoticeType(Object noticeType) {
        this.noticeType = noticeType;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
