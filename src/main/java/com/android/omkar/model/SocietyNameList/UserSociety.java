/*
 * Holds a user's entry for one society; Gson fills it from JSON, and as a Parcelable it can be
 * passed between Android components. writeToParcel writes the id behind a null marker, then
 * idSociety, newFlatMemberStr and userFullName, then the nested Society through Society's own
 * writeToParcel. The Parcel constructor reads the same values in the same order.
 */
package com.android.omkar.model.SocietyNameList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSociety implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_society")
    @Expose
    private String idSociety;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("new_flat_member_str")
    @Expose
    private String newFlatMemberStr;
    @SerializedName("user_full_name")
    @Expose
    private String userFullName;
    @SerializedName("society")
    @Expose
    private Society society;


    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The idSociety
     */
    public String getIdSociety() {
        return idSociety;
    }

    /**
     * @param idSociety The id_society
     */
    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    /**
     * @return The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * @param mobile The mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * @return The newFlatMemberStr
     */
    public String getNewFlatMemberStr() {
        return newFlatMemberStr;
    }

    /**
     * @param newFlatMemberStr The new_flat_member_str
     */
    public void setNewFlatMemberStr(String newFlatMemberStr) {
        this.newFlatMemberStr = newFlatMemberStr;
    }

    /**
     * @return The userFullName
     */
    public String getUserFullName() {
        return userFullName;
    }

    /**
     * @param userFullName The user_full_name
     */
    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    /**
     * @return The society
     */
    public Society getSociety() {
        return society;
    }

    /**
     * @param society The society
     */
    public void setSociety(Society society) {
        this.society = society;
    }


    /**
     * Reads fields in exactly the order writeToParcel wrote them; changing either method alone
     * shifts every later value.
     */
    protected UserSociety(Parcel in) {
        byte tmpId = in.readByte();
        id = tmpId == 0 ? null : in.readInt();
        idSociety = in.readString();
        newFlatMemberStr = in.readString();
        userFullName = in.readString();
        // Society's class loader lets the Parcel find Society's CREATOR; a society written as null
        // comes back as null.
        society = in.readParcelable(Society.class.getClassLoader());
    }

    /**
     * Required by Android to recreate UserSociety objects and typed arrays from a Parcel.
     */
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 marker stands for a null id; a 1 marker is followed by the int value.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(idSociety);
        dest.writeString(newFlatMemberStr);
        dest.writeString(userFullName);
        // Nests the society with the same flags, so its fields follow these in the Parcel.
        dest.writeParcelable(society, flags);
    }
}
