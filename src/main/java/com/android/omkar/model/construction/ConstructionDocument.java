/*
 * Holds one construction update photo, its server path and content type as parsed by Gson, and
 * makes it Parcelable. Both strings are parcelled in the same order they are read.
 */
package com.android.omkar.model.construction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A photo of a construction update: its path on the server and its content type.
 */
public class ConstructionDocument implements Parcelable {

    @SerializedName("document")
    private String document;
    @SerializedName("doctype")
    private String doctype;

    /**
     * Reads document then doctype, matching writeToParcel; swapping them would swap the path and
     * type silently.
     */
    protected ConstructionDocument(Parcel in) {
        document = in.readString();
        doctype = in.readString();
    }

    /**
     * Recreates a ConstructionDocument from a parcel and sizes arrays for typed-array reads.
     */
    public static final Creator<ConstructionDocument> CREATOR = new Creator<ConstructionDocument>() {
        @Override
        public ConstructionDocument createFromParcel(Parcel in) {
            return new ConstructionDocument(in);
        }

        @Override
        public ConstructionDocument[] newArray(int size) {
            return new ConstructionDocument[size];
        }
    };

    public String getDocument() {
        return document;
    }

    public String getDoctype() {
        return doctype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(document);
        dest.writeString(doctype);
    }
}
