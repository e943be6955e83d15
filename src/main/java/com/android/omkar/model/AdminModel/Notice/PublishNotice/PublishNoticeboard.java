package com.android.omkar.model.AdminModel.Notice.PublishNotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One date group: a date string and the notices listed under it.
 */
public class PublishNoticeboard {

    /**
     * The date is kept as the server's string and is never parsed here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Empty by default. An explicit JSON null, or setNotices(null), leaves it null.
     */
    @SerializedName("notices")
    @Expose
    private ArrayList<Notice> notices = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public ArrayList<Notice> getNotices() {
        return notices;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNotices(ArrayList<Notice> notices) {
        this.notices = notices;
    }
}
