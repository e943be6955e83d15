/*
 * Holds one OSR record that Gson fills from JSON, using the key in each field's @SerializedName,
 * and that Android can copy between components as a Parcel. Data enters through JSON decoding or
 * the setters and leaves through the getters or writeToParcel. CREATOR rebuilds a copy by passing
 * the Parcel to the protected constructor, which must read values in exactly the order
 * writeToParcel wrote them. The eight Object-typed fields travel only through JSON and setters:
 * they are never written to the Parcel, so a rebuilt copy has them null. The nested log entries
 * are parceled through OsrLog's own CREATOR.
 */
package com.android.omkar.model.OSR.AppointmentCreated;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.omkar.model.OSR.Appointments.OsrLog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Implementing Parcelable ties three members together: writeToParcel, the Parcel constructor and
 * the static CREATOR all rely on one shared field order.
 */
public class OsrResponse implements Parcelable {
    /**
     * A JSON object with no "id" key leaves this int at its default 0, and the same holds for
     * every other int or float field; boolean fields default to false.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("society_id")
    @Expose
    private int societyId;
    @SerializedName("osr_schedule_id")
    @Expose
    private int osrScheduleId;
    @SerializedName("osr_category_id")
    @Expose
    private int osrCategoryId;
    @SerializedName("osr_sub_category_id")
    @Expose
    private int osrSubCategoryId;
    @SerializedName("on_date")
    @Expose
    private String onDate;
    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("priority")
    @Expose
    private String priority;
    /**
     * Stored as a float, which keeps about seven significant digits. For example, 123456.78 is
     * held as 123456.78125 because floats near that size are spaced 1/128 apart. The same applies
     * to discount and amountPaid.
     */
    @SerializedName("amount_full")
    @Expose
    private float amountFull;
    @SerializedName("discount")
    @Expose
    private float discount;
    @SerializedName("amount_paid")
    @Expose
    private float amountPaid;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token: a String, a Boolean,
     * a list, a map or null. A number such as 5 arrives as the Double 5.0. This field is not
     * written to the Parcel.
     */
    @SerializedName("assigned_to")
    @Expose
    private Object assignedTo;
    @SerializedName("cancel_by")
    @Expose
    private Object cancelBy;
    @SerializedName("cancelled_on")
    @Expose
    private String cancelledOn;
    /**
     * Like assignedTo, this untyped value exists only in memory after JSON decoding or a setter
     * call and does not survive parceling.
     */
    @SerializedName("cancelled_by")
    @Expose
    private Object cancelledBy;
    @SerializedName("cancellation_reason")
    @Expose
    private String cancellationReason;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;
    @SerializedName("pg_transaction_id")
    @Expose
    private String pgTransactionId;
    @SerializedName("second_visit_date")
    @Expose
    private String secondVisitDate;
    /**
     * This field and the next one are untyped and are not parceled. The String fields secondDate
     * and secondSlot, by contrast, are parceled.
     */
    @SerializedName("second_visit_schedule_id")
    @Expose
    private Object secondVisitScheduleId;
    @SerializedName("second_visit_reason")
    @Expose
    private Object secondVisitReason;
    /**
     * Rating, rating text and color code are all untyped and are not parceled. A copy rebuilt from
     * a Parcel returns null from their getters even when the original held values.
     */
    @SerializedName("rating")
    @Expose
    private Object rating;
    @SerializedName("rating_text")
    @Expose
    private Object ratingText;
    @SerializedName("color_code")
    @Expose
    private Object colorCode;
    @SerializedName("active")
    @Expose
    private int active;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("staff_check_in")
    @Expose
    private String staffCheckIn;
    @SerializedName("staff_check_out")
    @Expose
    private String staffCheckOut;
    @SerializedName("current_status")
    @Expose
    private String currentStatus;
    @SerializedName("ss_accepted")
    @Expose
    private int ssAccepted;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("sub_category_name")
    @Expose
    private String subCategoryName;
    @SerializedName("flat_number")
    @Expose
    private String flatNumber;
    @SerializedName("placed_by")
    @Expose
    private String placedBy;
    /**
     * Left null when the JSON has no "osr_logs" key. Callers of getOsrLogs must therefore handle
     * null as well as an empty list.
     */
    @SerializedName("osr_logs")
    @Expose
    private ArrayList<OsrLog> osrLogs = null;
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    @SerializedName("schedule_slot")
    @Expose
    private String scheduleSlot;
    @SerializedName("second_date")
    @Expose
    private String  secondDate;
    @SerializedName("second_slot")
    @Expose
    private String secondSlot;
    @SerializedName("trallowed")
    @Expose
    private int trallowed;
    @SerializedName("status_text")
    @Expose
    private String statusText;
    /**
     * Gson expects JSON true or false for this key and the other three boolean fields. In the
     * Parcel each of them travels as a single byte.
     */
    @SerializedName("can_cancel_bool")
    @Expose
    private boolean canCancelBool;
    @SerializedName("can_schedule_second")
    @Expose
    private boolean canScheduleSecond;
    @SerializedName("last_updated_by")
    @Expose
    private String lastUpdatedBy;
    @SerializedName("can_edit")
    @Expose
    private boolean canEdit;
    @SerializedName("can_close")
    @Expose
    private boolean canClose;
    @SerializedName("second_schedule_by_text")
    @Expose
    private String secondScheduleByText;

