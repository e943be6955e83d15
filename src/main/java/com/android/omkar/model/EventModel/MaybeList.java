package com.android.omkar.model.EventModel;

import android.os.Parcel;

/**
 * One resident who answered "maybe" to an event (an entry of maybe_list).
 * The same fields as GoingList.
 */
public class MaybeList extends GoingList {

    protected MaybeList(Parcel in) {
        super(in);
    }

    public static final Creator<MaybeList> CREATOR = new Creator<MaybeList>() {
        @Override
        public MaybeList createFromParcel(Parcel in) {
            return new MaybeList(in);
        }

        @Override
        public MaybeList[] newArray(int size) {
            return new MaybeList[size];
        }
    };
}
