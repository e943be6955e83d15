/*
 * Holds one notice and can be filled two ways: Gson maps it through the @SerializedName keys, or
 * the JSONObject constructor copies each key itself with org.json opt calls. The constructor then
 * turns every object in the documents array into a NoticeModel Document by passing its text
 * through Gson. These are appended to the list the field initializer already created. Getters and
 * setters are plain field access with no checks.
 */
package com.android.omkar.model.usermodel.NoticeModel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Notice {

    @Expose
    @SerializedName("active")
    private Object active;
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
    @SerializedName("deny")
    private int deny;
    /**
     * The JSONObject constructor fills this list from the "documents" array when it is present.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<Document> documents = new ArrayList<>();
    @Expose
    @SerializedName("expire_time")
    private String expireTime;
    @Expose
    @SerializedName("flag_expire")
    private Object flagExpire;
    @Expose
    @SerializedName("flat")
    private String flat;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("id_society")
    private int idSociety;
    @Expose
    @SerializedName("id_user")
    private int idUser;
    @Expose
    @SerializedName("IsDelete")
    private Object IsDelete;
    @Expose
    @SerializedName("notice_heading")
    private String noticeHeading;
    @Expose
    @SerializedName("notice_text")
    private String noticeText;
    @Expose
    @SerializedName("notice_type")
    private Object noticeType;
    @Expose
    @SerializedName("publish")
    private int publish;
    @Expose
    @SerializedName("shared")
    private int shared;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("username")
    private String username;

    /**
     * For example {"id":"7","documents":[{"id":3},5]} gives id 7, because optInt converts numeric
     * text, and a documents list holding one entry with id 3, while the bare 5 is skipped.
     */
    public Notice(JSONObject object) {
        // optInt returns 0 for a missing key or a value that is not a number, so these int fields
        // never throw here.
        this.id = object.optInt("id");
        this.idSociety = object.optInt("id_society");
        // optString turns a missing key into an empty string instead of null.
        this.noticeHeading = object.optString("notice_heading");
        this.noticeText = object.optString("notice_text");
        // opt hands back the raw value: null when the key is missing, JSONObject.NULL when the
        // JSON holds null, and otherwise the parsed value such as a String, a number or a
        // JSONObject, so these Object fields need a type check before use.
        this.active = object.opt("active");
        this.IsDelete = object.opt("IsDelete");
        this.expireTime = object.optString("expire_time");
        this.createdAt = object.optString("created_at");
        this.updatedAt = object.optString("updated_at");
        this.idUser = object.optInt("id_user");
        this.publish = object.optInt("publish");
        this.noticeType = object.opt("notice_type");
        this.deny = object.optInt("deny");
        this.flagExpire = object.opt("flag_expire");
        this.canceledBy = object.opt("canceled_by");
        this.cancelerId = object.opt("canceler_id");
        this.comment = object.opt("comment");
        this.shared = object.optInt("shared");
        this.username = object.optString("username");
        this.flat = object.optString("flat");
        // optJSONArray gives null when documents is absent or not an array, which leaves the list
        // empty.
        JSONArray docs = object.optJSONArray("documents");
        if (docs != null) {
            // One Gson instance serves every entry in this loop.
            Gson gson = new Gson();
            for (int i = 0; i < docs.length(); i++) {
                // optJSONObject gives null for entries that are not objects, and those entries are
                // skipped.
                JSONObject doc = docs.optJSONObject(i);
                if (doc != null) {
                    // Re-serialising the entry to text lets Gson apply Document's @SerializedName
                    // keys; a value Gson cannot convert, such as a non-numeric active, throws out
                    // of this constructor.
                    this.documents.add(gson.fromJson(doc.toString(), Document.class));
                }
            }
        }
    }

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
     * Returns the stored list itself, so changes made through it show up in this notice.
     */
    public ArrayList<Document> getDocuments() {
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

    /**
     * Replaces the list reference; a null argument makes getDocuments return null.
     */
    public void setDocuments(ArrayList<Document> documents) {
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

    public void setIsDelete(Object isDelete) {
        IsDelete = isDelete;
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
