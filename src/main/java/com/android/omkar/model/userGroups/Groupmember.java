/*
 * Holds one membership row of a user group, filled either from a JSON object or rebuilt from an
 * Android Parcel so it can pass between components. The JSON constructor reads the plain fields
 * and wraps the nested "user" object as a single User in a list. writeToParcel and the Parcel
 * constructor must agree field by field on order, because a Parcel carries no names. Getters and
 * setters hand out and store the list reference itself, so callers share one list with the object.
 */
package com.android.omkar.model.userGroups;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Groupmember implements Parcelable {

    public static final Creator<Groupmember> CREATOR = new Creator<Groupmember>() {
        @Override
        public Groupmember createFromParcel(Parcel in) {
            return new Groupmember(in);
        }

        @Override
        public Groupmember[] newArray(int size) {
            return new Groupmember[size];
        }
    };
    private int id;
    private int user_society_id;
    private String user_id;
    private int usergroup_id;
    private int active;
    private String user_flat;
    private String user_block;
    /**
     * Starts empty, so a member parsed from JSON has a non-null list even when "user" is missing;
     * the JSON path adds at most one entry.
     */
    private ArrayList<User> userArrayList = new ArrayList<>();

    public Groupmember(JSONObject object) {
        // Keys are read in order and the first missing or mistyped one throws, so every field
        // after it keeps its default; for example, a missing "user_block" leaves user_block,
        // user_flat and the user list unset, while id through active are already filled.
        try {
            id = object.getInt("id");
            user_society_id = object.getInt("user_society_id");
            user_id = object.getString("user_id");
            usergroup_id = object.getInt("usergroup_id");
            active = object.getInt("active");
            user_block = object.getString("user_block");
            user_flat = object.getString("user_flat");
            User user = new User(object.getJSONObject("user"));
            userArrayList.add(user);

        } catch (JSONException e) {
            // The exception is only printed, so a half-filled member is still returned to the
            // caller.
            e.printStackTrace();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getActive() {
        return active;
    }

    public int getId() {
        return id;
    }

    public ArrayList<User> getUser() {
        return userArrayList;
    }

    public String getUserBlock() {
        return user_block;
    }

    public String getUserFlat() {
        return user_flat;
    }

    public String getUserId() {
        return user_id;
    }

    public int getUser_society_id() {
        return user_society_id;
    }

    public int getUsergroupId() {
        return usergroup_id;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser(ArrayList<User> userArrayList) {
        this.userArrayList = userArrayList;
    }

    public void setUserBlock(String user_block) {
        this.user_block = user_block;
    }

    public void setUserFlat(String user_flat) {
        this.user_flat = user_flat;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_society_id(int user_society_id) {
        this.user_society_id = user_society_id;
    }

    public void setUsergroupId(int usergroup_id) {
        this.usergroup_id = usergroup_id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The order here (id, society id, user id, group id, active, flat, block, users) must
        // match the Parcel constructor exactly; swapping two writes of the same type would
        // silently swap their values.
        parcel.writeInt(id);
        parcel.writeInt(user_society_id);
        parcel.writeString(user_id);
        parcel.writeInt(usergroup_id);
        parcel.writeInt(active);
        parcel.writeString(user_flat);
        parcel.writeString(user_block);
        parcel.writeTypedList(userArrayList);
    }

    protected Groupmember(Parcel in) {
        id = in.readInt();
        user_society_id = in.readInt();
        user_id = in.readString();
        usergroup_id = in.readInt();
        active = in.readInt();
        user_flat = in.readString();
        user_block = in.readString();
        userArrayList = in.createTypedArrayList(User.CREATOR);
    }

}
