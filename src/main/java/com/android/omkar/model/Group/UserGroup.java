/*
 * Holds one group record parsed from JSON by Gson, where each @SerializedName gives the field's
 * JSON key, and lets it pass between Android components as a Parcelable. writeToParcel flattens
 * the fields into a Parcel in a fixed sequence. The Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two must change together. Each nullable Integer
 * carries a presence byte ahead of its value so that null survives the round trip.
 */
package com.android.omkar.model.Group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.userGroupMain.Groupmember;
import com.android.omkar.model.userGroupMain.User;

import java.util.ArrayList;

public class UserGroup implements Parcelable
{

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("is_shared")
    @Expose
    private Integer isShared;
    @SerializedName("is_admin")
    @Expose
    private Integer isAdmin;
    /**
     * Typed as Object so Gson keeps whatever JSON value arrives. It is parcelled with writeValue,
     * so it has to hold a type that Parcel.writeValue supports, or writing fails at runtime.
     */
    @SerializedName("active")
    @Expose
    private Object active;
    @SerializedName("user_society_id")
    @Expose
    private Integer userSocietyId;
    @SerializedName("is_owner")
    @Expose
    private Integer isOwner;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("groupmembers")
    @Expose
    private ArrayList<Groupmember> groupmembers = null;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Filled only from JSON, so a copy rebuilt from a Parcel has this field null.
     */
    @SerializedName("shared_with")
    @Expose
    private ArrayList<SharedWith> sharedWith = null;

    public Object getActive() {
        return active;
    }

    public ArrayList<Groupmember> getGroupmembers() {
        return groupmembers;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsAdmin() {
        return isAdmin;
    }

    public Integer getIsOwner() {
        return isOwner;
    }

    public Integer getIsShared() {
        return isShared;
    }

    public String getName() {
        return name;
    }

    public ArrayList<SharedWith> getSharedWith() {
        return sharedWith;
    }

    public User getUser() {
        return user;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserSocietyId() {
        return userSocietyId;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setGroupmembers(ArrayList<Groupmember> groupmembers) {
        this.groupmembers = groupmembers;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAdmin(Integer isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsOwner(Integer isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsShared(Integer isShared) {
        this.isShared = isShared;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSharedWith(ArrayList<SharedWith> sharedWith) {
        this.sharedWith = sharedWith;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserSocietyId(Integer userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, userId, name, isShared, isAdmin,
     * userSocietyId, isOwner, active, groupmembers, user. Changing one side without the other
     * shifts every later read onto the wrong bytes.
     */
    protected UserGroup(Parcel in) {
        // A presence byte of 0 means the writer had null and no int follows; any other value means
        // an int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
        name = in.readString();
        if (in.readByte() == 0) {
            isShared = null;
        } else {
            isShared = in.readInt();
        }
        if (in.readByte() == 0) {
            isAdmin = null;
        } else {
            isAdmin = in.readInt();
        }
        if (in.readByte() == 0) {
            userSocietyId = null;
        } else {
            userSocietyId = in.readInt();
        }
        if (in.readByte() == 0) {
            isOwner = null;
        } else {
            isOwner = in.readInt();
        }
        active = in.readValue(Object.class.getClassLoader());
        // Yields null when the writer passed a null list, because writeTypedList records that as a
        // negative count.
        groupmembers = in.createTypedArrayList(Groupmember.CREATOR);
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id null and userId 7 produce byte 0, then byte 1 followed by int 7. Reading
        // back sees 0 and sets id to null, then sees 1 and reads 7.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        if (userId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(userId);
        }
        // writeString accepts null, so name needs no presence byte.
        dest.writeString(name);
        if (isShared == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isShared);
        }
        if (isAdmin == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isAdmin);
        }
        if (userSocietyId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(userSocietyId);
        }
        if (isOwner == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isOwner);
        }
        dest.writeValue(active);
        dest.writeTypedList(groupmembers);
        // User is written as a Parcelable together with its class name, and the constructor reads
        // it back with User's class loader.
        dest.writeParcelable(user, flags);
        // sharedWith is not written: SharedWith holds no fields and is not Parcelable.
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android uses createFromParcel to rebuild a UserGroup through the protected constructor, and
     * newArray to size typed arrays.
     */
    public static final Creator<UserGroup> CREATOR = new Creator<UserGroup>() {
        public UserGroup createFromParcel(Parcel in) {
            return new UserGroup(in);
        }

        public UserGroup[] newArray(int size) {
            return (new UserGroup[size]);
        }

    };
}
