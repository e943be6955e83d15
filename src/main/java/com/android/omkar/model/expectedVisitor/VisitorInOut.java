/*
 * Models one visitor entry/exit record. Gson maps the JSON keys to fields, and the class moves
 * between Android components as a Parcelable. The public no-argument constructor gives Gson a
 * direct way to create instances. The protected Parcel constructor, reached through CREATOR,
 * rebuilds an instance from what writeToParcel produced. Those two methods share one field order
 * that differs from the declaration order: id and gatekeeperId first, then the raw entry and exit
 * times, the two remaining ids, the check flags, and finally the gate and display strings.
 */
package com.android.omkar.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorInOut implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("guest_entry_time")
    @Expose
    private String guestEntryTime;
    @SerializedName("guest_exit_time")
    @Expose
    private String guestExitTime;
    @SerializedName("guest_entry_time_show")
    @Expose
    private String guestEntryTimeShow;
    @SerializedName("guest_exit_time_show")
    @Expose
    private String guestExitTimeShow;
    @SerializedName("entry_gate")
    @Expose
    private String entryGate;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives: a Double for a number, a
     * String for text, null for JSON null.
     */
    @SerializedName("entry_gate_id")
    @Expose
    private Object entryGateId;
    @SerializedName("exit_gate")
    @Expose
    private String exitGate;
    @SerializedName("out_by")
    @Expose
    private String outBy;
    /**
     * A boxed Boolean keeps a null state apart from false, and the parcel code preserves it with a
     * three-valued byte.
     */
    @SerializedName("check_in")
    @Expose
    private Boolean checkIn;
    @SerializedName("check_out")
    @Expose
    private Boolean checkOut;
    @SerializedName("checkin_time")
    @Expose
    private Object checkinTime;
    @SerializedName("checkout_time")
    @Expose
    private Object checkoutTime;
    @SerializedName("exit_gate_id")
    @Expose
    private Integer exitGateId;
    @SerializedName("gatekeeper_id")
    @Expose
    private Integer gatekeeperId;
    @SerializedName("out_by_id")
    @Expose
    private Integer outById;

    /**
     * Gson can call this constructor. Every field then starts null until the matching JSON key is
     * found.
     */
    public VisitorInOut() {
    }

    public Boolean getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(Boolean checkIn) {
        this.checkIn = checkIn;
    }

    public Boolean getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(Boolean checkOut) {
        this.checkOut = checkOut;
    }

    public Object getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(Object checkinTime) {
        this.checkinTime = checkinTime;
    }

    public Object getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(Object checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public String getEntryGate() {
        return entryGate;
    }

    public void setEntryGate(String entryGate) {
        this.entryGate = entryGate;
    }

    public Object getEntryGateId() {
        return entryGateId;
    }

    public void setEntryGateId(Object entryGateId) {
        this.entryGateId = entryGateId;
    }

    public String getExitGate() {
        return exitGate;
    }

    public void setExitGate(String exitGate) {
        this.exitGate = exitGate;
    }

    public Integer getExitGateId() {
        return exitGateId;
    }

    public void setExitGateId(Integer exitGateId) {
        this.exitGateId = exitGateId;
    }

    public Integer getGatekeeperId() {
        return gatekeeperId;
    }

    public void setGatekeeperId(Integer gatekeeperId) {
        this.gatekeeperId = gatekeeperId;
    }

    public String getGuestEntryTime() {
        return guestEntryTime;
    }

    public void setGuestEntryTime(String guestEntryTime) {
        this.guestEntryTime = guestEntryTime;
    }

    public String getGuestEntryTimeShow() {
        return guestEntryTimeShow;
    }

    public void setGuestEntryTimeShow(String guestEntryTimeShow) {
        this.guestEntryTimeShow = guestEntryTimeShow;
    }

    public String getGuestExitTime() {
        return guestExitTime;
    }

    public void setGuestExitTime(String guestExitTime) {
        this.guestExitTime = guestExitTime;
    }

    public String getGuestExitTimeShow() {
        return guestExitTimeShow;
    }

    public void setGuestExitTimeShow(String guestExitTimeShow) {
        this.guestExitTimeShow = guestExitTimeShow;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOutBy() {
        return outBy;
    }

    public void setOutBy(String outBy) {
        this.outBy = outBy;
    }

    public Integer getOutById() {
        return outById;
    }

    public void setOutById(Integer outById) {
        this.outById = outById;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte and then the int; a null id writes just 0x00.
        if (this.id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.id);
        }
        // gatekeeperId goes second in the stream even though it is declared near the end, and the
        // constructor reads it second as well.
        if (this.gatekeeperId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.gatekeeperId);
        }
        dest.writeString(this.guestEntryTime);
        dest.writeString(this.guestExitTime);
        // exitGateId and outById follow the two raw time strings, each with its own presence byte.
        if (this.exitGateId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.exitGateId);
        }
        if (this.outById == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.outById);
        }
        // Null is tested before unboxing, so a null flag writes 0x00 and is never dereferenced;
        // true writes 0x01, false 0x02.
        dest.writeByte((byte) (this.checkIn == null ? 0x00 : this.checkIn ? 0x01 : 0x02));
        dest.writeByte((byte) (this.checkOut == null ? 0x00 : this.checkOut ? 0x01 : 0x02));
        // Strings need no marker byte, because writeString and readString keep null themselves.
        dest.writeString(this.entryGate);
        dest.writeString(this.exitGate);
        dest.writeString(this.guestEntryTimeShow);
        dest.writeString(this.guestExitTimeShow);
        dest.writeString(this.outBy);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. The stream has no field names,
     * so an out-of-order read misassigns every later value.
     */
    protected VisitorInOut(Parcel in) {
        // Marker 0 means the id was null. Example: id 15 is read as 0x01 followed by 15.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.gatekeeperId = null;
        } else {
            this.gatekeeperId = in.readInt();
        }
        this.guestEntryTime = in.readString();
        this.guestExitTime = in.readString();
        if (in.readByte() == 0) {
            this.exitGateId = null;
        } else {
            this.exitGateId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.outById = null;
        } else {
            this.outById = in.readInt();
        }
        byte tmpCheckIn = in.readByte();
        // Example: checkIn true is written as 0x01 and decodes here as true. False is written as
        // 0x02, which is neither 0x00 nor 0x01, so it decodes as false. 0x00 decodes as null.
        this.checkIn = tmpCheckIn == 0x00 ? null : tmpCheckIn == 0x01;
        byte tmpCheckOut = in.readByte();
        this.checkOut = tmpCheckOut == 0x00 ? null : tmpCheckOut == 0x01;
        // The closing strings come back in their written order: entry gate, exit gate, the two
        // display times, then outBy.
        this.entryGate = in.readString();
        this.exitGate = in.readString();
        this.guestEntryTimeShow = in.readString();
        this.guestExitTimeShow = in.readString();
        this.outBy = in.readString();
    }

    /**
     * The framework uses this to recreate single VisitorInOut instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<VisitorInOut> CREATOR = new Creator<VisitorInOut>() {
        @Override
        public VisitorInOut createFromParcel(Parcel source) {
            return new VisitorInOut(source);
        }

        @Override
        public VisitorInOut[] newArray(int size) {
            return new VisitorInOut[size];
        }
    };
}
