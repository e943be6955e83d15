package com.android.omkar.model.AdminModel.Notice.PublishNotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Top-level Gson model of the publish-notice response. Notices are grouped by date in
 * publishNoticeboards.
 */
public class PublishNotice {

    /**
     * Elements are untyped, so each one is whatever Gson builds for its JSON value.
     */
    @SerializedName("shared")
    @Expose
    private ArrayList<Object> shared = new ArrayList<>();

    @SerializedName("daily_feed")
    @Expose
    private Object dailyFeed;
    /**
     * Empty by default, so iterating it needs no null check unless the JSON holds null or the
     * setter is given null.
     */
    @SerializedName("publishNoticeboards")
    @Expose
    private ArrayList<PublishNoticeboard> publishNoticeboards = new ArrayList<>();

    public Object getDailyFeed() {
        return dailyFeed;
    }

    public ArrayList<PublishNoticeboard> getPublishNoticeboards() {
        return publishNoticeboards;
    }

    public ArrayList<Object> getShared() {
        return shared;
    }

    public void setDailyFeed(Object dailyFeed) {
        this.dailyFeed = dailyFeed;
    }

    public void setPublishNoticeboards(ArrayList<PublishNoticeboard> publishNoticeboards) {
        this.publishNoticeboards = publishNoticeboards;
    }

    public void setShared(ArrayList<Object> shared) {
        this.shared = shared;
    }
}
