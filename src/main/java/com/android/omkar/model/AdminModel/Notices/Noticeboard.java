package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Full notice record that is filled by Gson and then parcelled. The Parcel order is set by
 * writeToParcel and must be mirrored exactly by the Parcel constructor.
 */
public class Noticeboard implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("id_society")
    @Expose
    private int idSociety;
    /**
     * Nested user object; it is parcelled near the end, after userFlat and userSociety, not at its
     * place in the JSON.
     */
    @SerializedName("user")
    @Expose
    private User_ user;
    @SerializedName("notice_heading")
    @Expose
    private String noticeHeading;
    @SerializedName("notice_text")
    @Expose
    private String noticeText;

    /**
     * The JSON key IsDelete is capitalised and maps to a lower-case field. It is a boolean here,
     * unlike the Object field of the same key in the Notice model.
     */
    @SerializedName("IsDelete")
    @Expose
    private boolean isDelete;
    @SerializedName("expire_time")
    @Expose
    private String expireTime;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Object-typed fields take any JSON type: a String, a Double for any number, a Boolean, a map,
     * or null.
     */
    @SerializedName("active")
    @Expose
    private Object active;
    @SerializedName("comment")
    @Expose
    private Object comment;
    @SerializedName("canceler_id")
    @Expose
    private Object cancelerId;
    @SerializedName("canceled_by")
    @Expose
    private Object canceledBy;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("is_expired")
    @Expose
    private int isExpired;
    @SerializedName("shared")
    @Expose
    private int shared;
    /**
     * Null by default, unlike the lists in the PublishNotice models, so callers must null-check
     * when the key is absent.
     */
    @SerializedName("documents")
    @Expose
    private ArrayList<NoticeDocument> documents = null;
    @SerializedName("user_flat")
    @Expose
    private UserFlat userFlat;
    @SerializedName("user_society")
    @Expose
    private UserSociety userSociety;
    /**
     * Null by default; stays null when the JSON has no sharedwith key.
     */
    @SerializedName("sharedwith")
    @Expose
    private ArrayList<Sharedwith> sharedwith = null;

    /**
     * Order read: id, idSociety, heading, text, isDelete as a byte, expireTime, createdAt,
     * updatedAt, status, isExpired, shared, documents, userFlat, userSociety, user, sharedwith.
     * Every read must match the write at the same position.
     */
    protected Noticeboard(Parcel in) {
        id = in.readInt();
        idSociety = in.readInt();
        noticeHeading = in.readString();
        noticeText = in.readString();
        // The boolean travels as one byte; any non-zero value reads back as true, matching the 1
        // or 0 written.
        isDelete = in.readByte() != 0;
        expireTime = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        status = in.readString();
        isExpired = in.readInt();
        shared = in.readInt();
        // Returns null when a null documents list was written.
        documents = in.createTypedArrayList(NoticeDocument.CREATOR);
        // Each readParcelable needs a class loader that can load the nested type. It returns null
        // where writeParcelable was given null.
        userFlat = in.readParcelable(UserFlat.class.getClassLoader());
        userSociety = in.readParcelable(UserSociety.class.getClassLoader());
        user = in.readParcelable(User_.class.getClassLoader());
        sharedwith = in.createTypedArrayList(Sharedwith.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public static final with that
     * name.
     */
    public static final Creator<Noticeboard> CREATOR = new Creator<Noticeboard>() {
        @Override
        public Noticeboard createFromParcel(Parcel in) {
            return new Noticeboard(in);
        }

        @Override
        public Noticeboard[] newArray(int size) {
            return new Noticeboard[size];
        }
    };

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

    public ArrayList<NoticeDocument> getDocuments() {
        return documents;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getId() {
        return id;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public String getNoticeHeading() {
        return noticeHeading;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User_ getUser() {
        return user;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public UserSociety getUserSociety() {
        return userSociety;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public int getShared() {
        return shared;
    }

    public ArrayList<Sharedwith> getSharedwith() {
        return sharedwith;
    }

    /**
     * The getter is named isIsDelete to fit the JavaBeans boolean pattern on the field isDelete.
     */
    public boolean isIsDelete() {
        return isDelete;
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

    public void setDocuments(ArrayList<NoticeDocument> documents) {
        this.documents = documents;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public void setNoticeHeading(String noticeHeading) {
        this.noticeHeading = noticeHeading;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User_ user) {
        this.user = user;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    public void setUserSociety(UserSociety userSociety) {
        this.userSociety = userSociety;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setSharedwith(ArrayList<Sharedwith> sharedwith) {
        this.sharedwith = sharedwith;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(idSociety);
        parcel.writeString(noticeHeading);
        parcel.writeString(noticeText);
        // Parcel in this form has no boolean write, so true is stored as 1 and false as 0.
        parcel.writeByte((byte) (isDelete ? 1 : 0));
        parcel.writeString(expireTime);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeString(status);
        parcel.writeInt(isExpired);
        parcel.writeInt(shared);
        // writeTypedList accepts a null list and writes a null marker for it.
        parcel.writeTypedList(documents);
        // The same flags value is passed on to nested objects. The order here, userFlat then
        // userSociety then user, must match the reads.
        parcel.writeParcelable(userFlat, i);
        parcel.writeParcelable(userSociety, i);
        parcel.writeParcelable(user, i);
        parcel.writeTypedList(sharedwith);
    }
}
