package com.android.omkar.model.StaffAttendace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One entry/exit record of a staff member at the gate (staff_info.json, staff_inouts). */
public class StaffInout {
    @SerializedName("entry_time")
    @Expose
    private String entryTime;
    @SerializedName("exit_time")
    @Expose
    private String exitTime;

    public String getEntryTime() {
        return entryTime;
    }

    public String getExitTime() {
        return exitTime;
    }
}
