/*
 * Describes one file attached to a help-desk complaint. It is filled by Gson from JSON and passed
 * between Android components as a Parcelable, with writeToParcel and the Parcel constructor moving
 * the same four fields.
 */
package com.android.omkar.model.usermodel.HelpDesk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document implements Parcelable {

    @Expose
    @SerializedName("document")
    private String document;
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
     * Reads id, relation, relationId and document in exactly the order writeToParcel writes them;
     * reordering either side without the other would shift values into the wrong fields.
     */
    protected Document(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild each Document from a parcel and newArray to size
     * arrays of them.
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
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
