/*
 * Holds the gate list that Gson reads from the society_gates key of a JSON response, as
 * SocietyGate objects.
 */
package com.android.omkar.model.SocietyGateDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GateDetail {


    /**
     * Starts as an empty list, so the getter returns that list rather than null when the key is
     * absent from the JSON.
     */
    @SerializedName("society_gates")
    @Expose
    private ArrayList<SocietyGate> societyGates = new ArrayList<>();

    /**
     * @return The societyGates
     */
    public ArrayList<SocietyGate> getSocietyGates() {
        return societyGates;
    }

    /**
     * @param societyGates The society_gates
     */
    public void setSocietyGates(ArrayList<SocietyGate> societyGates) {
        this.societyGates = societyGates;
    }

}
