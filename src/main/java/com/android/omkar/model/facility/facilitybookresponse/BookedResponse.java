/*
 * Holds one facility booking as Gson decodes it from a JSON response, with each field bound to its
 * JSON key through @SerializedName, and lets the booking pass between Android components as a
 * Parcelable. Gson fills the fields on decode. writeToParcel and the Parcel constructor then carry
 * only the ints, the Strings and the cancel flag, in one fixed order that both sides must share.
 * The Object-typed fields, the two lists and the nested CanCancel are set only by Gson or by
 * setters and are not written to the parcel, so an instance rebuilt from a Parcel holds null in
 * them.
 */
package com.android.omkar.model.facility.facilitybookresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import com.android.omkar.model.facility.Facilitylist.BookedMember;

/**
 * The getter and setter pairs neither validate nor copy, so whatever a setter stores is exactly
 * what a later writeToParcel sends for the parcelled fields.
 */
public class BookedResponse implements Parcelable {

    /**
     * Primitive int fields keep 0 when the JSON key is missing, so a 0 here cannot be told apart
     * from an absent value.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("startdate")
    @Expose
    private String startdate;
    /**
     * Typed Object, so Gson chooses the Java type from the JSON token: a string stays a String, a
     * number becomes a Double, an object becomes a map, and JSON null stays null.
     */
    @SerializedName("enddate")
    @Expose
    private Object enddate;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("facility_id")
    @Expose
    private int facilityId;
    @SerializedName("user_society_id")
    @Expose
    private int userSocietyId;
    @SerializedName("book_by")
    @Expose
    private String bookBy;
    @SerializedName("book_by_id")
    @Expose
    private int bookById;
    @SerializedName("amount_full")
    @Expose
    private int amountFull;
    /**
     * Like the other Object fields, a JSON number here arrives as a Double, so callers must check
     * the runtime type before casting; for example, 500 in the JSON reads back as 500.0.
     */
    @SerializedName("amount_paid")
    @Expose
    private Object amountPaid;
    @SerializedName("pg_state")
    @Expose
    private String pgState;
    @SerializedName("start_hour")
    @Expose
    private int startHour;
    @SerializedName("start_minute")
    @Expose
    private int startMinute;
    @SerializedName("end_hour")
    @Expose
    private int endHour;
    @SerializedName("end_minute")
    @Expose
    private int endMinute;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("person_no")
    @Expose
    private Object personNo;
    @SerializedName("facility_name")
    @Expose
    private String facilityName;
    @SerializedName("member_count")
    @Expose
    private int memberCount;
    /**
     * Stays null, not empty, when the response has no booked_members key, so callers iterating it
     * need a null check.
     */
    @SerializedName("booked_members")
    @Expose
    private ArrayList<BookedMember> bookedMembers = null;
    @SerializedName("current_status")
    @Expose
    private String currentStatus;
    @SerializedName("is_complete")
    @Expose
    private Object isComplete;
    @SerializedName("pg_response_code")
    @Expose
    private Object pgResponseCode;
    @SerializedName("book_purpose")
    @Expose
    private Object bookPurpose;
    /**
     * Gson decodes this nested JSON object into CanCancel, but it is not written to the parcel.
     */
    @SerializedName("can_cancel")
    @Expose
    private CanCancel canCancel;
    @SerializedName("can_cancel_bool")
    @Expose
    private boolean canCancelBool;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("canceler_id")
    @Expose
    private Object cancelerId;
    @SerializedName("canceled_by")
    @Expose
    private Object canceledBy;
    @SerializedName("cancel_by")
    @Expose
    private Object cancelBy;
    @SerializedName("discount")
    @Expose
    private Object discount;
    @SerializedName("book_duration")
    @Expose
    private Object bookDuration;
    /**
     * Declared with Object elements, so Gson turns each JSON object in osr_logs into its generic
     * map form rather than an OsrLogs instance.
     */
    @SerializedName("osr_logs")
    @Expose
    private ArrayList<Object> osrLogs = null;
    @SerializedName("show_schedule")
    @Expose
    private String showSchedule;
    @SerializedName("placed_by")
    @Expose
    private String placedBy;
    @SerializedName("flat_number")
    @Expose
    private String flatNumber;
    @SerializedName("fac_type")
    @Expose
    private String facType;
    @SerializedName("comment")
    @Expose
    private Object comment;

    /**
     * Android finds this public static field by its exact name when it rebuilds instances, and it
     * hands each Parcel to the protected constructor.
     */
    public final static Parcelable.Creator<BookedResponse> CREATOR = new Creator<BookedResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public BookedResponse createFromParcel(Parcel in) {
            return new BookedResponse(in);
        }

