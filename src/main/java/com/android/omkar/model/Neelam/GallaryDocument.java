/*
 * Holds one image or file of a builder project as parsed by Gson, with its like count and like
 * flag, and makes it Parcelable. BuilderProject parcels lists of these through CREATOR, so this
 * class's read and write order is part of that layout too.
 */
package com.android.omkar.model.Neelam;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image or file of a builder project (key "documents" of a project).
 */
public class GallaryDocument implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("document")
    private String document;
    /**
     * Kept as the string the server sends; nothing here checks or maps its value.
     */
    @Expose
    @SerializedName("doctype")
    private String doctype;
    @Expose
    @SerializedName("total_likes")
    private int totalLikes;
    @Expose
    @SerializedName("is_liked")
    private int isLiked;

    /**
     * Reads id, document, doctype, totalLikes, isLiked, matching writeToParcel; a mismatch would
     * shift every later field of an enclosing BuilderProject as well.
     */
    protected GallaryDocument(Parcel in) {
        id = in.readInt();
        document = in.readString();
        doctype = in.readString();
        totalLikes = in.readInt();
        isLiked = in.readInt();
    }

    /**
     * Used by BuilderProject's createTypedArrayList to rebuild each document.
     */
    public static final Creator<GallaryDocument> CREATOR = new Creator<GallaryDocument>() {
        @Override
        public GallaryDocument createFromParcel(Parcel in) {
            return new GallaryDocument(in);
        }

        @Override
        public GallaryDocument[] newArray(int size) {
            return new GallaryDocument[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getDocument() {
        return document;
    }

    public String getDoctype() {
        return doctype;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public int getIsLiked() {
        return isLiked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(document);
        dest.writeString(doctype);
        dest.writeInt(totalLikes);
        dest.writeInt(isLiked);
    }
}
