/*
 * Holds one fare line that Gson reads from JSON. A missing value key leaves 0.0f, so an absent
 * line and a zero-valued one read alike.
 */
package com.android.omkar.model.OlaCab.OlaTrackResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareBreakup {

    @SerializedName("display_text")
    @Expose
    private String displayText;
    @SerializedName("value")
    @Expose
    private float value;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
