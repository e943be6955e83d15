/*
 * Maps one entry of a MyPoll's "poll_options" array through Gson @SerializedName keys. It reads
 * the same keys with the same Java types as AllPollOption, so the two stay interchangeable only
 * while both are edited together. can_vote and has_voted stay Strings, so callers compare their
 * text. is_deleted and active are Object and keep whatever raw JSON value arrives.
 */
package com.android.omkar.model.usermodel.Polls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollOption {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("poll_id")
        @Expose
        private int pollId;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * An int, so Gson fails on a fractional JSON value, and the field defaults to 0 when the
         * key is missing.
         */
        @SerializedName("vote_share")
        @Expose
        private int voteShare;
        @SerializedName("can_vote")
        @Expose
        private String canVote;
        @SerializedName("has_voted")
        @Expose
        private String hasVoted;
        /**
         * Gson maps a JSON boolean here to Boolean and a number to Double, so any check must test
         * the runtime type first.
         */
        @SerializedName("is_deleted")
        @Expose
        private Object isDeleted;
        @SerializedName("active")
        @Expose
        private Object active;
        /**
         * Kept as unparsed text, and nothing here orders or validates the timestamps.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        public Object getActive() {
            return active;
        }

        public String getCanVote() {
            return canVote;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getHasVoted() {
            return hasVoted;
        }

        public int getId() {
            return id;
        }

        public Object getIsDeleted() {
            return isDeleted;
        }

        public String getName() {
            return name;
        }

        public int getPollId() {
            return pollId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public int getVoteShare() {
            return voteShare;
        }

        public void setActive(Object active) {
            this.active = active;
        }

        public void setCanVote(String canVote) {
            this.canVote = canVote;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setHasVoted(String hasVoted) {
            this.hasVoted = hasVoted;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPollId(int pollId) {
            this.pollId = pollId;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setVoteShare(int voteShare) {
            this.voteShare = voteShare;
        }
    }
