package com.android.omkar.model.usermodel.HelpDesk;

import android.os.Parcel;
import android.os.Parcelable;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * The Parcelable form lets a complaint's document be passed between Android components.
 */
public class Document implements Parcelable {

    @a_2
    @c_2("document")
    private String document;
    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("relation")
    private String relation;
    @a_2
    @c_2("relation_id")
    private int relationId;

    /**
     * Fields must be read in the same order writeToParcel writes them: id, relation, relationId,
     * document. Reordering either side mixes up the values.
     */
    protected Document(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
    }

    /**
     * The Android Parcelable mechanism requires this static CREATOR to rebuild instances.
     */
    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(relation);
        dest.writeInt(relationId);
        dest.writeString(document);
    }

   @Override
    public int describeContents() {
        return 0;
    }
}
