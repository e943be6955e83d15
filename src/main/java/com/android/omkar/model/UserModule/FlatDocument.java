/*
 * Holds a document address and content type as parsed by Gson, and makes it Parcelable. The two
 * strings are parcelled as url then content type, in the same order both ways.
 */
package com.android.omkar.model.UserModule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A document file of the society or of a flat: its address and content type. */
public class FlatDocument implements Parcelable {

    @SerializedName("url")
    private String url;
    @SerializedName("content_type")
    private String content_type;

    /**
     * Order must match writeToParcel; writeString and readString carry null strings as null.
     */
    protected FlatDocument(Parcel in) {
        url = in.readString();
        content_type = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getContent_type() {
        return content_type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(content_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Recreates a FlatDocument from a parcel and sizes arrays for typed-array reads.
     */
    public static final Creator<FlatDocument> CREATOR = new Creator<FlatDocument>() {
        @Override
        public FlatDocument createFromParcel(Parcel in) {
            return new FlatDocument(in);
        }

        @Override
        public FlatDocument[] newArray(int size) {
            return new FlatDocument[size];
        }
    };
}
