package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wrapper for the noticeboards JSON array, so the whole list can be parcelled in one piece.
 */
public class NoticeList implements Parcelable {

    @SerializedName("noticeboards")
    @Expose
    private ArrayList<Noticeboard> noticeboards;

    protected NoticeList(Parcel in) {
        // createTypedArrayList gives null when a null list was written, so getNoticeboards can be
        // null after unparcelling.
        noticeboards = in.createTypedArrayList(Noticeboard.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public static final with that
     * name.
     */
    public static final Creator<NoticeList> CREATOR = new Creator<NoticeList>() {
        @Override
        public NoticeList createFromParcel(Parcel in) {
            return new NoticeList(in);
        }

        @Override
        public NoticeList[] newArray(int size) {
            return new NoticeList[size];
        }
    };

    public ArrayList<Noticeboard> getNoticeboards() {
        return noticeboards;
    }

    public void setNoticeboards(ArrayList<Noticeboard> noticeboards) {
        this.noticeboards = noticeboards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes each Noticeboard through its own writeToParcel. A null list is written as a null
        // marker, and the constructor reads it back as null.
        parcel.writeTypedList(noticeboards);
    }
}
