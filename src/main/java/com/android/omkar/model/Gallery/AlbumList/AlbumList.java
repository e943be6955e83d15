/*
 * Wraps the "albums" array of a JSON response so the whole list can be parcelled. The parcel holds
 * only that typed list: writeTypedList writes it, and the constructor rebuilds it one Album at a
 * time through Album.CREATOR.
 */
package com.android.omkar.model.Gallery.AlbumList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlbumList implements Parcelable {

    @Expose
    @SerializedName("albums")
    private ArrayList<Album> albums = null;

    protected AlbumList(Parcel in) {
        albums = in.createTypedArrayList(Album.CREATOR);
    }

    public static final Creator<AlbumList> CREATOR = new Creator<AlbumList>() {
        @Override
        public AlbumList createFromParcel(Parcel in) {
            return new AlbumList(in);
        }

        @Override
        public AlbumList[] newArray(int size) {
            return new AlbumList[size];
        }
    };

    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(ArrayList<Album> albums) {
        this.albums = albums;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeTypedList(albums);
    }
}
