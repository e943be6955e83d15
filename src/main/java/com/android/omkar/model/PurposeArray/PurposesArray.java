/*
 * Gson fills two lists of purpose strings from the soc_visit_purposes and society_mimo_purposes
 * keys. Both lists start empty, so a reply missing either key gives an empty list, not null.
 */
package com.android.omkar.model.PurposeArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PurposesArray {

    @SerializedName("soc_visit_purposes")
    @Expose
    private ArrayList<String> socVisitPurposes = new ArrayList<String>();
    @SerializedName("society_mimo_purposes")
    @Expose
    private ArrayList<String> societyMimoPurposes = new ArrayList<String>();

    /**
     * 
     * @return
     *     The socVisitPurposes
     */
    public ArrayList<String> getSocVisitPurposes() {
        // Returns the live list rather than a copy, so changes made by the caller show up here.
        return socVisitPurposes;
    }

    /**
     * 
     * @param socVisitPurposes
     *     The soc_visit_purposes
     */
    public void setSocVisitPurposes(ArrayList<String> socVisitPurposes) {
        this.socVisitPurposes = socVisitPurposes;
    }

    /**
     * 
     * @return
     *     The societyMimoPurposes
     */
    public ArrayList<String> getSocietyMimoPurposes() {
        return societyMimoPurposes;
    }

    /**
     * 
     * @param societyMimoPurposes
     *     The society_mimo_purposes
     */
    public void setSocietyMimoPurposes(ArrayList<String> societyMimoPurposes) {
        // Stores the reference as given; passing null makes the getter return null.
        this.societyMimoPurposes = societyMimoPurposes;
    }
}
