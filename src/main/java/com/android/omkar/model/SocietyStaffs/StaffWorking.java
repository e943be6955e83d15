package com.android.omkar.model.SocietyStaffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Links a staff member to a flat by id, with the flat details embedded when the response includes
 * them.
 */
public class StaffWorking {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("staff_id")
    @Expose
    private Integer staffId;
    /**
     * flatId and the embedded societyFlat are filled independently; either can be null without the
     * other.
     */
    @SerializedName("flat_id")
    @Expose
    private Integer flatId;
    @SerializedName("society_flat")
    @Expose
    private SocietyFlat societyFlat;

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
     * @return The staffId
     */
    public Integer getStaffId() {
        return staffId;
    }

    /**
     * @param staffId The staff_id
     */
    public void setStaffId(Integer staffId) {
        this.staffId = staffId;
    }

    /**
     * @return The flatId
     */
    public Integer getFlatId() {
        return flatId;
    }

    /**
     * @param flatId The flat_id
     */
    public void setFlatId(Integer flatId) {
        this.flatId = flatId;
    }

    /**
     * @return The societyFlat
     */
    public SocietyFlat getSocietyFlat() {
        return societyFlat;
    }

    /**
     * @param societyFlat The society_flat
     */
    public void setSocietyFlat(SocietyFlat societyFlat) {
        this.societyFlat = societyFlat;
    }

}
