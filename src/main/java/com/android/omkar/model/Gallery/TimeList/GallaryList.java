/*
 * Holds a response made of an integer "code" and a list of per-day Gallery groups, and parcels
 * both. The code goes first, then the typed list, whose elements each write and rebuild
 * themselves.
 */
package com.android.omkar.model.Gallery.TimeList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GallaryList implements Parcelable {

    @Expose
    @SerializedName("galleries")
    private ArrayList<Gallery> galleries = null;
    @Expose
    @SerializedName("code")
    private int code;

    /**
     * The code is read before the list to match writeToParcel, not the order in which the fields
     * are declared. Reading the list first would take the code int as the list length.
     */
    protected GallaryList(Parcel in) {
        code = in.readInt();
        galleries = in.createTypedArrayList(Gallery.CREATOR);
    }

    public static final Creator<GallaryList> CREATOR = new Creator<GallaryList>() {
        @Override
        public GallaryList createFromParcel(Parcel in) {
            return new GallaryList(in);
        }

        @Override
        public GallaryList[] newArray(int size) {
            return new GallaryList[size];
        }
    };

    public int getCode() {
        return code;
    }

    public ArrayList<Gallery> getGalleries() {
        return galleries;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGalleries(ArrayList<Gallery> galleries) {
        this.galleries = galleries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing order here fixes the layout the Parcel constructor depends on: the int first,
        // then the list.
        dest.writeInt(code);
        dest.writeTypedList(galleries);
    }
}
