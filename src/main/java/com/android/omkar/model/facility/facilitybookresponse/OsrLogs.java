/*
 * Describes one log entry with rating, status, comment, author and staff fields, decoded by Gson
 * through @SerializedName and carried between Android components as a Parcelable. Only id and five
 * String fields travel in the parcel. rating and priority are Object-typed and left out, so they
 * read back null after unparcelling.
 */
package com.android.omkar.model.facility.facilitybookresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OsrLogs implements Parcelable {

    /**
     * Object-typed, so a JSON number here becomes a Double and a JSON string stays a String.
     */
    @SerializedName("rating")
    @Expose
    private Object rating;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("current_status")
    @Expose
    private String currentStatus;
    @SerializedName("log_by")
    @Expose
    private String logBy;
    @SerializedName("staff")
    @Expose
    private String staff;
    @SerializedName("priority")
    @Expose
    private Object priority;
    @SerializedName("status")
    @Expose
    private String status;
    public final static Parcelable.Creator<OsrLogs> CREATOR = new Creator<OsrLogs>() {
        @SuppressWarnings({
                "unchecked"
        })
        public OsrLogs createFromParcel(Parcel in) {
            return new OsrLogs(in);
        }

        public OsrLogs[] newArray(int size) {
            return (new OsrLogs[size]);
        }
    };

    /**
     * Reads in the order that writeToParcel writes: id, comment, currentStatus, logBy, status,
     * then staff, with status before staff unlike the declaration order. Swapping any two of these
     * String reads would silently exchange their values, because nothing in the Parcel marks which
     * String is which.
     */
    protected OsrLogs(Parcel in) {
        this.id = in.readInt();
        this.comment = in.readString();
        this.currentStatus = in.readString();
        this.logBy = in.readString();
        this.status = in.readString();
        this.staff = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor's read order, so any change here needs the same change there.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(comment);
        dest.writeString(currentStatus);
        dest.writeString(logBy);
        dest.writeString(status);
        dest.writeString(staff);
    }

    public Object getRating() {
        return rating;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getLogBy() {
        return logBy;
    }

    public void setLogBy(String logBy) {
        this.logBy = logBy;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public Object getPriority() {
        return priority;
    }

    public void setPriority(Object priority) {
        this.priority = priority;
    }

    /**
     * status is a separate field from currentStatus, and both come from their own JSON keys.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
