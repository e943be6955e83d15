/*
 * Holds one document record tied to a ledger entry, filled by Gson from JSON and passable as an
 * Android Parcel. Its two Integer fields may be null, so each is parceled as a presence byte
 * followed by the int only when that byte is 1. The constructor reads the same sequence back.
 */
package com.android.omkar.model.AccountLedder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountLedgerDocument implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("relation")
    private String relation;
    @Expose
    @SerializedName("relation_id")
    private Integer relationId;
    @Expose
    @SerializedName("doctype")
    private String doctype;
    @Expose
    @SerializedName("document")
    private String document;

    /**
     * Reads fields in the order writeToParcel wrote them. A zero flag byte means no int follows,
     * so the field becomes null and the next read moves straight on to the following string.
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

    /**
     * Android finds this field by name when unparceling, and newArray gives typed arrays.
     */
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
        // For example, id 42 goes out as byte 1 then int 42, while a null id goes out as byte 0
        // alone. The flag is needed because a Parcel int cannot carry null.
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
