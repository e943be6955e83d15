/*
 * Reads a society's id and building_name from a JSONObject. getInt and getString throw on a
 * missing key, and the error is caught and logged. A missing id therefore leaves id at 0 and also
 * skips building_name, which stays null.
 */
package com.android.omkar.model.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

public class Society {
    private int id;
    private String buildingName;

    public Society(JSONObject jsonObject) {
        try {
            this.id = jsonObject.getInt("id");
            this.buildingName = jsonObject.getString("building_name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
