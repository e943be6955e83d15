package com.android.omkar.model.Referal;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.List;

/**
 * Holds a message and a list of referrals; both start null until set.
 */
public class MyReferal {

    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("referrals")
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
