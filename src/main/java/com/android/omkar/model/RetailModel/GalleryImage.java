/*
 * Holds one gallery image record as Gson reads it from JSON: an id, a relation string with its
 * relation id, and a document string. It parcels those four fields so BusinessDirectory can carry
 * a list of them.
 */
package com.android.omkar.model.RetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GalleryImage implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("relation")
    private String relation;
    @Expose
    @SerializedName("relation_id")
    private int relationId;
    @Expose
    @SerializedName("document")
    private String document;


    /**
     * Reads int, string, int, string in the order writeToParcel writes them. BusinessDirectory's
     * createTypedArrayList calls this through CREATOR for each element.
     */
    protected GalleryImage(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
    }

    public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel in) {
            return new GalleryImage(in);
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
        }
    };

    public String getDocument() {
        return document;
    }

    public int getId() {
        return id;
    }

    public String getRelation() {
        return relation;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay id, relation, relationId, document to match the constructor.
        // writeString carries a null relation or document as null.
        dest.writeInt(id);
        dest.writeString(relation);
        dest.writeInt(relationId);
        dest.writeString(document);
    }
}
