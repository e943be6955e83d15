/*
 * Holds a parsed referrals response: a message string plus a list of Referral records, each bound
 * by Gson to the JSON key named in its @SerializedName.
 */
package com.android.omkar.model.Referal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyReferal {

    @Expose
    @SerializedName("message")
    private String message;
    /**
     * This field stays null when the JSON has no referrals key, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("referrals")
    private List<Referral> referrals = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Referral> getReferrals() {
        return referrals;
    }

    public void setReferrals(List<Referral> referrals) {
        this.referrals = referrals;
    }
}
