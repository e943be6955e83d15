/*
 * Holds one log entry of an appointment, filled by Gson from the osr_logs array and carried inside
 * an OsrAppointment parcel. Its Parcel constructor and writeToParcel form a matched pair with the
 * same order. priority and rating are Object-typed and never parcelled, so after a round trip they
 * are null.
 */
package com.android.omkar.model.OSR.Appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OsrLog implements Parcelable {

    public static final Creator<OsrLog> CREATOR = new Creator<OsrLog>() {
        @Override
        public OsrLog createFromParcel(Parcel in) {
            return new OsrLog(in);
        }

        @Override
        public OsrLog[] newArray(int size) {
            return new OsrLog[size];
        }
    };
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("log_by")
    private String logBy;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("staff")
    private String staff;
    /**
     * Object-typed, so Gson keeps whatever JSON type arrives; for example, a number becomes a
     * Double.
     */
    @Expose
    @SerializedName("priority")
    private Object priority;
    @Expose
    @SerializedName("rating")
    private Object rating;

    /**
     * Reads five values in the order writeToParcel writes them. A change on one side must be
     * mirrored on the other, or every later value shifts, including later entries of the enclosing
     * appointment's list.
     */
    protected OsrLog(Parcel in) {
        id = in.readInt();
        comment = in.readString();
        logBy = in.readString();
        status = in.readString();
        staff = in.readString();
    }

    public String getComment() {
        return comment;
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
     * Writes only the five non-Object fields. describeContents below returns 0 because no file
     * descriptors are included.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(comment);
        dest.writeString(logBy);
        dest.writeString(status);
        dest.writeString(staff);
    }

    @Override
    public int describeContents() {

        return 0;
    }
}