        // Returns an array of nulls of the requested size, as the Parcelable contract expects.
        public BookedResponse[] newArray(int size) {
            return (new BookedResponse[size]);
        }
    };

    /**
     * Reads values in the same sequence that writeToParcel writes them. Parcel stores no field
     * names, so adding, moving or dropping one read without the matching write shifts every later
     * value into the wrong field. Fields not read here keep null or their default.
     */
    protected BookedResponse(Parcel in) {
        this.id = in.readInt();
        this.startdate = in.readString();
        this.userId = in.readInt();
        this.facilityId = in.readInt();
        this.userSocietyId = in.readInt();
        this.bookBy = in.readString();
        this.bookById = in.readInt();
        this.amountFull = in.readInt();
        this.pgState = in.readString();
        this.startHour = in.readInt();
        this.startMinute = in.readInt();
        this.endHour = in.readInt();
        this.endMinute = in.readInt();
        this.createdAt = in.readString();
        this.currentStatus = in.readString();
        this.facType = in.readString();
        this.flatNumber = in.readString();
        this.placedBy = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads as true: a written 1 comes
        // back true and a written 0 comes back false.
        this.canCancelBool = in.readByte() != 0;
        this.memberCount = in.readInt();
        this.paymentStatus = in.readString();
        this.facilityName = in.readString();
        this.showSchedule = in.readString();
    }

    /**
     * Returning 0 means no special contents, such as file descriptors, are flattened into the
     * parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 23 values, and the constructor must mirror this order exactly. writeString accepts a
     * null String, and readString gives it back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(startdate);
        dest.writeInt(userId);
        dest.writeInt(facilityId);
        dest.writeInt(userSocietyId);
        dest.writeString(bookBy);
        dest.writeInt(bookById);
        dest.writeInt(amountFull);
        dest.writeString(pgState);
        dest.writeInt(startHour);
        dest.writeInt(startMinute);
        dest.writeInt(endHour);
        dest.writeInt(endMinute);
        dest.writeString(createdAt);
        dest.writeString(currentStatus);
        dest.writeString(facType);
        dest.writeString(flatNumber);
        dest.writeString(placedBy);
        // Encodes true as 1 and false as 0 to match the readByte check in the constructor.
        dest.writeByte((byte) (canCancelBool ? 1 : 0));
        dest.writeInt(memberCount);
        dest.writeString(paymentStatus);
        dest.writeString(facilityName);
        dest.writeString(showSchedule);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public Object getEnddate() {
        return enddate;
    }

    public void setEnddate(Object enddate) {
        this.enddate = enddate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public String getBookBy() {
        return bookBy;
    }

    public void setBookBy(String bookBy) {
        this.bookBy = bookBy;
    }

    public int getBookById() {
        return bookById;
    }

    public void setBookById(int bookById) {
        this.bookById = bookById;
    }

    public int getAmountFull() {
        return amountFull;
    }

    public void setAmountFull(int amountFull) {
        this.amountFull = amountFull;
    }

    public Object getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(Object amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getPgState() {
        return pgState;
    }

    public void setPgState(String pgState) {
        this.pgState = pgState;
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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getPersonNo() {
        return personNo;
    }

    public void setPersonNo(Object personNo) {
        this.personNo = personNo;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<BookedMember> getBookedMembers() {
        return bookedMembers;
    }

    public void setBookedMembers(ArrayList<BookedMember> bookedMembers) {
        this.bookedMembers = bookedMembers;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public Object getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(Object isComplete) {
        this.isComplete = isComplete;
    }

    public Object getPgResponseCode() {
        return pgResponseCode;
    }

    public void setPgResponseCode(Object pgResponseCode) {
        this.pgResponseCode = pgResponseCode;
    }

    public Object getBookPurpose() {
        return bookPurpose;
    }

    public void setBookPurpose(Object bookPurpose) {
        this.bookPurpose = bookPurpose;
    }

    public CanCancel getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(CanCancel canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * Gson binds fields rather than accessors, so the is prefix on this getter has no effect on
     * JSON decoding.
     */
    public boolean isCanCancelBool() {
        return canCancelBool;
    }

    public void setCanCancelBool(boolean canCancelBool) {
        this.canCancelBool = canCancelBool;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Object getCancelerId() {
        return cancelerId;
    }

    public void setCancelerId(Object cancelerId) {
        this.cancelerId = cancelerId;
    }

    public Object getCanceledBy() {
        return canceledBy;
    }

    public void setCanceledBy(Object canceledBy) {
        this.canceledBy = canceledBy;
    }

    public Object getCancelBy() {
        return cancelBy;
    }

    public void setCancelBy(Object cancelBy) {
        this.cancelBy = cancelBy;
    }

    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public Object getBookDuration() {
        return bookDuration;
    }

    public void setBookDuration(Object bookDuration) {
        this.bookDuration = bookDuration;
    }

    /**
     * Returns the held list directly; its elements are whatever Gson produced for Object, not
     * typed log entries.
     */
    public ArrayList<Object> getOsrLogs() {
        return osrLogs;
    }

    public void setOsrLogs(ArrayList<Object> osrLogs) {
        this.osrLogs = osrLogs;
    }

    public String getShowSchedule() {
        return showSchedule;
    }

    public void setShowSchedule(String showSchedule) {
        this.showSchedule = showSchedule;
    }

    public String getPlacedBy() {
        return placedBy;
    }

    public void setPlacedBy(String placedBy) {
        this.placedBy = placedBy;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public String getFacType() {
        return facType;
    }

    public void setFacType(String facType) {
        this.facType = facType;
    }

    /**
     * comment is Object-typed and not in the parcel, so after unparcelling this returns null even
     * if the JSON carried a value.
     */
    public Object getComment() {
        return comment;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

}
