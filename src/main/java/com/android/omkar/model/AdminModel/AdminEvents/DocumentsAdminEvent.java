/*
 * Holds one document attached to an event, parsed from JSON by Gson and also Parcelable so it can
 * be passed between Android components. writeToParcel writes id, relation, relationId, document
 * and doctype in that order. The Parcel constructor reads them back in the same order, and CREATOR
 * calls that constructor.
 */
package com.android.omkar.model.AdminModel.AdminEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentsAdminEvent implements Parcelable
{
    /**
     * The read order must match writeToParcel exactly. Swapping two reads of the same type would
     * quietly put values in the wrong fields, and reading a different type would misread the rest
     * of the stream.
     */
    protected DocumentsAdminEvent(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
        doctype = in.readString();
    }



    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel
     * and to allocate typed arrays of them.
     */
    public static final Creator<DocumentsAdminEvent> CREATOR = new Creator<DocumentsAdminEvent>() {
        @Override
        public DocumentsAdminEvent createFromParcel(Parcel in) {
            return new DocumentsAdminEvent(in);
        }

        @Override
        public DocumentsAdminEvent[] newArray(int size) {
            return new DocumentsAdminEvent[size];
        }
    };

    public String getDoctype() {
        return doctype;
    }

    public int getId() {
        return id;
    }

    public String getDocument() {
        return document;
    }

    public String getRelation() {
        return relation;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    @Expose
    @SerializedName("document")
    private String document;

    @Expose
    @SerializedName("doctype")
    private String doctype;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("relation")
    private String relation;

    @Expose
    @SerializedName("relation_id")
    private int relationId;


    /**
     * Returns 0 because only ints and strings are written, with no file descriptors in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(relation);
        parcel.writeInt(relationId);
        parcel.writeString(document);
        parcel.writeString(doctype);
    }


}
