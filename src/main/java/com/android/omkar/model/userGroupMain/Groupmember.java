/*
 * Holds one member of a user group as decoded by Gson, with the member's User nested under the
 * user key, and parcels it for passing between Android components. The Parcel constructor reads
 * fields in the order writeToParcel writes them: five ints, then userFlat, the nested User, and
 * userArrayList. userBlock is not carried, so it is null on a copy rebuilt from a parcel.
 */
package com.android.omkar.model.userGroupMain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Groupmember implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("usergroup_id")
    @Expose
    private int usergroupId;
    @SerializedName("active")
    @Expose
    private int active;
    @SerializedName("user_society_id")
    @Expose
    private int userSocietyId;
    @SerializedName("user_flat")
    @Expose
    private String userFlat;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("user_block")
    @Expose
    private String userBlock;
    /**
     * Has no getter or setter. The Parcel constructor replaces it with whatever list was written
     * on the other side.
     */
    private ArrayList<User> userArrayList = new ArrayList<>();

    protected Groupmember(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        usergroupId = in.readInt();
        active = in.readInt();
        userSocietyId = in.readInt();
        userFlat = in.readString();
        // readParcelable reads the class name that writeParcelable stored and resolves it through
        // User's class loader. A user written as null reads back as null.
        user = in.readParcelable(User.class.getClassLoader());
        // Builds each element with User.CREATOR. A list written as null reads back as null rather
        // than empty.
        userArrayList = in.createTypedArrayList(User.CREATOR);
    }

    public static final Parcelable.Creator<Groupmember> CREATOR = new Parcelable.Creator<Groupmember>() {
        @Override
        public Groupmember createFromParcel(Parcel in) {
            return new Groupmember(in);
        }

        @Override
        public Groupmember[] newArray(int size) {
            return new Groupmember[size];
        }
    };

    public int getActive() {
        return active;
    }

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getUserBlock() {
        return userBlock;
    }

    public String getUserFlat() {
        return userFlat;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public int getUsergroupId() {
        return usergroupId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserBlock(String userBlock) {
        this.userBlock = userBlock;
    }

    public void setUserFlat(String userFlat) {
        this.userFlat = userFlat;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public void setUsergroupId(int usergroupId) {
        this.usergroupId = usergroupId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(usergroupId);
        dest.writeInt(active);
        dest.writeInt(userSocietyId);
        dest.writeString(userFlat);
        // Writes the User's class name ahead of its fields, which readParcelable needs in order to
        // find the CREATOR. flags is passed on to the nested write.
        dest.writeParcelable(user, flags);
        dest.writeTypedList(userArrayList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
