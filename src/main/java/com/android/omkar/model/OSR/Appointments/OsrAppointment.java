/*
 * Holds one appointment record as returned in JSON and carries it between Android components
 * through a Parcel. Gson fills the annotated fields by their JSON keys, and callers read them
 * through the getters or change them through the setters. writeToParcel and the Parcel constructor
 * are a matched pair: the constructor reads exactly the values writeToParcel wrote, in the same
 * order. Nested OsrLog entries travel through OsrLog's own matching pair. The Object-typed fields
 * are never written to the parcel, so an instance rebuilt through CREATOR has them null while
 * every other field keeps its value.
 */
package com.android.omkar.model.OSR.Appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Instances come either from Gson parsing JSON or from CREATOR reading a Parcel. The Parcel
 * constructor is the only constructor declared, and it is protected.
 */
public class OsrAppointment implements Parcelable {

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way. createFromParcel hands the Parcel to the matching
     * constructor, and newArray lets Parcel allocate typed arrays of this class.
     */
    public static final Creator<OsrAppointment> CREATOR = new Creator<OsrAppointment>() {
        @Override
        public OsrAppointment createFromParcel(Parcel in) {
            return new OsrAppointment(in);
        }

        @Override
        public OsrAppointment[] newArray(int size) {
            return new OsrAppointment[size];
        }
    };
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
    @SerializedName("osr_category_id")
    private int osrCategoryId;
    @Expose
    @SerializedName("osr_sub_category_id")
    private int osrSubCategoryId;
    @Expose
    @SerializedName("on_date")
    private String onDate;
    @Expose
    @SerializedName("heading")
    private String heading;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: null stays null, a string
     * becomes a String, a number becomes a Double, and an object becomes a map. Callers must check
     * the runtime type before casting. The same holds for every other Object field below.
     */
    @Expose
    @SerializedName("description")
    private Object description;
    @Expose
    @SerializedName("priority")
    private String priority;
    @Expose
    @SerializedName("second_visit_date")
    private Object secondVisitDate;
    @Expose
    @SerializedName("second_visit_schedule_id")
    private Object secondVisitScheduleId;
    @Expose
    @SerializedName("second_visit_reason")
    private Object secondVisitReason;
    /**
     * Amounts are float, so a JSON number such as 499.99 is kept only to float precision.
     */
    @Expose
    @SerializedName("amount_full")
    private float amountFull;
    @Expose
    @SerializedName("amount_paid")
    private float amountPaid;
    @Expose
    @SerializedName("discount")
    private Object discount;
    @Expose
    @SerializedName("cancelled_on")
    private Object cancelledOn;
    @Expose
    @SerializedName("cancelled_by")
    private int cancelledBy;
    @Expose
    @SerializedName("cancellation_reason")
    private Object cancellationReason;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    @Expose
    @SerializedName("pg_state")
    private String pgState;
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
    @SerializedName("ss_accepted")
    private int ssAccepted;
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
    @SerializedName("current_status")
    private String currentStatus;
    /**
     * The field name differs from its JSON key "rating". The initializer 0 equals the int default,
     * so a response without this key reads as 0 either way.
     */
    @Expose
    @SerializedName("rating")
    private int ratings = 0;
    @Expose
    @SerializedName("rating_text")
    private String rating_text;
    @Expose
    @SerializedName("conv_charge")
    private float conv_charge;
    @Expose
    @SerializedName("placed_by")
    private String placedBy;
    @Expose
    @SerializedName("cancel_by")
    private String cancelBy;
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
    @Expose
    @SerializedName("color_code")
    private String colorCode;
    /**
     * Unlike active, ssAccepted and trallowed, which are ints, these four flags are real booleans.
     * In the parcel each one travels as a single byte.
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
    @Expose
    @SerializedName("can_edit")
    private boolean canEdit;
    @Expose
    @SerializedName("can_close")
    private boolean canClose;
    @Expose
    @SerializedName("second_schedule_by_text")
    private String secondScheduleByText;

    /**
     * Gson fills this from the osr_logs array. A null value here is kept distinct from an empty
     * list, and the parcel pair preserves that difference.
     */
    @Expose
    @SerializedName("osr_logs")
    private ArrayList<OsrLog> osrLogs = null;

    /**
     * Reads values in the exact sequence writeToParcel wrote them. Parcel stores no field names,
     * so adding, removing or reordering a line here without the same change there shifts every
     * later value. For example, a String could be read where an int was written. The Object-typed
     * fields are not read here and stay null.
     */
    protected OsrAppointment(Parcel in) {
        id = in.readInt();
        societyId = in.readInt();
        osrScheduleId = in.readInt();
        osrCategoryId = in.readInt();
        osrSubCategoryId = in.readInt();
        // readString returns null when null was written, so absent strings survive the round trip
        // as null rather than as empty text.
        onDate = in.readString();
        heading = in.readString();
        priority = in.readString();
        amountFull = in.readFloat();
        amountPaid = in.readFloat();
        cancelledBy = in.readInt();
        paymentMethod = in.readString();
        pgState = in.readString();
        pgTransactionId = in.readString();
        active = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        staffCheckIn = in.readString();
        staffCheckOut = in.readString();
        ssAccepted = in.readInt();
        categoryName = in.readString();
        subCategoryName = in.readString();
        assignedTo = in.readString();
        flatNumber = in.readString();
        currentStatus = in.readString();
        ratings = in.readInt();
        rating_text = in.readString();
        conv_charge = in.readFloat();
        placedBy = in.readString();
        cancelBy = in.readString();
        scheduleDate = in.readString();
        scheduleSlot = in.readString();
        secondDate = in.readString();
        secondSlot = in.readString();
        trallowed = in.readInt();
        statusText = in.readString();
        colorCode = in.readString();
        // Each boolean was written as byte 1 or 0, and comparing with 0 turns 1 back into true and
        // 0 into false.
        canCancelBool = in.readByte() != 0;
        canScheduleSecond = in.readByte() != 0;
        lastUpdatedBy = in.readString();
        canEdit = in.readByte() != 0;
        canClose = in.readByte() != 0;
        secondScheduleByText = in.readString();
        // Rebuilds the list by calling OsrLog.CREATOR for each entry. A null list written by
        // writeTypedList comes back as null, and an empty one comes back as an empty ArrayList.
        osrLogs = in.createTypedArrayList(OsrLog.CREATOR);
    }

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

