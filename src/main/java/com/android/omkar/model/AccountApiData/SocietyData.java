package com.android.omkar.model.AccountApiData;

import org.json.JSONObject;

/**
 * A society offered in the society search: its id, name and address, read from one JSON entry.
 */
public class SocietyData {
    private int id;
    private String building_name;
    private String address1;
    private String address2;
    private String city;
    private String postcode;

    /**
     * Missing keys leave empty text, and a missing id leaves 0.
     */
    public SocietyData(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.building_name = jsonObject.optString("building_name");
        this.address1 = jsonObject.optString("address1");
        this.address2 = jsonObject.optString("address2");
        this.city = jsonObject.optString("city");
        this.postcode = jsonObject.optString("postcode");
    }

    public int getId() {
        return id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }
}
