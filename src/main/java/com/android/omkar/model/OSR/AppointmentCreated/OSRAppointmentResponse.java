/*
 * Holds one appointment record that Gson fills from JSON, matching each field to the key named in
 * its @SerializedName, and lets the record travel between Android components as a Parcelable. Gson
 * writes the fields directly, and callers read and change them through the getters and setters.
 * writeToParcel flattens the record, and the protected constructor, reached through CREATOR,
 * rebuilds it by reading the same values in the same order. Only the int, float, String, boolean
 * and log-list fields cross a Parcel, so canCancel and the Object-typed fields are null in a
 * record rebuilt from one.
 */
package com.android.omkar.model.OSR.AppointmentCreated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.android.omkar.model.OSR.Appointments.CanCancel;
import com.android.omkar.model.OSR.Appointments.OsrLog;

import java.util.ArrayList;

public class OSRAppointmentResponse implements Parcelable {

    @Expose
    @SerializedName("can_cancel")
    private CanCancel canCancel;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: null stays null, a
     * string becomes a String, a number becomes a Double and a nested object becomes a map.
     * Callers must check the type before casting.
     */
    @Expose
    @SerializedName("cancel_by")
    private Object cancelBy;
    @Expose
    @SerializedName("cancellation_reason")
    private Object cancellationReason;
    @Expose
    @SerializedName("cancelled_by")
    private Object cancelledBy;
    @Expose
    @SerializedName("cancelled_on")
    private Object cancelledOn;
    @Expose
    @SerializedName("description")
    private Object description;
    @Expose
    @SerializedName("discount")
    private Object discount;
    @Expose
    @SerializedName("second_visit_date")
    private Object secondVisitDate;
    @Expose
    @SerializedName("second_visit_reason")
    private Object secondVisitReason;
    @Expose
    @SerializedName("second_visit_schedule_id")
    private Object secondVisitScheduleId;

    /**
     * Stays null when the JSON has no "osr_logs" key, so readers should handle a null list as well
     * as an empty one.
     */
    @Expose
    @SerializedName("osr_logs")
    private ArrayList<OsrLog> osrLogs = null;

    /**
     * Primitive fields are left at 0 (or false) when their key is missing from the JSON, so a zero
     * id can mean either a real zero or an absent key.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("society_id")
    private int societyId;
    @Expose
    @SerializedName("osr_schedule_id")
    private int osrScheduleId;
    @Expose
    @SerializedName("on_date")
    private String onDate;
    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("priority")
    private String priority;
    /**
     * Gson parses the JSON number straight into a float, so fractional amounts such as 499.5
     * survive but large values lose precision.
     */
    @Expose
    @SerializedName("amount_full")
    private float amountFull;
    @Expose
    @SerializedName("amount_paid")
    private float amountPaid;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    @Expose
    @SerializedName("pg_transaction_id")
    private String pgTransactionId;
    @Expose
    @SerializedName("active")
    private int active;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("staff_check_in")
    private String staffCheckIn;
    @Expose
    @SerializedName("staff_check_out")
    private String staffCheckOut;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("sub_category_name")
    private String subCategoryName;
    @Expose
    @SerializedName("assigned_to")
    private String assignedTo;
    @Expose
    @SerializedName("flat_number")
    private String flatNumber;
    @Expose
    @SerializedName("placed_by")
    private String placedBy;
    @Expose
    @SerializedName("schedule_date")
    private String scheduleDate;
    @Expose
    @SerializedName("schedule_slot")
    private String scheduleSlot;
    @Expose
    @SerializedName("second_date")
    private String secondDate;
    @Expose
    @SerializedName("second_slot")
    private String secondSlot;
    @Expose
    @SerializedName("trallowed")
    private int trallowed;
    @Expose
    @SerializedName("status_text")
    private String statusText;
    /**
     * Gson fills this only from a JSON boolean, and it is separate from the canCancel object
     * above.
     */
    @Expose
    @SerializedName("can_cancel_bool")
    private boolean canCancelBool;
    @Expose
    @SerializedName("can_schedule_second")
    private boolean canScheduleSecond;
    @Expose
    @SerializedName("last_updated_by")
    private String lastUpdatedBy;

