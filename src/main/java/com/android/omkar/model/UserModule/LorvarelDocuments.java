/*
 * Holds one attached document, built in code rather than by Gson, with its address, content type
 * and an optional size. The fields are final, so an instance cannot change after construction; the
 * two-argument constructor leaves the size null. Parcelling writes the three strings in order and
 * the Parcel constructor reads them back through the main constructor.
 */
package com.android.omkar.model.UserModule;

import android.os.Parcel;
import android.os.Parcelable;

/** One attached document of a notice, complaint or staff member: its address, content type and size. */
public class LorvarelDocuments implements Parcelable {

    private final String document;
    private final String doctype;
    private final String documentSize;

    /**
     * Chains to the full constructor with a null size, so getDocumentSize returns null for these
     * instances.
     */
    public LorvarelDocuments(String document, String doctype) {
        this(document, doctype, null);
    }

    public LorvarelDocuments(String document, String doctype, String documentSize) {
        this.document = document;
        this.doctype = doctype;
        this.documentSize = documentSize;
    }

    protected LorvarelDocuments(Parcel in) {
        // Java evaluates arguments left to right, so the three readString calls take document,
        // doctype and size in the order writeToParcel wrote them.
        this(in.readString(), in.readString(), in.readString());
    }

    public String getDocument() {
        return document;
    }

    public String getDoctype() {
        return doctype;
    }

    public String getDocumentSize() {
        return documentSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(document);
        dest.writeString(doctype);
        // A null size is still written, keeping the three-string layout fixed.
        dest.writeString(documentSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LorvarelDocuments> CREATOR = new Creator<LorvarelDocuments>() {
        @Override
        public LorvarelDocuments createFromParcel(Parcel in) {
            return new LorvarelDocuments(in);
        }

        @Override
        public LorvarelDocuments[] newArray(int size) {
            return new LorvarelDocuments[size];
        }
    };
}
