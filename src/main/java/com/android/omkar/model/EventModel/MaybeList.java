package com.android.omkar.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One resident who answered "maybe" to an event (an entry of maybe_list).
 */
public class MaybeList implements Parcelable {

    @Expose
    @SerializedName("rsvp")
    private int rsvp;

    @Expose
    @SerializedName("r_name")
    private String rName;

    @Expose
    @SerializedName("r_img")
    private String rImg;

    @Expose
    @SerializedName("r_flat")
    private String rFlat;

    public String getRName() {
        return rName;
    }

    public String getRImg() {
        return rImg;
    }

    public String getRFlat() {
        return rFlat;
    }

    protected MaybeList(Parcel in) {
        rsvp = in.readInt();
        rName = in.readString();
        rImg = in.readString();
        rFlat = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rsvp);
        dest.writeString(rName);
        dest.writeString(rImg);
        dest.writeString(rFlat);
    }

    @Override
    public int describeContents() {
        return 0;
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
