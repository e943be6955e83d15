/*
 * Holds one user's society membership record parsed from JSON by Gson and makes it Parcelable for
 * passing between Android components. writeToParcel and the Parcel constructor, reached through
 * CREATOR, must visit the fields in the same order. A presence byte goes before each nullable
 * Integer, and a three-state byte stands in for the nullable Boolean approve.
 */
package com.android.omkar.model.Group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.ManageUserModel.Society;
import com.android.omkar.model.ManageUserModel.UserFlat;
import com.android.omkar.model.userGroupMain.User;

public class UserSociety implements Parcelable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("society")
    @Expose
    private Society society;
    @SerializedName("id_society")
    @Expose
    private String idSociety;
    @SerializedName("user_flat")
    @Expose
    private UserFlat userFlat;
    /**
     * A nullable Boolean, parcelled as one byte: 0 for null, 1 for true, 2 for false.
     */
    @SerializedName("approve")
    @Expose
    private Boolean approve;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("is_primary")
    @Expose
    private Integer isPrimary;
    @SerializedName("display_view")
    @Expose
    private String displayView;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("approver_name")
    @Expose
    private String approverName;

    public Boolean getApprove() {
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

    public void setApprove(Boolean approve) {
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
     * Field order mirrors writeToParcel: id, idSociety, approve, createdAt, updatedAt, isPrimary,
     * displayView, status, approverName, user, userFlat. Changing one side alone misaligns every
     * later read.
     */
    protected UserSociety(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        idSociety = in.readString();
        byte tmpApprove = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 or any other value gives
        // false. Example: approve false is written as 2, and here 2 == 1 is false.
        approve = tmpApprove == 0 ? null : tmpApprove == 1;
        createdAt = in.readString();
        updatedAt = in.readString();
        // Byte 0 means isPrimary was null and no int follows.
        if (in.readByte() == 0) {
            isPrimary = null;
        } else {
            isPrimary = in.readInt();
        }
        displayView = in.readString();
        status = in.readString();
        approverName = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        // Both nested objects are read with their own class loader and come back null if null was
        // written.
        userFlat = in.readParcelable(UserFlat.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(idSociety);
        // The nested ternary checks for null before unboxing, so a null approve never reaches the
        // true/false test.
        dest.writeByte((byte) (approve == null ? 0 : approve ? 1 : 2));
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        if (isPrimary == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isPrimary);
        }
        dest.writeString(displayView);
        dest.writeString(status);
        dest.writeString(approverName);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(userFlat, flags);
        // society is not written: Society is not Parcelable.
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds a UserSociety through createFromParcel, which calls the protected
     * constructor, and sizes typed arrays through newArray.
     */
    public static final Creator<UserSociety> CREATOR = new Creator<UserSociety>() {
        public UserSociety createFromParcel(Parcel in) {
            return new UserSociety(in);
        }

        public UserSociety[] newArray(int size) {
            return (new UserSociety[size]);
        }

    };
}
