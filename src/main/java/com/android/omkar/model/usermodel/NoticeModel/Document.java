/*
 * Describes one file attached to a notice, mapped by Gson from JSON with a getter and setter per
 * key. Notice's JSONObject constructor builds each entry of its documents list into this class by
 * handing the entry's text to Gson. It shares its simple name with the help-desk Document, so the
 * package a file imports from decides which one it gets.
 */
package com.android.omkar.model.usermodel.NoticeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {

    /**
     * Unlike the Object-typed active fields elsewhere, this is an int, so Gson needs a JSON number
     * or numeric text here; true or false makes parsing fail.
     */
    @Expose
    @SerializedName("active")
    private int active;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("doctype")
    private String doctype;
    @Expose
    @SerializedName("document")
    private String document;
    @Expose
    @SerializedName("document_content_type")
    private String documentContentType;
    @Expose
    @SerializedName("document_file_name")
    private String documentFileName;
    /**
     * A size above 2147483647, the int limit, does not fit and makes the whole Gson parse throw.
     */
    @Expose
    @SerializedName("document_file_size")
    private int documentFileSize;
    @Expose
    @SerializedName("document_updated_at")
    private String documentUpdatedAt;
    /**
     * An absent id key leaves 0, as does an absent relation_id for relationId.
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
    /**
     * Kept separate from documentUpdatedAt; both arrive as raw text and neither is parsed into a
     * date here.
     */
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public int getActive() {
        return active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDoctype() {
        return doctype;
    }

    public String getDocument() {
        return document;
    }

    public String getDocumentContentType() {
        return documentContentType;
    }

    public String getDocumentFileName() {
        return documentFileName;
    }

    public int getDocumentFileSize() {
        return documentFileSize;
    }

    public String getDocumentUpdatedAt() {
        return documentUpdatedAt;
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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setDocumentContentType(String documentContentType) {
        this.documentContentType = documentContentType;
    }

    public void setDocumentFileName(String documentFileName) {
        this.documentFileName = documentFileName;
    }

    public void setDocumentFileSize(int documentFileSize) {
        this.documentFileSize = documentFileSize;
    }

    public void setDocumentUpdatedAt(String documentUpdatedAt) {
        this.documentUpdatedAt = documentUpdatedAt;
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

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
