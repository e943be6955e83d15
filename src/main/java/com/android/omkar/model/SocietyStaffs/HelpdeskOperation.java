package com.android.omkar.model.SocietyStaffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One opening-hours entry: a day with start and end time split into hour and minute fields.
 */
public class HelpdeskOperation {

    /**
     * All numbers are boxed, so a missing hour or minute comes through as null; unboxing such a
     * value throws a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("op_of_id")
    @Expose
    private Integer opOfId;
    @SerializedName("op_of")
    @Expose
    private String opOf;
    /**
     * Day is kept as the raw string from the response; no check or mapping to a weekday type
     * happens here.
     */
    @SerializedName("dayofweek")
    @Expose
    private String dayofweek;
    /**
     * Start and end are kept as separate hour and minute pairs; nothing here checks that end comes
     * after start.
     */
    @SerializedName("start_hour")
    @Expose
    private Integer startHour;
    @SerializedName("start_min")
    @Expose
    private Integer startMin;
    @SerializedName("end_hour")
    @Expose
    private Integer endHour;
    @SerializedName("end_min")
    @Expose
    private Integer endMin;
    /**
     * Boolean is boxed, so null means the key was absent, which is different from false.
     */
    @SerializedName("is_open")
    @Expose
    private Boolean isOpen;

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The opOfId
     */
    public Integer getOpOfId() {
        return opOfId;
    }

    /**
     * @param opOfId The op_of_id
     */
    public void setOpOfId(Integer opOfId) {
        this.opOfId = opOfId;
    }

    /**
     * @return The opOf
     */
    public String getOpOf() {
        return opOf;
    }

    /**
     * @param opOf The op_of
     */
    public void setOpOf(String opOf) {
        this.opOf = opOf;
    }

    /**
     * @return The dayofweek
     */
    public String getDayofweek() {
        return dayofweek;
    }

    /**
     * @param dayofweek The dayofweek
     */
    public void setDayofweek(String dayofweek) {
        this.dayofweek = dayofweek;
    }

    /**
     * @return The startHour
     */
    public Integer getStartHour() {
        return startHour;
    }

    /**
     * @param startHour The start_hour
     */
    public void setStartHour(Integer startHour) {
        this.startHour = startHour;
    }

    /**
     * @return The startMin
     */
    public Integer getStartMin() {
        return startMin;
    }

    /**
     * @param startMin The start_min
     */
    public void setStartMin(Integer startMin) {
        this.startMin = startMin;
    }

    /**
     * @return The endHour
     */
    public Integer getEndHour() {
        return endHour;
    }

    /**
     * @param endHour The end_hour
     */
    public void setEndHour(Integer endHour) {
        this.endHour = endHour;
    }

    /**
     * @return The endMin
     */
    public Integer getEndMin() {
        return endMin;
    }

    /**
     * @param endMin The end_min
     */
    public void setEndMin(Integer endMin) {
        this.endMin = endMin;
    }

    /**
     * @return The isOpen
     */
    public Boolean getIsOpen() {
        return isOpen;
    }

    /**
     * @param isOpen The is_open
     */
    public void setIsOpen(Boolean isOpen) {
        this.isOpen = isOpen;
    }
}
