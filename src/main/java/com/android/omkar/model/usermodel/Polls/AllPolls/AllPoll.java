/*
 * Maps one poll object from the "polls" JSON array onto fields through Gson @SerializedName keys,
 * including its nested "user" object (as Alluser) and its "poll_options" array (as AllPollOption
 * entries). Fields whose JSON type can vary, such as active, comment, canceler_id and canceled_by,
 * are typed Object and keep whatever raw value Gson produces. start, end and created_at stay as
 * unparsed text.
 */
package com.android.omkar.model.usermodel.Polls.AllPolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllPoll {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("publish")
    @Expose
    private int publish;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("active")
    @Expose
    private Object active;
    @SerializedName("flat")
    @Expose
    private String flat;
    /**
     * An int field keeps its default of 0 when the key is missing from the JSON.
     */
    @SerializedName("total_votes")
    @Expose
    private int totalVotes;
    @SerializedName("comment")
    @Expose
    private Object comment;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("canceler_id")
    @Expose
    private Object cancelerId;
    @SerializedName("canceled_by")
    @Expose
    private Object canceledBy;
    @SerializedName("society_id")
    @Expose
    private int societyId;
    @SerializedName("user")
    @Expose
    private Alluser alluser;
    /**
     * Starts as an empty list, so it stays empty rather than null when the JSON has no
     * "poll_options" key.
     */
    @SerializedName("poll_options")
    @Expose
    private ArrayList<AllPollOption> allPollOptions = new ArrayList<AllPollOption>();

    public Object getActive() {
        return active;
    }

    /**
     * Returns the live list and not a copy, so adding or removing entries through it changes this
     * poll.
     */
    public ArrayList<AllPollOption> getAllPollOptions() {
        return allPollOptions;
    }

    public Alluser getAlluser() {
        return alluser;
    }

    public Object getCanceledBy() {
        return canceledBy;
    }

    public Object getCancelerId() {
        return cancelerId;
    }

    public Object getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEnd() {
        return end;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public int getPublish() {
        return publish;
    }

    public int getSocietyId() {
        return societyId;
    }

    public String getStart() {
        return start;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public int getTotalVotes() {
        return totalVotes;
    }

    public int getUserId() {
        return userId;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    /**
     * Replaces the list reference outright, and a null argument makes the getter return null.
     */
    public void setAllPollOptions(ArrayList<AllPollOption> allPollOptions) {
        this.allPollOptions = allPollOptions;
    }

    public void setAlluser(Alluser alluser) {
        this.alluser = alluser;
    }

    public void setCanceledBy(Object canceledBy) {
        this.canceledBy = canceledBy;
    }

    public void setCancelerId(Object cancelerId) {
        this.cancelerId = cancelerId;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalVotes(int totalVotes) {
        this.totalVotes = totalVotes;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
