package com.android.omkar.model.NotificationChoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification type the user has chosen to receive or not, as kept by the server.
 */
public class NotificationChoice {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("allowed")
    private Boolean allowed;

    public Integer getId() {
        return id;
    }

    public Boolean getAllowed() {
        return allowed;
    }
}
