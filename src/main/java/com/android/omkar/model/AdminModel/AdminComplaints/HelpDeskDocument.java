/*
 * Describes one document attached to a complaint or a complaint log, with its relation, document
 * value and type, and like counts, as Gson reads it from JSON. Both Complaint and ComplaintLog
 * parcel lists of these. Its writeToParcel and Parcel constructor must therefore stay in the same
 * order: four ints and three strings, interleaved as declared.
 */
package com.android.omkar.model.AdminModel.AdminComplaints;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpDeskDocument implements Parcelable {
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
     * Kept as an int rather than a boolean, so any JSON number is accepted; the code here gives no
     * meaning to particular values.
     */
    @Expose
    @SerializedName("is_liked")
    private int isLiked;
    @Expose
    @SerializedName("total_likes")
    private int totalLikes;

    /**
     * Reads each field in declaration order, which is also writeToParcel's order. A Parcel has no
     * field names, so the two sequences must match one for one.
     */
    protected HelpDeskDocument(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
        doctype = in.readString();
        isLiked = in.readInt();
        totalLikes = in.readInt();
    }

    /**
     * Passed by Complaint and ComplaintLog to createTypedArrayList to rebuild each element of
     * their documents lists.
     */
    public static final Creator<HelpDeskDocument> CREATOR = new Creator<HelpDeskDocument>() {
        @Override
        public HelpDeskDocument createFromParcel(Parcel in) {
            return new HelpDeskDocument(in);
        }

        @Override
        public HelpDeskDocument[] newArray(int size) {
            return new HelpDeskDocument[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getDoctype() {
        return doctype;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
