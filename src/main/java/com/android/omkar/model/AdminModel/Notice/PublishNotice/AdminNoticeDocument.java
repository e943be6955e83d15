package com.android.omkar.model.AdminModel.Notice.PublishNotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one file attached to an admin notice; only fields marked with Expose take part
 * when Gson is built to honour that annotation.
 */
public class AdminNoticeDocument {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("relation")
    @Expose
    private String relation;
    /**
     * Stays 0 when the key is absent from the JSON, so 0 cannot be told apart from a missing
     * value.
     */
    @SerializedName("relation_id")
    @Expose
    private int relationId;
    @SerializedName("document")
    @Expose
    private String document;
    /**
     * Kept as the raw string the server sends; no parsing or checking is done here.
     */
    @SerializedName("doctype")
    @Expose
    private String doctype;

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
}