    /**
     * Reads the 41 parceled values in the same sequence as writeToParcel writes them, three ints
     * then strings and so on, ending with the log list. If one read is moved or its type changed,
     * every later value is taken from the wrong bytes. For example, reading a string where an int
     * was written would misplace the remaining fields. The Object-typed fields are not read here
     * and stay null.
     */
    protected OsrResponse(Parcel in) {
        id = in.readInt();
        societyId = in.readInt();
        osrScheduleId = in.readInt();
        osrCategoryId = in.readInt();
        osrSubCategoryId = in.readInt();
        // readString returns null when the writer passed a null String, so missing JSON text stays
        // null across the copy.
        onDate = in.readString();
        heading = in.readString();
        description = in.readString();
        priority = in.readString();
        // Read in the order they were written, amountFull, discount, then amountPaid, so the three
        // amounts keep their meaning.
        amountFull = in.readFloat();
        discount = in.readFloat();
        amountPaid = in.readFloat();
        cancelledOn = in.readString();
        cancellationReason = in.readString();
        paymentMethod = in.readString();
        pgTransactionId = in.readString();
        secondVisitDate = in.readString();
        active = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        staffCheckIn = in.readString();
        staffCheckOut = in.readString();
        currentStatus = in.readString();
        ssAccepted = in.readInt();
        categoryName = in.readString();
        subCategoryName = in.readString();
        flatNumber = in.readString();
        placedBy = in.readString();
        scheduleDate = in.readString();
        scheduleSlot = in.readString();
        secondDate = in.readString();
        secondSlot = in.readString();
        trallowed = in.readInt();
        statusText = in.readString();
        // Reverses the 1/0 byte written for the boolean: a written 1 reads back as true, a 0 as
        // false.
        canCancelBool = in.readByte() != 0;
        canScheduleSecond = in.readByte() != 0;
        lastUpdatedBy = in.readString();
        canEdit = in.readByte() != 0;
        canClose = in.readByte() != 0;
        secondScheduleByText = in.readString();
        // createTypedArrayList reads the element count written by writeTypedList and builds each
        // OsrLog through OsrLog.CREATOR. A count of -1, written for a null list, yields null
        // rather than an empty list.
        osrLogs = in.createTypedArrayList(OsrLog.CREATOR);

    }

