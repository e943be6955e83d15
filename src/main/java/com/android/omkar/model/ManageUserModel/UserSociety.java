package com.android.omkar.model.ManageUserModel;

import android.os.Parcel;
import android.os.Parcelable;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * A user's membership in a society, read from JSON and passable as a Parcelable. The society and
 * approve fields are not parceled, so they come back null.
 */
public class UserSociety implements Parcelable {

    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("id_society")
    private String idSociety;
    @a_2
    @c_2("created_at")
    private String createdAt;
    @a_2
    @c_2("updated_at")
    private String updatedAt;
    @a_2
    @c_2("is_primary")
    private Integer isPrimary;
    @a_2
    @c_2("display_view")
    private String displayView;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("approve")
    private Object approve;
    @a_2
    @c_2("approver_name")
    private String approverName;
    @a_2
    @c_2("society")
    private Society society;
    @a_2
    @c_2("user")
    private User user;
    @a_2
    @c_2("user_flat")
    private UserFlat userFlat;

    /**
     * This must read in the same sequence writeToParcel writes. The two boxed integers each come
     * with a presence byte before them.
     */
    protected UserSociety(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        idSociety = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        // Same null flag scheme as id: 0 gives null, and 1 means an int follows.
        if (in.readByte() == 0) {
            isPrimary = null;
        } else {
            isPrimary = in.readInt();
        }
        displayView = in.readString();
        status = in.readString();
        approverName = in.readString();
        // Uses each class's own loader so the nested Parcelable can be found. It returns null if
        // null was written.
        user = in.readParcelable(User.class.getClassLoader());
        userFlat = in.readParcelable(UserFlat.class.getClassLoader());
    }

    public static final Creator<UserSociety> CREATOR = new Creator<UserSociety>() {
        @Override
        public UserSociety createFromParcel(Parcel in) {
            return new UserSociety(in);
        }

        @Override
        public UserSociety[] newArray(int size) {
            return new UserSociety[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Object getApprove() {
        return approve;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayView() {
        return displayView;
    }

    public Integer getId() {
        return id;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public Integer getIsPrimary() {
        return isPrimary;
    }

    public Society getSociety() {
        return society;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public void setApprove(Object approve) {
        this.approve = approve;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayView(String displayView) {
        this.displayView = displayView;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public void setIsPrimary(Integer isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setSociety(Society society) {
        this.society = society;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    /**
     * The writes mirror the constructor's reads in order. The two nested Parcelables are written
     * last, with the same flags passed through.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(id);
        }
        parcel.writeString(idSociety);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        // isPrimary is boxed, so it is flagged before writing to avoid unboxing a null.
        if (isPrimary == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(isPrimary);
        }
        parcel.writeString(displayView);
        parcel.writeString(status);
        parcel.writeString(approverName);
        // writeParcelable accepts null, and readParcelable then restores null.
        parcel.writeParcelable(user, i);
        parcel.writeParcelable(userFlat, i);
    }
}
