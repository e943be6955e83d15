package com.android.omkar.model.userGroups.share;

import org.json.JSONObject;

/**
 * The "user" object of a shared user society. No caller reads its fields.
 */
public class UserShare {

    public UserShare(JSONObject jsonObject) {
    }
}
