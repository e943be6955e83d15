/*
 * Holds one entry from a complaint's status history as Gson reads it, with any documents attached
 * to that entry. It travels through a Parcel by the same write-then-read-in-order scheme as
 * Complaint, which nests a list of these. Only the ints, strings and document list are parceled.
 * logStatus, complaintStatusId and priority are not, so they are null after unparceling.
 */
package com.android.omkar.model.AdminModel.AdminComplaints;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ComplaintLog implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("complaint_id")
    private int complaintId;
    @Expose
    @SerializedName("changed_by")
    private int changedBy;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("log_by")
    private String logBy;

    @Expose
    @SerializedName("log_comment")
    private String logComment;
    /**
     * Object fields accept any JSON value, with Gson yielding a Double for a number, a String for
     * text, or null. The same holds for the next two fields.
     */
    @Expose
    @SerializedName("log_status")
    private Object logStatus;
    @Expose
    @SerializedName("complaint_status_id")
    private Object complaintStatusId;
    @Expose
    @SerializedName("priority")
    private Object priority;


    /**
     * Like Complaint, this class has no no-argument constructor, so Gson skips this initializer
     * and the list stays null when the JSON has no documents key.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<HelpDeskDocument> helpDeskDocuments = new ArrayList<>();


    /**
     * Private, so outside code reaches it only through CREATOR. It reads the seven scalar fields
     * in writeToParcel's order, then the document list.
     */
    private ComplaintLog(Parcel in) {
        id = in.readInt();
        complaintId = in.readInt();
        changedBy = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        logBy = in.readString();
        logComment = in.readString();
        // A null list written by writeTypedList comes back null here rather than empty.
        helpDeskDocuments = in.createTypedArrayList(HelpDeskDocument.CREATOR);
    }
    /**
     * Used by Complaint's createTypedArrayList call to rebuild each entry of its complaint_logs
     * list.
     */
    public static final Creator<ComplaintLog> CREATOR = new Creator<ComplaintLog>() {
        @Override
        public ComplaintLog createFromParcel(Parcel in) {
            return new ComplaintLog(in);
        }

        @Override
        public ComplaintLog[] newArray(int size) {
            return new ComplaintLog[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(int complaintId) {
        this.complaintId = complaintId;
    }

    public int getChangedBy() {
        return changedBy;
    }

    public void setChangedBy(int changedBy) {
        this.changedBy = changedBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLogBy() {
        return logBy;
    }

    public void setLogBy(String logBy) {
        this.logBy = logBy;
    }

    public String getLogComment() {
        return logComment;
    }

    public void setLogComment(String logComment) {
        this.logComment = logComment;
    }

    public Object getLogStatus() {
        return logStatus;
    }

    public void setLogStatus(Object logStatus) {
        this.logStatus = logStatus;
    }

    public Object getComplaintStatusId() {
        return complaintStatusId;
    }

    public void setComplaintStatusId(Object complaintStatusId) {
        this.complaintStatusId = complaintStatusId;
    }

    public Object getPriority() {
        return priority;
    }

    public void setPriority(Object priority) {
        this.priority = priority;
    }

    public ArrayList<HelpDeskDocument> getHelpDeskDocuments() {
        return helpDeskDocuments;
    }

    public void setHelpDeskDocuments(ArrayList<HelpDeskDocument> helpDeskDocuments) {
        this.helpDeskDocuments = helpDeskDocuments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three ints, four strings and the document list in the order the private constructor
     * reads them. Keep the two in step when adding a field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(complaintId);
        dest.writeInt(changedBy);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(logBy);
        dest.writeString(logComment);
        dest.writeTypedList(helpDeskDocuments);
    }
}
