/*
 * Describes one file attached to a Classified, filled by Gson from the "documents" JSON array and
 * also passable between Android components as a Parcel. writeToParcel and the Parcel constructor
 * must handle the five fields in the same order, and CREATOR is how the platform rebuilds single
 * instances and arrays.
 */
package com.android.omkar.model.usermodel.EventModel.MyEvent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentsEvent implements Parcelable {

    @SerializedName("doctype")
    @Expose
    private String doctype;

    @SerializedName("document")
    @Expose
    private String document;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("relation")
    @Expose
    private String relation;

    @SerializedName("relation_id")
    @Expose
    private int relationId;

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

    /**
     * Reads id, relation, relationId, document, doctype in exactly the order writeToParcel writes
     * them. Swapping two reads of the same kind, such as document and doctype, would silently
     * exchange their values rather than fail.
     */
    protected DocumentsEvent(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
        doctype = in.readString();
    }

    public static final Creator<DocumentsEvent> CREATOR = new Creator<DocumentsEvent>() {
        @Override
        public DocumentsEvent createFromParcel(Parcel in) {
            return new DocumentsEvent(in);
        }

        @Override
        public DocumentsEvent[] newArray(int size) {
            return new DocumentsEvent[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format read back by the Parcel constructor; a new field must
        // go at the same position in both methods.
        dest.writeInt(id);
        dest.writeString(relation);
        dest.writeInt(relationId);
        dest.writeString(document);
        dest.writeString(doctype);
    }
}
