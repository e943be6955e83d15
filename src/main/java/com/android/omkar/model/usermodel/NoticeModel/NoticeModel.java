/*
 * Wraps a notice feed response as Gson maps it: a daily_feed value kept as any JSON type, a list
 * of Noticeboard entries and a shared list of untyped values. Both lists start empty; getters
 * return the stored lists typed as List, while setters take ArrayList.
 */
package com.android.omkar.model.usermodel.NoticeModel;

import com.android.omkar.model.AdminModel.Notices.Noticeboard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NoticeModel {

    @Expose
    @SerializedName("daily_feed")
    private Object dailyFeed;
    @Expose
    @SerializedName("noticeboards")
    private ArrayList<Noticeboard> noticeboards = new ArrayList<>();
    /**
     * Elements are typed Object, so Gson turns each one into a map, String, Boolean or Double.
     */
    @Expose
    @SerializedName("shared")
    private ArrayList<Object> shared = new ArrayList<>();

    public Object getDailyFeed() {
        return dailyFeed;
    }

    public List<Noticeboard> getNoticeboards() {
        return noticeboards;
    }

    public List<Object> getShared() {
        return shared;
    }

    public void setDailyFeed(Object dailyFeed) {
        this.dailyFeed = dailyFeed;
    }

    public void setNoticeboards(ArrayList<Noticeboard> noticeboards) {
        this.noticeboards = noticeboards;
    }

    public void setShared(ArrayList<Object> shared) {
        this.shared = shared;
    }
}
