/*
 * Carries one help-desk complaint as Gson reads it from JSON, with its attached documents, status
 * logs and feedback entries held as nested lists. The same object can pass between Android
 * components through a Parcel. writeToParcel flattens the fields in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. The nested
 * HelpDeskDocument, ComplaintLog and Feedback objects travel through their own CREATOR and
 * writeToParcel pairs. Only part of the JSON fields go into the parcel: active and IsDelete are
 * left out, so both are null after unparceling.
 */
package com.android.omkar.model.AdminModel.AdminComplaints;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Complaint implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("ticket_number")
    private String ticketNumber;
    @Expose
    @SerializedName("id_society")
    private int idSociety;
    @Expose
    @SerializedName("id_user")
    private int idUser;
    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("text")
    private String text;
    /**
     * Gson fills this from a JSON true or false, and in the parcel it travels as one byte: 1 for
     * true, 0 for false.
     */
    @Expose
    @SerializedName("action")
    private boolean action;
    @Expose
    @SerializedName("flat_number")
    private String flatNumber;
    @Expose
    @SerializedName("is_urgent")
    private boolean is_urgent;
    @Expose
    @SerializedName("complaint_type")
    private String complaintType;
    @Expose
    @SerializedName("issue_type")
    private String issueType;
    @Expose
    @SerializedName("issue_status")
    private String issueStatus;
    @Expose
    @SerializedName("reopen_status")
    private boolean reopen_status;
    @Expose
    @SerializedName("reopen_status_id")
    private String reopen_status_id;
    @Expose
    @SerializedName("color_code")
    private String colorCode;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a Double for a number, a
     * String, a Boolean or a map for an object. This field and IsDelete are not written to the
     * parcel.
     */
    @Expose
    @SerializedName("active")
    private Object active;
    @Expose
    @SerializedName("IsDelete")
    private Object IsDelete;
    @Expose
    @SerializedName("category_type")
    private String categoryType;
    @Expose
    @SerializedName("updated_by")
    private String updatedBy;
    @Expose
    @SerializedName("posted_by")
    private String postedBy;
    @Expose
    @SerializedName("priority")
    private String priority;
    /**
     * Bound to the JSON key assigned_staff and returned by getAssignedTo.
     */
    @Expose
    @SerializedName("assigned_staff")
    private String assignedTo;
    /**
     * This empty-list initializer runs only when a constructor of this class runs. There is no
     * no-argument constructor for Gson to call, so Gson allocates the object without running
     * initializers, and a complaint whose JSON lacks documents keeps null here.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<HelpDeskDocument> helpDeskDocuments = new ArrayList<>();
    @Expose
    @SerializedName("complaint_logs")
    private ArrayList<ComplaintLog> complaintLogs = new ArrayList<>();
    /**
     * Has no initializer, so it is null until Gson or the Parcel constructor sets it.
     * writeTypedList writes a null list as a marker, and createTypedArrayList turns that marker
     * back into null.
     */
    @Expose
    @SerializedName("feedbacks")
    private ArrayList<Feedback> feedbacks;


    @Expose
    @SerializedName("urgency")
    private int urgency;

    @Expose
    @SerializedName("current_fixed_state")
    private String current_fixed_state;

    @Expose
    @SerializedName("society_name")
    private String societyName;

    /**
     * Rebuilds a complaint from a Parcel filled by writeToParcel. Each read must match the type
     * and position of its write, because a Parcel holds no field names. Swapping two readString
     * calls would silently swap two values, and reading a string where an int was written would
     * shift every later read.
     */
    protected Complaint(Parcel in) {
        id = in.readInt();
        ticketNumber = in.readString();
        idSociety = in.readInt();
        idUser = in.readInt();
        heading = in.readString();
        text = in.readString();
        // The byte is read back as a boolean by testing for non-zero, so the 1 written for true
        // becomes true and the 0 becomes false.
        action = in.readByte() != 0;
        flatNumber = in.readString();
        is_urgent = in.readByte() != 0;
        complaintType = in.readString();
        issueType = in.readString();
        issueStatus = in.readString();
        reopen_status = in.readByte() != 0;
        reopen_status_id = in.readString();
        colorCode = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        url = in.readString();
        // categoryType follows url directly because active and IsDelete are never written, so no
        // read is reserved for them.
        categoryType = in.readString();
        updatedBy = in.readString();
        postedBy = in.readString();
        priority = in.readString();
        assignedTo = in.readString();
        // Each list is rebuilt by its element class's CREATOR, in the order documents, logs,
        // feedbacks that writeToParcel uses.
        helpDeskDocuments = in.createTypedArrayList(HelpDeskDocument.CREATOR);
        complaintLogs = in.createTypedArrayList(ComplaintLog.CREATOR);
        feedbacks = in.createTypedArrayList(Feedback.CREATOR);
        urgency = in.readInt();
        current_fixed_state = in.readString();
        societyName = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel a Complaint, and newArray lets it
     * create typed arrays of a given size.
     */
    public static final Creator<Complaint> CREATOR = new Creator<Complaint>() {
        @Override
        public Complaint createFromParcel(Parcel in) {
            return new Complaint(in);
        }

        @Override
        public Complaint[] newArray(int size) {
            return new Complaint[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public boolean getIs_urgent() {
        return is_urgent;
    }

    public void setIs_urgent(boolean is_urgent) {
        this.is_urgent = is_urgent;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public boolean isReopen_status() {
        return reopen_status;
    }

    public void setReopen_status(boolean reopen_status) {
        this.reopen_status = reopen_status;
    }

    public String getReopen_status_id() {
        return reopen_status_id;
    }

    public void setReopen_status_id(String reopen_status_id) {
        this.reopen_status_id = reopen_status_id;
    }

    /**
     * Returns the value bound to color_code; the matching setter is setColorCode.
     */
    public String getStatusColor() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getActive() {
        return active;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public Object getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(Object isDelete) {
        IsDelete = isDelete;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public ArrayList<HelpDeskDocument> getHelpDeskDocuments() {
        return helpDeskDocuments;
    }

    public void setHelpDeskDocuments(ArrayList<HelpDeskDocument> helpDeskDocuments) {
        this.helpDeskDocuments = helpDeskDocuments;
    }

    public ArrayList<ComplaintLog> getComplaintLogs() {
        return complaintLogs;
    }

    public void setComplaintLogs(ArrayList<ComplaintLog> complaintLogs) {
        this.complaintLogs = complaintLogs;
    }

    public ArrayList<Feedback> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(ArrayList<Feedback> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public int getUrgency() {
        return urgency;
    }

    public void setUrgency(int urgency) {
        this.urgency = urgency;
    }

    public String getCurrentFixedState() {
        return current_fixed_state;
    }

    public void setCurrent_fixed_state(String current_fixed_state) {
        this.current_fixed_state = current_fixed_state;
    }

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only content flag Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the complaint into dest in the exact order the Parcel constructor reads it. Ints
     * and strings come first, with the three booleans as bytes among them, then the three typed
     * lists, then urgency, current_fixed_state and societyName. A new field needs its write here
     * and its read there at the same position. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(ticketNumber);
        dest.writeInt(idSociety);
        dest.writeInt(idUser);
        dest.writeString(heading);
        dest.writeString(text);
        // One byte per boolean, 1 for true and 0 for false, matching the non-zero test on read.
        dest.writeByte((byte) (action ? 1 : 0));
        dest.writeString(flatNumber);
        dest.writeByte((byte) (is_urgent ? 1 : 0));
        dest.writeString(complaintType);
        dest.writeString(issueType);
        dest.writeString(issueStatus);
        dest.writeByte((byte) (reopen_status ? 1 : 0));
        dest.writeString(reopen_status_id);
        dest.writeString(colorCode);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(url);
        dest.writeString(categoryType);
        dest.writeString(updatedBy);
        dest.writeString(postedBy);
        dest.writeString(priority);
        dest.writeString(assignedTo);
        // writeTypedList calls each element's writeToParcel, so the nested documents, logs and
        // feedbacks must also keep their own read and write sequences in step.
        dest.writeTypedList(helpDeskDocuments);
        dest.writeTypedList(complaintLogs);
        dest.writeTypedList(feedbacks);
        dest.writeInt(urgency);
        dest.writeString(current_fixed_state);
        dest.writeString(societyName);
    }
}
