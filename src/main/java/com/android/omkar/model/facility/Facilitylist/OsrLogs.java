/*
 * Holds one log entry as Gson reads it from JSON, keeping its id, comment, author, staff and two
 * status texts plus loosely typed priority and rating values. It moves between Android components
 * as a Parcel. CREATOR rebuilds an instance through the protected constructor, which reads back
 * what writeToParcel wrote: id first, then comment, currentStatus, logBy, status and staff, in
 * that order.
 */
package com.android.omkar.model.facility.Facilitylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Log entry with an id, text and status fields, read from JSON by the SerializedName names and parcelled for
 * Android components.
 */
public class OsrLogs implements Parcelable {

    /**
     * Primitive, so a response without an id leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * Typed Object so Gson accepts whatever JSON value arrives here, whether a number, a string or
     * a nested object; callers must check the runtime type before using it.
     */
    @Expose
    @SerializedName("priority")
    private Object priority;
    @Expose
    @SerializedName("rating")
    private Object rating;
    @Expose
    @SerializedName("current_status")
    private String currentStatus;
    @Expose
    @SerializedName("log_by")
    private String logBy;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("staff")
    private String staff;

    public final static Creator<OsrLogs> CREATOR = new Creator<OsrLogs>() {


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
     * Reads id, then the four strings, in the order writeToParcel writes them. Changing one side
     * alone misaligns every later field.
     */
    protected OsrLogs(Parcel in) {
        this.id = in.readInt();
        this.comment = in.readString();

        this.currentStatus = in.readString();
        this.logBy = in.readString();

        this.status = in.readString();
        this.staff = in.readString();
    }


    public String getComment() {
        return comment;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public int getId() {
        return id;
    }

    public String getLogBy() {
        return logBy;
    }

    public Object getPriority() {
        return priority;
    }

    public Object getRating() {
        return rating;
    }

    public String getStaff() {
        return staff;
    }

    public String getStatus() {
        return status;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogBy(String logBy) {
        this.logBy = logBy;
    }

    public void setPriority(Object priority) {
        this.priority = priority;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes id and the four strings only; priority and rating are not written, so their values do
     * not survive a parcel round trip and are null in the rebuilt copy.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(comment);

        dest.writeString(currentStatus);
        dest.writeString(logBy);
        dest.writeString(status);
        dest.writeString(staff);
    }

    public int describeContents() {
        return 0;
    }

}
