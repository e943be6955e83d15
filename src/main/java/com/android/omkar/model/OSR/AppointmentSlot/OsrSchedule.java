/*
 * Gson model for one schedule entry: IDs, a start and end time split into hour and minute ints,
 * one int per weekday key, an active int and two timestamp strings. Gson fills the fields from
 * JSON keys. Writing and reading a Parcel pass the same values in one fixed order, so that an
 * instance can be sent between Android components and rebuilt.
 */
package com.android.omkar.model.OSR.AppointmentSlot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OsrSchedule implements Parcelable {

    @Expose
    @SerializedName("active")
    private int active;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("created_by")
    private Object createdBy;
    @Expose
    @SerializedName("end_hour")
    private int endHour;
    @Expose
    @SerializedName("end_minute")
    private int endMinute;
    /**
     * Each weekday field holds the raw int from its JSON key, and no method here turns these
     * values into booleans or a list of days.
     */
    @Expose
    @SerializedName("fri")
    private int fri;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("mon")
    private int mon;
    @Expose
    @SerializedName("osr_category_id")
    private int osrCategoryId;
    @Expose
    @SerializedName("sat")
    private int sat;
    @Expose
    @SerializedName("society_id")
    private int societyId;
    /**
     * Start and end times are kept as separate hour and minute ints, so comparing two times needs
     * both parts, for example hour 9 with minute 30 against hour 17 with minute 0.
     */
    @Expose
    @SerializedName("start_hour")
    private int startHour;
    @Expose
    @SerializedName("start_minute")
    private int startMinute;
    @Expose
    @SerializedName("sun")
    private int sun;
    @Expose
    @SerializedName("thu")
    private int thu;
    @Expose
    @SerializedName("tue")
    private int tue;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("wed")
    private int wed;

    /**
     * Reads values in exactly the order writeToParcel writes them: 15 ints, then the two strings.
     * Parcel values carry no names, so moving or adding a field on one side only puts values into
     * the wrong fields, for example startHour getting the osrCategoryId value. createdBy is
     * neither written nor read, so an instance rebuilt from a parcel holds null there.
     */
    protected OsrSchedule(Parcel in) {
        this.id = in.readInt();
        this.societyId = in.readInt();
        this.osrCategoryId = in.readInt();
        this.startHour = in.readInt();
        this.startMinute = in.readInt();
        this.endHour = in.readInt();
        this.endMinute = in.readInt();
        this.mon = in.readInt();
        this.tue = in.readInt();
        this.wed = in.readInt();
        this.thu = in.readInt();
        this.fri = in.readInt();
        this.sat = in.readInt();
        this.sun = in.readInt();
        this.active = in.readInt();
        // readString gives back null when null was written, so the timestamps can be null after a
        // round trip.
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
    }

    /**
     * Used by Parcel.createTypedArrayList and similar calls to rebuild schedules from a parcel.
     */
    public static final Creator<OsrSchedule> CREATOR = new Creator<OsrSchedule>() {
        @Override
        public OsrSchedule createFromParcel(Parcel in) {
            return new OsrSchedule(in);
        }

        @Override
        public OsrSchedule[] newArray(int size) {
            return new OsrSchedule[size];
        }
    };

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getFri() {
        return fri;
    }

    public void setFri(int fri) {
        this.fri = fri;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMon() {
        return mon;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public int getOsrCategoryId() {
        return osrCategoryId;
    }

    public void setOsrCategoryId(int osrCategoryId) {
        this.osrCategoryId = osrCategoryId;
    }

    public int getSat() {
        return sat;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getSun() {
        return sun;
    }

    public void setSun(int sun) {
        this.sun = sun;
    }

    public int getThu() {
        return thu;
    }

    public void setThu(int thu) {
        this.thu = thu;
    }

    public int getTue() {
        return tue;
    }

    public void setTue(int tue) {
        this.tue = tue;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getWed() {
        return wed;
    }

    public void setWed(int wed) {
        this.wed = wed;
    }

    /**
     * Any new field must be written here and read in the constructor at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.societyId);
        dest.writeInt(this.osrCategoryId);
        dest.writeInt(this.startHour);
        dest.writeInt(this.startMinute);
        dest.writeInt(this.endHour);
        dest.writeInt(this.endMinute);
        dest.writeInt(this.mon);
        dest.writeInt(this.tue);
        dest.writeInt(this.wed);
        dest.writeInt(this.thu);
        dest.writeInt(this.fri);
        dest.writeInt(this.sat);
        dest.writeInt(this.sun);
        dest.writeInt(this.active);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
