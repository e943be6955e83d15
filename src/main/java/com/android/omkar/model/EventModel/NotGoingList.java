package com.android.omkar.model.EventModel;

import android.os.Parcel;

/**
 * One resident who answered "not going" to an event (an entry of not_going_list).
 * The same fields as GoingList.
 */
public class NotGoingList extends GoingList {

    protected NotGoingList(Parcel in) {
        super(in);
    }

    public static final Creator<NotGoingList> CREATOR = new Creator<NotGoingList>() {
        @Override
        public NotGoingList createFromParcel(Parcel in) {
            return new NotGoingList(in);
        }

        @Override
        public NotGoingList[] newArray(int size) {
            return new NotGoingList[size];
        }
    };
}
