/*
 * Holds one feedback entry on a complaint, such as a rating with a comment, as Gson reads it from
 * JSON. It is parceled by writing fields in a fixed sequence that the Parcel constructor reads
 * back, and Complaint carries a list of these through CREATOR. priority is left out of the parcel
 * and is null after unparceling.
 */
package com.android.omkar.model.AdminModel.AdminComplaints;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feedback implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("rating")
    private int rating;
    @Expose
    @SerializedName("current_status")
    private String currentStatus;
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * rImage and rFlat are declared here but sit last in the parcel. Parcel order is set by
     * writeToParcel and the constructor, not by declaration order.
     */
    @Expose
    @SerializedName("r_image")
    private String rImage;
    @Expose
    @SerializedName("r_flat")
    private String rFlat;

    @Expose
    @SerializedName("log_by")
    private String logBy;
    /**
     * Object-typed, so Gson keeps whatever JSON value arrives. It is not parceled.
     */
    @Expose
    @SerializedName("priority")
    private Object priority;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("staff")
    private String staff;


    /**
     * Reads id, comment, rating, currentStatus, createdAt, logBy, status, staff, rImage and rFlat
     * in that sequence, the exact sequence writeToParcel uses. A Parcel stores no names, so one
     * misplaced read shifts every value after it.
     */
    protected Feedback(Parcel in) {
        id = in.readInt();
        comment = in.readString();
        rating = in.readInt();
        currentStatus = in.readString();
        createdAt = in.readString();
        logBy = in.readString();
        status = in.readString();
        staff = in.readString();
        rImage = in.readString();
        rFlat = in.readString();
    }

    /**
     * Writes two ints and eight strings. Moving rImage and rFlat up to match their declarations
     * would need the same move in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(comment);
        dest.writeInt(rating);
        dest.writeString(currentStatus);
        dest.writeString(createdAt);
        dest.writeString(logBy);
        dest.writeString(status);
        dest.writeString(staff);
        dest.writeString(rImage);
        dest.writeString(rFlat);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unparceling, and Complaint passes it to
     * createTypedArrayList for its feedbacks list.
     */
    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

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

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }


    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getLogBy() {
        return logBy;
    }

    public void setLogBy(String logBy) {
        this.logBy = logBy;
    }

    public Object getPriority() {
        return priority;
    }

    public void setPriority(Object priority) {
        this.priority = priority;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getRImage() {
        return rImage;
    }

    public void setRImage(String rImage) {
        this.rImage = rImage;
    }

    public String getRFlat() {
        return rFlat;
    }

    public void setRFlat(String rFlat) {
        this.rFlat = rFlat;
    }
}
