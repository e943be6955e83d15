/*
 * Holds one visit record, with Gson filling each field from the JSON key named in its
 * SerializedName annotation, and lets that record travel between Android components as a
 * Parcelable. Values enter through Gson, the setters, or the Parcel constructor reached via
 * CREATOR, and leave through the getters or writeToParcel. The Parcel constructor and
 * writeToParcel must handle the same ten fields in the same order, four ints and then six strings,
 * or values land in the wrong fields.
 */
package com.android.omkar.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerVisit implements Parcelable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("project_id")
    @Expose
    private int projectId;
    @SerializedName("flat_type_id")
    @Expose
    private int flatTypeId;
    @SerializedName("slot_id")
    @Expose
    private int slotId;
    @SerializedName("on_date")
    @Expose
    private String onDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("flat_type_text")
    @Expose
    private String flatTypeText;
    @SerializedName("slot_text")
    @Expose
    private String slotText;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("agent_name")
    @Expose
    private String agentName;


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field here without the same change there shifts every later value, for example turning the
     * status text into the date.
     */
    protected CustomerVisit(Parcel in) {
        id = in.readInt();
        projectId = in.readInt();
        flatTypeId = in.readInt();
        slotId = in.readInt();
        onDate = in.readString();
        status = in.readString();
        flatTypeText = in.readString();
        slotText = in.readString();
        projectName = in.readString();
        agentName = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances
     * from a Parcel, so the name and modifiers must stay as they are.
     */
    public static final Creator<CustomerVisit> CREATOR = new Creator<CustomerVisit>() {
        @Override
        public CustomerVisit createFromParcel(Parcel in) {
            return new CustomerVisit(in);
        }

        @Override
        public CustomerVisit[] newArray(int size) {
            // Only allocates the array; every slot stays null until the caller fills it.
            return new CustomerVisit[size];
        }
    };

    public String getAgentName() {
        return agentName;
    }

    public int getFlatTypeId() {
        return flatTypeId;
    }

    public String getFlatTypeText() {
        return flatTypeText;
    }

    public int getId() {
        return id;
    }

    public String getOnDate() {
        return onDate;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getSlotId() {
        return slotId;
    }

    public String getSlotText() {
        return slotText;
    }
    public String getStatus() {
        return status;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setFlatTypeId(int flatTypeId) {
        this.flatTypeId = flatTypeId;
    }

    public void setFlatTypeText(String flatTypeText) {
        this.flatTypeText = flatTypeText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOnDate(String onDate) {
        this.onDate = onDate;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setSlotText(String slotText) {
        this.slotText = slotText;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special contents flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints go first, then strings, mirroring the Parcel constructor; a null string field is
        // fine here because writeString accepts null and readString returns it as null.
        dest.writeInt(id);
        dest.writeInt(projectId);
        dest.writeInt(flatTypeId);
        dest.writeInt(slotId);
        dest.writeString(onDate);
        dest.writeString(status);
        dest.writeString(flatTypeText);
        dest.writeString(slotText);
        dest.writeString(projectName);
        dest.writeString(agentName);
    }
}
