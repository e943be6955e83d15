/*
 * Holds one document record for a facility: an id, a relation name and relation id, the document
 * and doctype strings, and two raw int like values. Gson fills the fields from JSON through their
 * @SerializedName keys. The Parcelable side lets an instance travel between Android components. A
 * Parcel stores no field names, so the parcel constructor and writeToParcel must handle the seven
 * fields in the same order and with the same types.
 */
package com.android.omkar.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacilityDocument implements Parcelable {

    /**
     * Reads in the order writeToParcel writes: int, string, int, string, string, int, int. Moving
     * or retyping one read shifts every later one; reading doctype before document, for example,
     * would swap those two strings.
     */
    protected FacilityDocument(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
        doctype = in.readString();
        isLiked = in.readInt();
        totalLikes = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates an
     * array of the requested size with every slot null.
     */
    public static final Creator<FacilityDocument> CREATOR = new Creator<FacilityDocument>() {
        @Override
        public FacilityDocument createFromParcel(Parcel in) {
            return new FacilityDocument(in);
        }

        @Override
        public FacilityDocument[] newArray(int size) {
            return new FacilityDocument[size];
        }
    };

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
    @Expose
    @SerializedName("is_liked")
    private int isLiked;
    @Expose
    @SerializedName("total_likes")
    private int totalLikes;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads. No nested Parcelable is written, so
     * flags has no effect here.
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
