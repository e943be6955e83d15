/*
 * Holds one document entry that Gson fills from JSON and that GatekeeperMimo parcels as items of
 * its documents list. WriteToParcel and the private Parcel constructor use the same five-field
 * order of two ints and three strings. Only CREATOR can rebuild an instance from a Parcel.
 */
package com.android.omkar.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorDocuments implements Parcelable {

    /**
     * The int fields hold 0 when the JSON key is missing or null.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, relation, relationId, document and doctype in that order. Null strings pass
     * through, since writeString and readString carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(relation);
        dest.writeInt(relationId);
        dest.writeString(document);
        dest.writeString(doctype);
    }

    /**
     * Private, so code outside this class reaches it only through CREATOR, which
     * createTypedArrayList in GatekeeperMimo calls for each element.
     */
    private VisitorDocuments(Parcel in) {
        id=in.readInt();
        relation= in.readString();
        relationId= in.readInt();
        document= in.readString();
        doctype= in.readString();
    }

    public static final Creator<VisitorDocuments> CREATOR = new Creator<VisitorDocuments>() {
        @Override
        public VisitorDocuments createFromParcel(Parcel source) {
            return new VisitorDocuments(source);
        }

        @Override
        public VisitorDocuments[] newArray(int size) {
            return new VisitorDocuments[size];
        }
    };
}
