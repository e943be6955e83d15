package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notice attachment that is both filled by Gson and passed between Android components as a
 * Parcelable. The constructor and writeToParcel must read and write the same fields in the same
 * order.
 */
public class NoticeDocument implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("relation")
    @Expose
    private String relation;
    @SerializedName("relation_id")
    @Expose
    private int relationId;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("doctype")
    @Expose
    private String doctype;
    /**
     * The JSON key is document_file_size, although the Java name is documentSize; renaming the
     * field keeps the key only while the annotation stays.
     */
    @SerializedName("document_file_size")
    @Expose
    private String documentSize;
    /**
     * Kept as an int from the server rather than a boolean.
     */
    @SerializedName("is_liked")
    @Expose
    private int isLiked;
    @SerializedName("total_likes")
    @Expose
    private int totalLikes;

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, three strings with an int
     * among them, a string, then two ints. Any change to one method must be matched in the other,
     * or every later value is read from the wrong slot.
     */
    protected NoticeDocument(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
        doctype = in.readString();
        documentSize = in.readString();
        isLiked = in.readInt();
        totalLikes = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public static final with that
     * name.
     */
    public static final Creator<NoticeDocument> CREATOR = new Creator<NoticeDocument>() {
        @Override
        public NoticeDocument createFromParcel(Parcel in) {
            return new NoticeDocument(in);
        }

        @Override
        public NoticeDocument[] newArray(int size) {
            // Gives an array of nulls, as the Parcelable contract expects.
            return new NoticeDocument[size];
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

    public String getRelation() {
        return relation;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getDocumentSize() {
        return documentSize;
    }

    public int getIsLiked() {
        return isLiked;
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

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public void setDocumentSize(String documentSize) {
        this.documentSize = documentSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: id, relation, relationId, document, doctype, documentSize, isLiked, totalLikes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(relation);
        parcel.writeInt(relationId);
        parcel.writeString(document);
        parcel.writeString(doctype);
        parcel.writeString(documentSize);
        parcel.writeInt(isLiked);
        parcel.writeInt(totalLikes);
    }
}
