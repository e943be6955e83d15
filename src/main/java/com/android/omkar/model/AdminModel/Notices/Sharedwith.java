package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Record of one flat or user a notice is shared with. Gson fills it and it is parcelled for
 * passing between components.
 */
public class Sharedwith implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("notice_id")
    @Expose
    private int noticeId;
    /**
     * Object-typed, so Gson may give null, a Double for any number, or a String.
     */
    @SerializedName("user_id")
    @Expose
    private Object userId;
    @SerializedName("user_society_id")
    @Expose
    private int userSocietyId;
    @SerializedName("flat_number")
    @Expose
    private String flatNumber;
    @SerializedName("active")
    @Expose
    private int active;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user")
    @Expose
    private User__ user;

    /**
     * The read order differs from the field order: id, noticeId, active, createdAt, updatedAt,
     * userSocietyId, flatNumber, userId, user. It must stay in step with writeToParcel exactly.
     */
    protected Sharedwith(Parcel in) {
        id = in.readInt();
        noticeId = in.readInt();
        active = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        userSocietyId = in.readInt();
        flatNumber = in.readString();
        userId = in.readValue(Object.class.getClassLoader());
        user = in.readParcelable(User__.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public static final with that
     * name.
     */
    public static final Creator<Sharedwith> CREATOR = new Creator<Sharedwith>() {
        @Override
        public Sharedwith createFromParcel(Parcel in) {
            return new Sharedwith(in);
        }

        @Override
        public Sharedwith[] newArray(int size) {
            return new Sharedwith[size];
        }
    };

    public int getActive() {
        return active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public int getId() {
        return id;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User__ getUser() {
        return user;
    }

    public Object getUserId() {
        return userId;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User__ user) {
        this.user = user;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same nine values in the same order the Parcel constructor reads them. Adding a
     * field means adding it at the matching position in both methods.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(noticeId);
        parcel.writeInt(active);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeInt(userSocietyId);
        parcel.writeString(flatNumber);
        parcel.writeValue(userId);
        parcel.writeParcelable(user, i);
    }
}
