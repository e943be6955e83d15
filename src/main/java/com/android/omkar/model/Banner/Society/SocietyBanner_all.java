package com.android.omkar.model.Banner.Society;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import org.json.JSONObject;

public class SocietyBanner_all {

    @a_2
    @c_2("id")
    public int id;
    @a_2
    @c_2("active")
    public int active;
    @a_2
    @c_2("created_at")
    public String createdAt;
    @a_2
    @c_2("updated_at")
    public String updatedAt;
    @a_2
    @c_2("url")
    public String url;
    @a_2
    @c_2("medium")
    public String medium;
    @a_2
    @c_2("thumb")
    public String thumb;
    @a_2
    @c_2("project_reference_id")
    public String projectRefranceId;
    @a_2
    @c_2("project_name")
    public String project_name;
    @a_2
    @c_2("is_referral")
    public boolean is_referral;

    /**
     * createdAt and updatedAt are not read here, so they stay null on this path. Missing keys give
     * 0, "" or false.
     */
    public SocietyBanner_all(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.active = jsonObject.optInt("active");
        this.url = jsonObject.optString("url");
        this.medium = jsonObject.optString("medium");
        this.thumb = jsonObject.optString("thumb");
        this.projectRefranceId = jsonObject.optString("project_reference_id");
        this.project_name = jsonObject.optString("project_name");
        // optBoolean is false unless the value is true or the text "true".
        this.is_referral = jsonObject.optBoolean("is_referral");
    }

    public int getId() {
        return id;
    }

    public String getMedium() {
        return medium;
    }

    public String getProjectRefranceId() {
        return projectRefranceId;
    }

    public String getProject_name() {
        return project_name;
    }

    public boolean getReferal() {
        return is_referral;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setProjectRefranceId(String projectRefranceId) {
        this.projectRefranceId = projectRefranceId;
    }
}
