package com.android.omkar.model.AccountLedder;

import android.os.Parcel;
import android.os.Parcelable;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Document attached to a ledger entry. The id fields are boxed Integers so that a missing value
 * can stay null instead of turning into 0.
 */
public class AccountLedgerDocument implements Parcelable {

    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("relation")
    private String relation;
    @a_2
    @c_2("relation_id")
    private Integer relationId;
    @a_2
    @c_2("doctype")
    private String doctype;
    @a_2
    @c_2("document")
    private String document;

    /**
     * Each nullable Integer is preceded by a presence byte: 0 means null, 1 means an int follows.
     * This read order must mirror writeToParcel exactly.
     */
    protected AccountLedgerDocument(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        relation = in.readString();
        if (in.readByte() == 0) {
            relationId = null;
        } else {
            relationId = in.readInt();
        }
        doctype = in.readString();
        document = in.readString();
    }

    public static final Creator<AccountLedgerDocument> CREATOR = new Creator<AccountLedgerDocument>() {
        @Override
        public AccountLedgerDocument createFromParcel(Parcel in) {
            return new AccountLedgerDocument(in);
        }

        @Override
        public AccountLedgerDocument[] newArray(int size) {
            return new AccountLedgerDocument[size];
        }
    };

    public String getDoctype() {
        return doctype;
    }

    public String getDocument() {
        return document;
    }

    public Integer getId() {
        return id;
    }

    public String getRelation() {
        return relation;
    }

    public Integer getRelationId() {
        return relationId;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationId(Integer relationId) {
        this.relationId = relationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the presence byte first so that a null id is restored as null rather than 0. For
        // example, id 7 is written as the bytes 1 then 7, while a null id is written as a single
        // 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(relation);
        if (relationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(relationId);
        }
        dest.writeString(doctype);
        dest.writeString(document);
    }
}
