package com.android.omkar.model.userGroups.share;

import org.json.JSONObject;

/**
 * The "society" object of a shared user society. No caller reads its fields.
 */
public class SocietyShare {

    public SocietyShare(JSONObject jsonObject) {
    }
}
