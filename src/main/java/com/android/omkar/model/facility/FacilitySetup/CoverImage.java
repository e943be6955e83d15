/*
 * Holds one image record that Gson maps from JSON, with seven int and String fields, and moves it
 * between Android components as a Parcel. The Parcel constructor reads the fields in the same
 * order that writeToParcel writes them: id, relation, relationId, document, doctype, isLiked,
 * totalLikes. An int field defaults to 0 when its JSON key is missing, and a String field to null.
 */
package com.android.omkar.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoverImage implements Parcelable {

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

    @Expose
    @SerializedName("doctype")
    private String doctype;

    /**
     * Kept as an int exactly as the JSON gives it; nothing here gives meaning to particular
     * values.
     */
    @Expose
    @SerializedName("is_liked")
    private int isLiked;

    @Expose
    @SerializedName("total_likes")
    private int totalLikes;

    /**
     * Android reads this field to rebuild instances from a Parcel; newArray returns an array of
     * null slots.
     */
    public static final Creator<CoverImage> CREATOR = new Creator<CoverImage>() {
        @Override
        public CoverImage createFromParcel(Parcel in) {
            return new CoverImage(in);
        }

        @Override
        public CoverImage[] newArray(int size) {
            return new CoverImage[size];
        }
    };

    /**
     * Alternates readInt and readString calls; reading a String where an int was written, or the
     * reverse, corrupts every later field, so this sequence must stay identical to writeToParcel.
     */
    protected CoverImage(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
        doctype = in.readString();
        isLiked = in.readInt();
        totalLikes = in.readInt();
    }

    /**
     * Returns the same static CREATOR instance on every call.
     */
    public static Creator<CoverImage> getCREATOR() {
        return CREATOR;
    }

    public String getDoctype() {
        return doctype;
    }

    public String getDocument() {
        return document;
    }

    public int getId() {
        return id;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public String getRelation() {
        return relation;
    }

    public int getRelationId() {
        return relationId;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null for relation, document and doctype, and readString gives null back,
     * so those fields can be null on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(relation);
        dest.writeInt(relationId);
        dest.writeString(document);
        dest.writeString(doctype);
        dest.writeInt(isLiked);
        dest.writeInt(totalLikes);
    }
}
