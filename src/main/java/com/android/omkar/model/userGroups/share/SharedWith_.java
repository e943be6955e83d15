/*
 * Parses one sharing record that links a user group to a user society entry, keeping its flags and
 * ids as numbers and its timestamps as the raw strings from the JSON. The nested "user_society"
 * object is handed to UserSocietyShare and stored as the single entry of a list.
 */
package com.android.omkar.model.userGroups.share;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedWith_ {
    private int id;
    private int usergroup_id;
    private int user_society_id;
    private String created_at;
    private String updated_at;
    private int active;
    private int is_admin;
    /**
     * Receives at most one entry from the constructor; it stays empty when any earlier key or
     * "user_society" fails to parse.
     */
    private ArrayList<UserSocietyShare> userSocietyArrayList = new ArrayList<>();

    public SharedWith_(JSONObject jsonObject) {
        try {
            id = jsonObject.getInt("id");
            usergroup_id = jsonObject.getInt("usergroup_id");
            user_society_id = jsonObject.getInt("user_society_id");
            created_at = jsonObject.getString("created_at");
            updated_at = jsonObject.getString("updated_at");
            active = jsonObject.getInt("active");
            is_admin = jsonObject.getInt("is_admin");
            // UserSocietyShare handles its own parse errors, so this line throws only when
            // "user_society" is missing or not an object; then the list stays empty but every
            // field above is already set.
            UserSocietyShare societyShare = new UserSocietyShare(jsonObject.getJSONObject("user_society"));
            userSocietyArrayList.add(societyShare);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public int getActive() {
        return active;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getIsAdmin() {
        return is_admin;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public int getUserSocietyId() {
        return user_society_id;
    }

    public ArrayList<UserSocietyShare> getUserSocietyShare() {
        return userSocietyArrayList;
    }

    public int getUsergroupId() {
        return usergroup_id;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCreatedAt(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAdmin(int is_admin) {
        this.is_admin = is_admin;
    }

    public void setUpdatedAt(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUserSocietyId(int user_society_id) {
        this.user_society_id = user_society_id;
    }

    public void setUserSocietyShare(ArrayList<UserSocietyShare> userSocietyShareArrayList) {
        this.userSocietyArrayList = userSocietyShareArrayList;
    }

    public void setUsergroupId(int usergroup_id) {
        this.usergroup_id = usergroup_id;
    }
}
