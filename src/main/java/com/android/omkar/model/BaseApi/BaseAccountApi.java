/*
 * Builds a user account from a JSON object, copying profile fields and wrapping the nested society
 * and avatar objects into one-element lists. Most keys are read with opt methods and default
 * quietly. is_approve, id, society and avatar are required: a JSONException at any of them is
 * caught and logged, and every field after it keeps its default. spreeApiKey is never read from
 * JSON and stays null until setSpreeApiKey is called.
 */
package com.android.omkar.model.BaseApi;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseAccountApi {
    private String email;
    private String firstname;
    private String lastname;
    private String zomatotoken;
    private String olaToken;
    private String mobile;
    private int numberVerified;
    public boolean isApprove;
    private String id;
    private int selectedUserSociety;

    /**
     * Both lists are created empty here and gain at most one element in the constructor, so their
     * size is 0 or 1.
     */
    private ArrayList<Society> mSocietyArrayList = new ArrayList<>();
    private ArrayList<Avatar> mAvatarArrayList = new ArrayList<>();

    private String spreeApiKey;

    public BaseAccountApi(JSONObject jsonObject) {
        try {
            this.email = jsonObject.optString("email");
            this.firstname = jsonObject.optString("firstname");
            this.lastname = jsonObject.optString("lastname");

            this.zomatotoken = jsonObject.optString("zomatotoken");
            this.olaToken = jsonObject.optString("olatoken");

            this.mobile = jsonObject.optString("mobile");
            this.numberVerified = jsonObject.optInt("number_verified");
            // Order matters here. A missing or non-boolean is_approve throws at this line, so id,
            // selectedUserSociety, the society and the avatar are all skipped: id stays null and
            // both lists stay empty.
            this.isApprove = jsonObject.getBoolean("is_approve");
            this.id = jsonObject.getString("id");
            this.selectedUserSociety = jsonObject.optInt("selected_user_society");
            // Society and Avatar catch their own errors, so once getJSONObject finds the nested
            // object, an element is always added, even if some of its fields could not be read.
            mSocietyArrayList.add(new Society(jsonObject.getJSONObject("society")));
            mAvatarArrayList.add(new Avatar(jsonObject.getJSONObject("avatar")));


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getZomatotoken() {
        return zomatotoken;
    }

    public void setZomatotoken(String zomatotoken) {
        this.zomatotoken = zomatotoken;
    }

    public String getOlatoken() {
        return olaToken;
    }

    public void setOlaToken(String olaToken) {
        this.olaToken = olaToken;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNumberVerified() {
        return numberVerified;
    }

    public void setNumberVerified(int numberVerified) {
        this.numberVerified = numberVerified;
    }

    public boolean isIsApprove() {
        return isApprove;
    }

    public void setIsApprove(boolean isApprove) {
        this.isApprove = isApprove;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSelectedUserSociety() {
        return selectedUserSociety;
    }

    public void setSelectedUserSociety(int selectedUserSociety) {
        this.selectedUserSociety = selectedUserSociety;
    }

    /**
     * Returns the list itself, not a copy. It holds one society, or none if the constructor
     * stopped early.
     */
    public ArrayList<Society> getSocietyDataList() {
        return mSocietyArrayList;
    }

    public String getSpreeApiKey() {
        return spreeApiKey;
    }

    public void setSpreeApiKey(String spreeApiKey) {
        this.spreeApiKey = spreeApiKey;
    }
}
