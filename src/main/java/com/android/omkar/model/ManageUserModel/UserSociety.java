/*
 * Links a user, a society and a flat; it is read by Gson from JSON and passed between Android
 * components as a Parcelable. writeToParcel writes two nullable ints, each behind a presence byte,
 * then six strings and then the nested User and UserFlat, and the Parcel constructor reads them
 * back in the same order. society and approve are not written, so an instance rebuilt from a
 * Parcel has both set to null even if the original held them.
 */
package com.android.omkar.model.ManageUserModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.userGroupMain.User;

public class UserSociety implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Held as text even though id is an Integer, so comparing it with a numeric id needs a
     * conversion.
     */
    @Expose
    @SerializedName("id_society")
    private String idSociety;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * A whole-number flag. Null means the key was absent, and the Parcel keeps that null through
     * its presence byte instead of turning it into 0.
     */
    @Expose
    @SerializedName("is_primary")
    private Integer isPrimary;
    @Expose
    @SerializedName("display_view")
    private String displayView;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Typed Object, so Gson may give a Boolean, a number, a String or null here. It is also not
     * written to the Parcel.
     */
    @Expose
    @SerializedName("approve")
    private Object approve;
    @Expose
    @SerializedName("approver_name")
    private String approverName;
    @Expose
    @SerializedName("society")
    private Society society;
    @Expose
    @SerializedName("user")
    private User user;
    @Expose
    @SerializedName("user_flat")
    private UserFlat userFlat;

    /**
     * Each presence byte is read right before its int, matching writeToParcel. For example, an id
     * of null and an isPrimary of 1 arrive as byte 0, three strings, byte 1 and then int 1. The
     * nested objects are read last, each with its own class loader, so their Creators can be
     * found.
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
        if (in.readByte() == 0) {
            isPrimary = null;
        } else {
            isPrimary = in.readInt();
        }
        displayView = in.readString();
        status = in.readString();
        approverName = in.readString();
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
        if (isPrimary == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(isPrimary);
        }
        parcel.writeString(displayView);
        parcel.writeString(status);
        parcel.writeString(approverName);
        // Passes the flags on to the nested objects. Each writeParcelable records the object's
        // class name, or a null marker, before its fields, so readParcelable can rebuild it.
        parcel.writeParcelable(user, i);
        parcel.writeParcelable(userFlat, i);
    }
}
