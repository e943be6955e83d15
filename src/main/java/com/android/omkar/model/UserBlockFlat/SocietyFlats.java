package com.android.omkar.model.UserBlockFlat;

import com.android.omkar.model.AccountApiData.SocietyFlat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wrapper for the "society_flats" array: the flats of one tower.
 */
public class SocietyFlats {

    @Expose
    @SerializedName("society_flats")
    private ArrayList<SocietyFlat> societyFlats = new ArrayList<>();

    public ArrayList<SocietyFlat> getSocietyFlats() {
        return societyFlats;
    }
}
