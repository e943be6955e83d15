/*
 * Holds one published poll as Gson reads it: id, subject, start and end, creation time, flat, the
 * posting User and its list of PollOption. The dates are kept as strings and not parsed here.
 * Fields are only read through getters, since the class has no setters.
 */
package com.android.omkar.model.AdminModel.AdminPolls;

import com.android.omkar.model.AdminModel.Notices.User;
import com.android.omkar.model.usermodel.Polls.PollOption;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One poll of the admin's published list (admin_polls.json): its question, dates, who posted it
 * from which flat, and its options.
 */
public class Poll {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("start")
    private String start;

    @Expose
    @SerializedName("end")
    private String end;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("flat")
    private String flat;

    @Expose
    @SerializedName("user")
    private User user;

    /**
     * This list is null if the key is absent. The getter returns this same list object, so a
     * caller that changes the list changes the poll.
     */
    @Expose
    @SerializedName("poll_options")
    private ArrayList<PollOption> pollOptions;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Start and end come back exactly as received, so any date parsing or comparison is up to the
     * caller.
     */
    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFlat() {
        return flat;
    }

    public User getUser() {
        return user;
    }

    public ArrayList<PollOption> getPollOptions() {
        return pollOptions;
    }
}