    /**
     * Android finds this public static field by its name CREATOR when it unparcels an OsrResponse,
     * including elements of typed lists of this class.
     */
    public static final Creator<OsrResponse> CREATOR = new Creator<OsrResponse>() {
        @Override
        public OsrResponse createFromParcel(Parcel in) {
            return new OsrResponse(in);
        }

        @Override
        public OsrResponse[] newArray(int size) {
            return new OsrResponse[size];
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

    public Object getAssignedTo() {
        return assignedTo;
    }

    public Object getCancelBy() {
        return cancelBy;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public Object getCancelledBy() {
        return cancelledBy;
    }

    public String getCancelledOn() {
        return cancelledOn;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Object getColorCode() {
        return colorCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    /**
     * The declared return type is Object although the field holds a String, so callers must cast
     * the result before they can use String methods on it.
     */
    public Object getDescription() {
        return description;
    }

    public float getDiscount() {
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
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object. The result may be null.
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

    public String getPgTransactionId() {
        return pgTransactionId;
    }

    public String getPlacedBy() {
        return placedBy;
    }

    public String getPriority() {
        return priority;
    }

    public Object getRating() {
        return rating;
    }

    public Object getRatingText() {
        return ratingText;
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

    public String getSecondVisitDate() {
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

    /**
     * Values set on this or any other Object-typed field are kept only in this instance;
     * writeToParcel does not include them.
     */
    public void setAssignedTo(Object assignedTo) {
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

    public void setCancelBy(Object cancelBy) {
        this.cancelBy = cancelBy;
    }

    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public void setCancelledBy(Object cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public void setCancelledOn(String cancelledOn) {
        this.cancelledOn = cancelledOn;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setColorCode(Object colorCode) {
        this.colorCode = colorCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(float discount) {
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
     * Keeps the given reference, so later changes to that list show through getOsrLogs and are
     * written by the next writeToParcel.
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

    public void setPgTransactionId(String pgTransactionId) {
        this.pgTransactionId = pgTransactionId;
    }

    public void setPlacedBy(String placedBy) {
        this.placedBy = placedBy;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public void setRatingText(Object ratingText) {
        this.ratingText = ratingText;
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

    public void setSecondVisitDate(String secondVisitDate) {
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

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel
        return 0;
    }

    /**
     * Writes 41 values in a fixed order that the Parcel constructor mirrors, and the flags
     * argument is not consulted. A new parceled field must be added at the same position in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(societyId);
        dest.writeInt(osrScheduleId);
        dest.writeInt(osrCategoryId);
        dest.writeInt(osrSubCategoryId);
        // writeString accepts null, and readString gives null back, so nullable text fields need
        // no extra marker.
        dest.writeString(onDate);
        dest.writeString(heading);
        dest.writeString(description);
        dest.writeString(priority);
        dest.writeFloat(amountFull);
        dest.writeFloat(discount);
        dest.writeFloat(amountPaid);
        dest.writeString(cancelledOn);
        dest.writeString(cancellationReason);
        dest.writeString(paymentMethod);
        dest.writeString(pgTransactionId);
        dest.writeString(secondVisitDate);
        dest.writeInt(active);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(staffCheckIn);
        dest.writeString(staffCheckOut);
        dest.writeString(currentStatus);
        dest.writeInt(ssAccepted);
        dest.writeString(categoryName);
        dest.writeString(subCategoryName);
        dest.writeString(flatNumber);
        dest.writeString(placedBy);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleSlot);
        dest.writeString(secondDate);
        dest.writeString(secondSlot);
        dest.writeInt(trallowed);
        dest.writeString(statusText);
        // Booleans go out as one byte each, 1 for true and 0 for false. For example, canEdit true
        // writes 1, which the constructor reads back as true.
        dest.writeByte((byte) (canCancelBool ? 1 : 0));
        dest.writeByte((byte) (canScheduleSecond ? 1 : 0));
        dest.writeString(lastUpdatedBy);
        dest.writeByte((byte) (canEdit ? 1 : 0));
        dest.writeByte((byte) (canClose ? 1 : 0));
        dest.writeString(secondScheduleByText);
        // Writes the element count and then each OsrLog through its own writeToParcel, or -1 when
        // the list is null. Because this is the last write, the constructor reads the list last as
        // well.
        dest.writeTypedList(osrLogs);
    }
}