    public String getCancelBy() {
        return cancelBy;
    }

    /**
     * Returns the raw value Gson stored, so its runtime type depends on the JSON. On an
     * unparcelled instance it is null until a setter assigns it.
     */
    public Object getCancellationReason() {
        return cancellationReason;
    }

    public int getCancelledBy() {
        return cancelledBy;
    }

    public Object getCancelledOn() {
        return cancelledOn;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public float getConv_charge() {
        return conv_charge;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrentStatus() {
        return currentStatus;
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

    public int getOsrCategoryId() {
        return osrCategoryId;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes this appointment and what a later writeToParcel sends.
     */
    public ArrayList<OsrLog> getOsrLogs() {
        return osrLogs;
    }

    public int getOsrScheduleId() {
        return osrScheduleId;
    }

    public int getOsrSubCategoryId() {
        return osrSubCategoryId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPgState() {
        return pgState;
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

    public String getRating_text() {
        return rating_text;
    }

    public int getRatings() {
        return ratings;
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

    public String getSecondScheduleByText() {
        return secondScheduleByText;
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

    public int getSsAccepted() {
        return ssAccepted;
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

    public int getTrallowed() {
        return trallowed;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isCanCancelBool() {
        return canCancelBool;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public boolean isCanEdit() {
        return canEdit;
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

    public void setCanCancelBool(boolean canCancelBool) {
        this.canCancelBool = canCancelBool;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCanScheduleSecond(boolean canScheduleSecond) {
        this.canScheduleSecond = canScheduleSecond;
    }

    public void setCancelBy(String cancelBy) {
        this.cancelBy = cancelBy;
    }

    public void setCancellationReason(Object cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public void setCancelledBy(int cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public void setCancelledOn(Object cancelledOn) {
        this.cancelledOn = cancelledOn;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setConv_charge(float conv_charge) {
        this.conv_charge = conv_charge;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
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

    public void setOsrCategoryId(int osrCategoryId) {
        this.osrCategoryId = osrCategoryId;
    }

    /**
     * Stores the given reference as is. Passing null makes writeToParcel write a null list, which
     * the receiving side reads back as null.
     */
    public void setOsrLogs(ArrayList<OsrLog> osrLogs) {
        this.osrLogs = osrLogs;
    }

    public void setOsrScheduleId(int osrScheduleId) {
        this.osrScheduleId = osrScheduleId;
    }

    public void setOsrSubCategoryId(int osrSubCategoryId) {
        this.osrSubCategoryId = osrSubCategoryId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPgState(String pgState) {
        this.pgState = pgState;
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

    public void setRating_text(String rating_text) {
        this.rating_text = rating_text;
    }

    public void setRatings(int ratings) {
        this.ratings = ratings;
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

    public void setSecondScheduleByText(String secondScheduleByText) {
        this.secondScheduleByText = secondScheduleByText;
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

    public void setSsAccepted(int ssAccepted) {
        this.ssAccepted = ssAccepted;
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

    public void setTrallowed(int trallowed) {
        this.trallowed = trallowed;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Writes primitives and strings in the order the Parcel constructor reads them. The flags
     * argument is not used here, and nested logs are delegated to OsrLog.writeToParcel through
     * writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(societyId);
        dest.writeInt(osrScheduleId);
        dest.writeInt(osrCategoryId);
        dest.writeInt(osrSubCategoryId);
        dest.writeString(onDate);
        dest.writeString(heading);
        dest.writeString(priority);
        dest.writeFloat(amountFull);
        dest.writeFloat(amountPaid);
        dest.writeInt(cancelledBy);
        dest.writeString(paymentMethod);
        dest.writeString(pgState);
        dest.writeString(pgTransactionId);
        dest.writeInt(active);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(staffCheckIn);
        dest.writeString(staffCheckOut);
        dest.writeInt(ssAccepted);
        dest.writeString(categoryName);
        dest.writeString(subCategoryName);
        dest.writeString(assignedTo);
        dest.writeString(flatNumber);
        dest.writeString(currentStatus);
        dest.writeInt(ratings);
        dest.writeString(rating_text);
        dest.writeFloat(conv_charge);
        dest.writeString(placedBy);
        dest.writeString(cancelBy);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleSlot);
        dest.writeString(secondDate);
        dest.writeString(secondSlot);
        dest.writeInt(trallowed);
        dest.writeString(statusText);
        dest.writeString(colorCode);
        // Parcel form of a boolean: true becomes byte 1 and false becomes byte 0. For example,
        // canEdit true writes 1, which the constructor reads back as true.
        dest.writeByte((byte) (canCancelBool ? 1 : 0));
        dest.writeByte((byte) (canScheduleSecond ? 1 : 0));
        dest.writeString(lastUpdatedBy);
        dest.writeByte((byte) (canEdit ? 1 : 0));
        dest.writeByte((byte) (canClose ? 1 : 0));
        dest.writeString(secondScheduleByText);
        // writeTypedList writes a length marker, with a distinct value for a null list, followed
        // by each OsrLog written through its own writeToParcel. createTypedArrayList on the
        // reading side relies on that layout.
        dest.writeTypedList(osrLogs);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
