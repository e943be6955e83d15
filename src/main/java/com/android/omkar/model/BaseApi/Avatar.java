/*
 * Holds the three image links of an avatar, read from a JSONObject.
 */
package com.android.omkar.model.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

public class Avatar {
    public String url;
    public String medium;
    public String thumb;

    /**
     * getString throws when a key is missing, and the exception is caught and logged. Fields read
     * before the failing key keep their values and the rest stay null: a missing medium leaves url
     * set while medium and thumb stay null.
     */
    public Avatar(JSONObject jsonObject) {
        try {
            this.url = jsonObject.getString("url");
            this.medium = jsonObject.getString("medium");
            this.thumb = jsonObject.getString("thumb");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getMedium() {
        return medium;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
