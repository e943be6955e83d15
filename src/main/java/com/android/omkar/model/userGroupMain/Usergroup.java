/*
 * Holds a user group as decoded by Gson: ids, int flags, the member list, the owning User_, and a
 * shared_with list of untyped values. Only the seven scalar fields travel through a Parcel,
 * written by writeToParcel and read by the constructor in the order id, userId, name, isShared,
 * isAdmin, userSocietyId, isOwner. active, groupmembers, user and sharedWith are not carried, so
 * they are null on a copy rebuilt from a parcel.
 */
package com.android.omkar.model.userGroupMain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Usergroup implements Parcelable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("is_shared")
    @Expose
    private int isShared;
    @SerializedName("user_society_id")
    @Expose
    private int userSocietyId;
    @SerializedName("is_admin")
    @Expose
    private int isAdmin;
    /**
     * Object, so Gson stores whatever JSON type arrives here, unlike Groupmember's int active.
     */
    @SerializedName("active")
    @Expose
    private Object active;
    @SerializedName("groupmembers")
    @Expose
    private ArrayList<Groupmember> groupmembers = null;
    @SerializedName("user")
    @Expose
    private User_ user;
    @SerializedName("is_owner")
    @Expose
    private int isOwner;
    /**
     * Each element is whatever Gson builds for its JSON type, such as a Map for an object or a
     * String for text.
     */
    @SerializedName("shared_with")
    @Expose
    private ArrayList<Object> sharedWith = null;

    /**
     * Reads isAdmin before userSocietyId, which matches writeToParcel rather than the field order
     * above. Keep both sides in step if either one moves.
     */
    protected Usergroup(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        name = in.readString();
        isShared = in.readInt();
        isAdmin = in.readInt();
        userSocietyId = in.readInt();
        isOwner = in.readInt();
    }

    public static final Parcelable.Creator<Usergroup> CREATOR = new Parcelable.Creator<Usergroup>() {
        @Override
        public Usergroup createFromParcel(Parcel in) {
            return new Usergroup(in);
        }

        @Override
        public Usergroup[] newArray(int size) {
            return new Usergroup[size];
        }
    };

    public Object getActive() {
        return active;
    }

    /**
     * Null when the JSON has no groupmembers key, and on any copy rebuilt from a parcel.
     */
    public ArrayList<Groupmember> getGroupmembers() {
        return groupmembers;
    }

    public int getId() {
        return id;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getIsShared() {
        return isShared;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Object> getSharedWith() {
        return sharedWith;
    }

    public User_ getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setGroupmembers(ArrayList<Groupmember> groupmembers) {
        this.groupmembers = groupmembers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSharedWith(ArrayList<Object> sharedWith) {
        this.sharedWith = sharedWith;
    }

    public void setUser(User_ user) {
        this.user = user;
    }

    public void setUserId(int userId) {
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
     * Writes the same seven values the constructor reads. Adding a write here without a read at
     * the same position there would shift every later int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeInt(isShared);
        dest.writeInt(isAdmin);
        dest.writeInt(userSocietyId);
        dest.writeInt(isOwner);
    }
}
