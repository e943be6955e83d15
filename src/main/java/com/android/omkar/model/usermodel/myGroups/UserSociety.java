/*
 * Models a user's membership in a society, embedding the member's User, the Society and the
 * UserFlat; Gson parses it, and Android components carry it between them as a Parcelable. The
 * scalar fields are written first, then the three nested objects with writeParcelable, and the
 * private constructor reads them back in the same order. A local selection flag sits alongside the
 * server data.
 */
package com.android.omkar.model.usermodel.myGroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.AccountApiData.Society;
import com.android.omkar.model.userGroupMain.User;

public class UserSociety implements Parcelable {

    public static final Parcelable.Creator<UserSociety> CREATOR = new Parcelable.Creator<UserSociety>() {
        @Override
        public UserSociety createFromParcel(Parcel in) {
            return new UserSociety(in);
        }

        @Override
        public UserSociety[] newArray(int size) {
            return new UserSociety[size];
        }
    };
    /**
     * Selection flag with no Gson annotations and no place in the Parcel, so a copy rebuilt from a
     * Parcel always starts unchecked.
     */
    private boolean isUserCheck;

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("id_society")
    @Expose
    private String idSociety;
    @SerializedName("approve")
    @Expose
    private boolean approve;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Nested objects; because writeToParcel passes them to writeParcelable, User and Society have
     * to be Parcelable, as UserFlat is.
     */
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("society")
    @Expose
    private Society society;
    @SerializedName("user_flat")
    @Expose
    private UserFlat userFlat;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getIdSociety() {
        return idSociety;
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

    public boolean isApprove() {
        return approve;
    }

    public boolean isUserChecked() {
        return isUserCheck;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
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

    public void setUserChecked(boolean isUserCheck) {
        this.isUserCheck = isUserCheck;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(idSociety);
        // approve is stored as a byte, 1 for true and 0 for false, and the constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (approve ? 1 : 0));
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(status);
        // A null nested object is written as a null marker, so readParcelable returns null for it
        // on the other side.
        dest.writeParcelable(user, flags);
        dest.writeParcelable(society, flags);
        dest.writeParcelable(userFlat, flags);
    }

    private UserSociety(Parcel in) {
        id = in.readInt();
        idSociety = in.readString();
        approve = in.readByte() != 0;
        createdAt = in.readString();
        updatedAt = in.readString();
        status = in.readString();
        // Each nested read passes that class's own class loader so the framework can find its
        // CREATOR; the read order must stay user, society, userFlat to match writeToParcel.
        user = in.readParcelable(User.class.getClassLoader());
        society = in.readParcelable(Society.class.getClassLoader());
        userFlat = in.readParcelable(UserFlat.class.getClassLoader());
    }
}
