/*
 * Models a response holding a numeric "code" alongside an "amenities" array of Facilities Amenity
 * items. The list starts empty so a missing key still iterates cleanly, but an explicit null
 * replaces it.
 */
package com.android.omkar.model.usermodel.Facilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookFacility {

    @SerializedName("amenities")
    @Expose
    private ArrayList<Amenity> amenities = new ArrayList<>();

    @SerializedName("code")
    @Expose
    private int code;

    public ArrayList<Amenity> getAmenities() {
        return amenities;
    }

    public int getCode() {
        return code;
    }

    public void setAmenities(ArrayList<Amenity> amenities) {
        this.amenities = amenities;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
