package com.android.omkar.model.usermodel.NoticeModel;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * A notice attachment. It is distinct from HelpDesk.Document, which has the same simple name, so
 * imports must pick the right package.
 */
public class Document {

    /**
     * active is an int here, while Notice and Complaint use Object for their own active field.
     */
    @a_2
    @c_2("active")
    private int active;
    @a_2
    @c_2("created_at")
    private String createdAt;
    @a_2
    @c_2("doctype")
    private String doctype;
    @a_2
    @c_2("document")
    private String document;
    @a_2
    @c_2("document_content_type")
    private String documentContentType;
    @a_2
    @c_2("document_file_name")
    private String documentFileName;
    /**
     * A plain int, so sizes above Integer.MAX_VALUE cannot be held. An absent value reads as 0.
     */
    @a_2
    @c_2("document_file_size")
    private int documentFileSize;
    @a_2
    @c_2("document_updated_at")
    private String documentUpdatedAt;
    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("relation")
    private String relation;
    /**
     * Together with relation, this identifies the record the document belongs to.
     */
    @a_2
    @c_2("relation_id")
    private int relationId;
    @a_2
    @c_2("updated_at")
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
