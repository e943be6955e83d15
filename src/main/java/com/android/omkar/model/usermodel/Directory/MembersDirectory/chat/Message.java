package com.android.omkar.model.usermodel.Directory.MembersDirectory.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat message: its text, the id of the user who wrote it and when it was last updated.
 */
public class Message {

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
