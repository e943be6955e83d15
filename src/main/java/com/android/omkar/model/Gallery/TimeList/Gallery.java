/*
 * Groups image entries under one "day" string. Parcelling writes the day and then the Gallery_
 * list, so the nested entries are flattened and rebuilt through Gallery_.CREATOR in the same pass.
 */
package com.android.omkar.model.Gallery.TimeList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Gallery implements Parcelable{

    /**
     * Holds Gallery_ entries, not further Gallery groups, so the nesting is only one level deep.
     */
    @Expose
    @SerializedName("galleries")
    private ArrayList<Gallery_> galleries = null;
    @Expose
    @SerializedName("day")
    private String day;

    protected Gallery(Parcel in) {
        day = in.readString();
        galleries = in.createTypedArrayList(Gallery_.CREATOR);
    }

    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    public String getDay() {
        return day;
    }

    public ArrayList<Gallery_> getGalleries() {
        return galleries;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setGalleries(ArrayList<Gallery_> galleries) {
        this.galleries = galleries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The day goes before the list, and the Parcel constructor reads them in that same order.
        dest.writeString(day);
        dest.writeTypedList(galleries);
    }
}
