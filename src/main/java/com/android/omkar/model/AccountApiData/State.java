/*
 * Holds a state's id and name as Gson reads them, and parcels them as the int followed by the
 * string. SuperSociety inherits this layout and this parcel code unchanged.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A state of a residence address (key "state").
 */
public class State implements Parcelable {

    /**
     * A missing "id" leaves 0, since the field is a primitive int.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;

    protected State(Parcel in) {
        id = in.readInt();
        // The int is read first and then the string, in the same order writeToParcel writes them.
        name = in.readString();
    }

    public static final Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel in) {
            return new State(in);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