    /**
     * Must read the values in exactly the order writeToParcel writes them, because a Parcel has no
     * field names. Inserting or moving a field on one side only shifts every later read and
     * corrupts the rebuilt record.
     */
    protected OSRAppointmentResponse(Parcel in) {
        id = in.readInt();
        societyId = in.readInt();
        osrScheduleId = in.readInt();
        // readString gives back null when null was written, so absent JSON strings stay null after
        // the round trip.
        onDate = in.readString();
        heading = in.readString();
        priority = in.readString();
        amountFull = in.readFloat();
        amountPaid = in.readFloat();
        paymentMethod = in.readString();
        pgTransactionId = in.readString();
        active = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        staffCheckIn = in.readString();
        staffCheckOut = in.readString();
        categoryName = in.readString();
        subCategoryName = in.readString();
        assignedTo = in.readString();
        flatNumber = in.readString();
        placedBy = in.readString();
        scheduleDate = in.readString();
        scheduleSlot = in.readString();
        secondDate = in.readString();
        secondSlot = in.readString();
        trallowed = in.readInt();
        statusText = in.readString();
        // Reverses the 1/0 byte written for each boolean; any nonzero byte counts as true.
        canCancelBool = in.readByte() != 0;
        canScheduleSecond = in.readByte() != 0;
        lastUpdatedBy = in.readString();
        // Read last because the list is written last. OsrLog.CREATOR rebuilds each element, and a
        // list written as null comes back as null rather than empty.
        osrLogs = in.createTypedArrayList(OsrLog.CREATOR);
    }

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild Parcelables, for
     * example when one is read from an Intent extra or a Bundle.
     */
    public static final Creator<OSRAppointmentResponse> CREATOR = new Creator<OSRAppointmentResponse>() {
        @Override
        public OSRAppointmentResponse createFromParcel(Parcel in) {
            return new OSRAppointmentResponse(in);
        }

        @Override
        public OSRAppointmentResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new OSRAppointmentResponse[size];
        }
    };

    public int getActive() {
        return active;
    }

    public float getAmountFull() {
        return amountFull;
    }

    public float getAmountPaid() {
        return amountPaid;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    /**
     * Null whenever this record was rebuilt from a Parcel, because writeToParcel does not write
     * this field.
     */
    public CanCancel getCanCancel() {
        return canCancel;
    }

    /**
     * The value is whatever type Gson chose from the JSON, for example a Double for a number, or
     * null when the key was absent or the record came from a Parcel.
     */
    public Object getCancelBy() {
        return cancelBy;
    }

    public Object getCancellationReason() {
        return cancellationReason;
    }

    public Object getCancelledBy() {
        return cancelledBy;
    }

    public Object getCancelledOn() {
        return cancelledOn;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDescription() {
        return description;
    }

    public Object getDiscount() {
        return discount;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public String getHeading() {
        return heading;
    }

    public int getId() {
        return id;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getOnDate() {
        return onDate;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it also
     * change this record.
     */
    public ArrayList<OsrLog> getOsrLogs() {
        return osrLogs;
    }

    public int getOsrScheduleId() {
        return osrScheduleId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPgTransactionId() {
        return pgTransactionId;
    }

    public String getPlacedBy() {
        return placedBy;
    }

    public String getPriority() {
        return priority;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleSlot() {
        return scheduleSlot;
    }

    public String getSecondDate() {
        return secondDate;
    }

    public String getSecondSlot() {
        return secondSlot;
    }

    public Object getSecondVisitDate() {
        return secondVisitDate;
    }

    public Object getSecondVisitReason() {
        return secondVisitReason;
    }

    public Object getSecondVisitScheduleId() {
        return secondVisitScheduleId;
    }

    public int getSocietyId() {
        return societyId;
    }

    public String getStaffCheckIn() {
        return staffCheckIn;
    }

    public String getStaffCheckOut() {
        return staffCheckOut;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    /**
     * Returns the raw int taken from the "trallowed" key, 0 when that key was absent.
     */
    public int getTrallowed() {
        return trallowed;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Reports the boolean read from "can_cancel_bool"; it does not look at the canCancel object.
     */
    public boolean isCanCancelBool() {
        return canCancelBool;
    }

    public boolean isCanScheduleSecond() {
        return canScheduleSecond;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAmountFull(float amountFull) {
        this.amountFull = amountFull;
    }

    public void setAmountPaid(float amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    /**
     * Does not reach a Parcel, so a value set here is lost if the record is parcelled and rebuilt.
     */
    public void setCanCancel(CanCancel canCancel) {
        this.canCancel = canCancel;
    }

    public void setCanCancelBool(boolean canCancelBool) {
        this.canCancelBool = canCancelBool;
    }

    public void setCanScheduleSecond(boolean canScheduleSecond) {
        this.canScheduleSecond = canScheduleSecond;
    }

    /**
     * Any object can be stored, but it is neither written to a Parcel nor checked for type.
     */
    public void setCancelBy(Object cancelBy) {
        this.cancelBy = cancelBy;
    }

    public void setCancellationReason(Object cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public void setCancelledBy(Object cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public void setCancelledOn(Object cancelledOn) {
        this.cancelledOn = cancelledOn;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setOnDate(String onDate) {
        this.onDate = onDate;
    }

    /**
     * Keeps the caller's list by reference, and passing null makes writeToParcel write the null
     * marker instead of a size.
     */
    public void setOsrLogs(ArrayList<OsrLog> osrLogs) {
        this.osrLogs = osrLogs;
    }

    public void setOsrScheduleId(int osrScheduleId) {
        this.osrScheduleId = osrScheduleId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPgTransactionId(String pgTransactionId) {
        this.pgTransactionId = pgTransactionId;
    }

    public void setPlacedBy(String placedBy) {
        this.placedBy = placedBy;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setScheduleSlot(String scheduleSlot) {
        this.scheduleSlot = scheduleSlot;
    }

    public void setSecondDate(String secondDate) {
        this.secondDate = secondDate;
    }

    public void setSecondSlot(String secondSlot) {
        this.secondSlot = secondSlot;
    }

    public void setSecondVisitDate(Object secondVisitDate) {
        this.secondVisitDate = secondVisitDate;
    }

    public void setSecondVisitReason(Object secondVisitReason) {
        this.secondVisitReason = secondVisitReason;
    }

    public void setSecondVisitScheduleId(Object secondVisitScheduleId) {
        this.secondVisitScheduleId = secondVisitScheduleId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public void setStaffCheckIn(String staffCheckIn) {
        this.staffCheckIn = staffCheckIn;
    }

    public void setStaffCheckOut(String staffCheckOut) {
        this.staffCheckOut = staffCheckOut;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    /**
     * Accepts any int; the setter applies no range check.
     */
    public void setTrallowed(int trallowed) {
        this.trallowed = trallowed;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returning 0 tells the framework that the flattened record contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the format that the Parcel constructor reads back, starting with
        // id and ending with osrLogs, and the two must be changed together.
        parcel.writeInt(id);
        parcel.writeInt(societyId);
        parcel.writeInt(osrScheduleId);
        // writeString accepts null, so String fields that were missing from the JSON round-trip as
        // null.
        parcel.writeString(onDate);
        parcel.writeString(heading);
        parcel.writeString(priority);
        parcel.writeFloat(amountFull);
        parcel.writeFloat(amountPaid);
        parcel.writeString(paymentMethod);
        parcel.writeString(pgTransactionId);
        parcel.writeInt(active);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeString(staffCheckIn);
        parcel.writeString(staffCheckOut);
        parcel.writeString(categoryName);
        parcel.writeString(subCategoryName);
        parcel.writeString(assignedTo);
        parcel.writeString(flatNumber);
        parcel.writeString(placedBy);
        parcel.writeString(scheduleDate);
        parcel.writeString(scheduleSlot);
        parcel.writeString(secondDate);
        parcel.writeString(secondSlot);
        parcel.writeInt(trallowed);
        parcel.writeString(statusText);
        // Booleans go out as a single byte, for example true as 1 and false as 0, which the
        // constructor turns back with a nonzero test.
        parcel.writeByte((byte) (canCancelBool ? 1 : 0));
        parcel.writeByte((byte) (canScheduleSecond ? 1 : 0));
        parcel.writeString(lastUpdatedBy);
        // Writes the list size followed by each OsrLog through its own writeToParcel, or the
        // marker -1 when the list is null, which createTypedArrayList turns back into null.
        parcel.writeTypedList(osrLogs);
    }
}
