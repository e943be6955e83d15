package com.android.omkar.model.AccountApiData;

import android.os.Parcel;

/**
 * The group of societies the account's society belongs to (key "super_society"): an id and a name,
 * as a State holds them.
 */
public class SuperSociety extends State {

    protected SuperSociety(Parcel in) {
        super(in);
    }

    public static final Creator<SuperSociety> CREATOR = new Creator<SuperSociety>() {
        @Override
        public SuperSociety createFromParcel(Parcel in) {
            return new SuperSociety(in);
        }

        @Override
        public SuperSociety[] newArray(int size) {
            return new SuperSociety[size];
        }
    };
}
