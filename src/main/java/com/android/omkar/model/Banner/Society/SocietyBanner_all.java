/*
 * Holds one society banner, filled either by Gson through the annotated keys or by the JSONObject
 * constructor. The constructor copies id, active, the three image links, the two project fields
 * and is_referral. It does not read created_at or updated_at, which stay null on that path.
 */
package com.android.omkar.model.Banner.Society;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class SocietyBanner_all {

    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("active")
    public int active;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("updated_at")
    public String updatedAt;
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("medium")
    public String medium;
    @Expose
    @SerializedName("thumb")
    public String thumb;
    @Expose
    @SerializedName("project_reference_id")
    public String projectRefranceId;
    @Expose
    @SerializedName("project_name")
    public String project_name;
    @Expose
    @SerializedName("is_referral")
    public boolean is_referral;

    /**
     * Missing keys do not throw: optInt gives 0, optString gives the empty string and optBoolean
     * gives false. For example, a banner without is_referral makes getReferal return false.
     */
    public SocietyBanner_all(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.active = jsonObject.optInt("active");
        this.url = jsonObject.optString("url");
        this.medium = jsonObject.optString("medium");
        this.thumb = jsonObject.optString("thumb");
        this.projectRefranceId = jsonObject.optString("project_reference_id");
        this.project_name = jsonObject.optString("project_name");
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

    /**
     * Lets a caller replace the project reference after construction. The other fields are public
     * and can also be assigned directly.
     */
    public void setProjectRefranceId(String projectRefranceId) {
        this.projectRefranceId = projectRefranceId;
    }
}
