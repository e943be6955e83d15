/*
 * Parses a user's membership in a society from JSON: its id, society id, approval, status and
 * timestamp strings, plus three nested objects, "user", "society" and "user_flat", each wrapped as
 * the single entry of its own list. The nested objects are read in that order after the plain
 * fields, and the first failure stops the rest.
 */
package com.android.omkar.model.userGroups.share;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSocietyShare {
    private int id;
    private String id_society;
    private String created_at;
    private String updated_at;
    private String status;
    private String approve;
    /**
     * Each of the three lists starts empty and gets at most one item, so an empty list means its
     * nested key was missing, malformed, or never reached.
     */
    private ArrayList<UserShare> userShareArrayList = new ArrayList<>();
    private ArrayList<SocietyShare> societyShareArrayList = new ArrayList<>();
    private ArrayList<UserFlatShare> userFlatShareArrayList = new ArrayList<>();

    public UserSocietyShare(JSONObject jsonObject) {
        try {
            id = jsonObject.getInt("id");
            id_society = jsonObject.getString("id_society");
            approve = jsonObject.getString("approve");
            created_at = jsonObject.getString("created_at");
            updated_at = jsonObject.getString("updated_at");
            status = jsonObject.getString("status");
            // If "user" is missing or not an object, all three lists stay empty; if "society" is,
            // only the user entry is kept. UserFlatShare catches its own field errors, so once
            // "user_flat" is an object its entry is added even if its fields fail to parse.
            UserShare userShare = new UserShare(jsonObject.getJSONObject("user"));
            userShareArrayList.add(userShare);
            SocietyShare societyShare = new SocietyShare(jsonObject.getJSONObject("society"));
            societyShareArrayList.add(societyShare);
            UserFlatShare flatShare = new UserFlatShare(jsonObject.getJSONObject("user_flat"));
            userFlatShareArrayList.add(flatShare);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String getCreatedAt() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getIdSociety() {
        return id_society;
    }

    public ArrayList<SocietyShare> getSocietyShare() {
        return societyShareArrayList;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public ArrayList<UserFlatShare> getUserFlatShare() {
        return userFlatShareArrayList;
    }

    public ArrayList<UserShare> getUserShare() {
        return userShareArrayList;
    }

    /**
     * Returns the raw "approve" text, not a boolean; it is null if parsing stopped before that
     * key.
     */
    public String isApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setCreatedAt(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(String id_society) {
        this.id_society = id_society;
    }

    public void setSocietyShare(ArrayList<UserShare> userShareArrayList) {
        this.userShareArrayList = userShareArrayList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUserFlatShare(ArrayList<UserFlatShare> userFlatShareArrayList) {
        this.userFlatShareArrayList = userFlatShareArrayList;
    }

    public void setUserShare(ArrayList<SocietyShare> societyShareArrayList) {
        this.societyShareArrayList = societyShareArrayList;
    }
}
