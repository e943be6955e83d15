/*
 * Maps one poll object from the "my_polls" JSON array through Gson @SerializedName keys. It uses
 * the same keys as AllPoll, but some Java types differ: subject is Object, canceler_id is an int,
 * canceled_by is a String, "user" becomes PollUser and "poll_options" becomes PollOption entries.
 * Getters return field values directly, including the live options list.
 */
package com.android.omkar.model.usermodel.Polls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyPoll {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("user_id")
        @Expose
        private int userId;
        /**
         * Typed Object, so a JSON string arrives as a String, and callers must cast it or call
         * toString before they display it.
         */
        @SerializedName("subject")
        @Expose
        private Object subject;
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
        @SerializedName("total_votes")
        @Expose
        private int totalVotes;
        @SerializedName("comment")
        @Expose
        private Object comment;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        /**
         * A primitive int, so it reads 0 when the key is absent. Code that looks for a cancelled
         * poll cannot tell a missing value apart from an id of 0.
         */
        @SerializedName("canceler_id")
        @Expose
        private int cancelerId;
        @SerializedName("canceled_by")
        @Expose
        private String canceledBy;
        @SerializedName("society_id")
        @Expose
        private int societyId;
        /**
         * The field has the same name as its type. Inside expressions the name refers to this
         * field, which is why the getter and setter compile as written.
         */
        @SerializedName("user")
        @Expose
        private PollUser PollUser;
        /**
         * Starts as an empty list, so callers can iterate over it without a null check when the
         * JSON leaves out "poll_options".
         */
        @SerializedName("poll_options")
        @Expose
        private ArrayList<PollOption> pollOptions = new ArrayList<PollOption>();

        public Object getActive() {
            return active;
        }

        public String getCanceledBy() {
            return canceledBy;
        }

        public int getCancelerId() {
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

        /**
         * Returns the list itself and not a copy, so changes made through it show up in this poll.
         */
        public ArrayList<PollOption> getPollOptions() {
            return pollOptions;
        }

        public PollUser getPollUser() {
            return PollUser;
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

        public Object getSubject() {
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

        public void setCanceledBy(String canceledBy) {
            this.canceledBy = canceledBy;
        }

        public void setCancelerId(int cancelerId) {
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

        public void setPollOptions(ArrayList<PollOption> pollOptions) {
            this.pollOptions = pollOptions;
        }

        /**
         * The parameter shares the field's name, so this.PollUser is needed to assign to the field
         * and not to the parameter.
         */
        public void setPollUser(PollUser PollUser) {
            this.PollUser = PollUser;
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

        public void setSubject(Object subject) {
            this.subject = subject;
        }

        public void setTotalVotes(int totalVotes) {
            this.totalVotes = totalVotes;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
