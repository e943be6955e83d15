/*
 * Describes one document of a breakup as an id plus the doctype and document strings, filled by
 * Gson from the keys of the same names and passed between components as a Parcelable.
 */
package com.android.omkar.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BreakupDocument implements Parcelable{

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("doctype")
    private String doctype;
    @Expose
    @SerializedName("document")
    private String document;


    /**
     * Reads the int and then the two strings in the order writeToParcel writes them. Swapping the
     * two string reads would silently exchange doctype and document, since both have the same
     * type.
     */
    protected BreakupDocument(Parcel in) {
        id=in.readInt();
        doctype=in.readString();
        document=in.readString();
    }

    /**
     * Android looks this field up under the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<BreakupDocument> CREATOR = new Creator<BreakupDocument>() {
        @Override
        public BreakupDocument createFromParcel(Parcel in) {
            return new BreakupDocument(in);
        }

        @Override
        public BreakupDocument[] newArray(int size) {
            return new BreakupDocument[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDoctype() {
        return doctype;
    }

    public String getDocument() {
        return document;
    }

    public int getId() {
        return id;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(doctype);
        dest.writeString(document);
    }
}
