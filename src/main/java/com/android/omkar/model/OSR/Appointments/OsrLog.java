package com.android.omkar.model.OSR.Appointments;

import android.os.Parcel;
import android.os.Parcelable;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * One log entry attached to an appointment, mapped by name from the keys in the annotations and
 * parcelled as part of OsrAppointment's osrLogs list.
 */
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
    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("comment")
    private String comment;
    @a_2
    @c_2("log_by")
    private String logBy;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("staff")
    private String staff;
    /**
     * priority and rating are typed Object and are not written to or read from the Parcel, so they
     * are null after a round trip.
     */
    @a_2
    @c_2("priority")
    private Object priority;
    @a_2
    @c_2("rating")
    private Object rating;

    /**
     * Must read in the same order writeToParcel writes: id, comment, logBy, status, staff.
     * OsrAppointment reads its logs through CREATOR, so any mismatch here also shifts every later
     * log in the list.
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

        return this.hashCode();
    }
}
