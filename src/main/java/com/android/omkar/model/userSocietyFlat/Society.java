/*
 * Extends the inherited society data with the state's name, read from the "state" key by Gson and
 * carried through a Parcel after the parent's fields.
 */
package com.android.omkar.model.userSocietyFlat;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The society of a flat (key "society" of a user flat): a residence's society with its state's
 * name.
 */
public class Society extends com.android.omkar.model.AccountApiData.Society {

    @Expose
    @SerializedName("state")
    private String state;

    protected Society(Parcel in) {
        // The parent's fields are read first and state last, the same order writeToParcel writes
        // them; reading in any other order would mix up the values.
        super(in);
        state = in.readString();
    }

    public static final Creator<Society> CREATOR = new Creator<Society>() {
        @Override
        public Society createFromParcel(Parcel in) {
            return new Society(in);
        }

        @Override
        public Society[] newArray(int size) {
            return new Society[size];
        }
    };

    public String getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(state);
    }
}
