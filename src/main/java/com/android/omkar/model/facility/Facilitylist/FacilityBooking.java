/*
 * Holds one facility booking that Gson fills from JSON, with keys mapped by @SerializedName, and
 * carries it between Android components as a Parcelable. writeToParcel flattens the scalar fields
 * first, then the BookedMember and OsrLogs lists, and then the Lock_Payment object. The protected
 * constructor, which CREATOR calls, reads them back in exactly that sequence. Every getter only
 * returns its field and every setter only replaces it, so lists are shared with the caller rather
 * than copied.
 */
package com.android.omkar.model.facility.Facilitylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FacilityBooking implements Parcelable {

    /**
     * This list stays null when the booked_members key is missing. A null list survives a parcel
     * round trip as null, and an empty list comes back empty.
     */
    @SerializedName("booked_members")
    @Expose
    private ArrayList<BookedMember> bookedMembers = null;
    /**
     * Because the type is Object, Gson's default handling turns a JSON number into a Double, a
     * string into a String, an object into a map and an array into a list. Callers must check the
     * runtime type before using it.
     */
    @SerializedName("book_duration")
    @Expose
    private Object bookDuration;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("book_purpose")
    @Expose
    private String bookPurpose;
    @SerializedName("person_no")
    @Expose
    private int personNo;
    @SerializedName("startdate")
    @Expose
    private String startdate;
    @SerializedName("enddate")
    @Expose
    private String enddate;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("facility_id")
    @Expose
    private int facilityId;

    @SerializedName("canceled_by")
    @Expose
    private String canceledBy;


    /**
     * Like bookDuration, this is typed Object and takes whatever JSON type arrives. It is separate
     * from the canceledBy String, which is bound to the key canceled_by.
     */
    @SerializedName("cancel_by")
    @Expose
    private Object cancelBy;
    @SerializedName("canceler_id")
    @Expose
    private int cancelerId;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("user_society_id")
    @Expose
    private int userSocietyId;
    @SerializedName("book_by")
    @Expose
    private String bookBy;
    @SerializedName("book_by_id")
    @Expose
    private int bookById;
    /**
     * The money values discount, amountFull and amountPaid are floats. They cross a parcel through
     * writeFloat and readFloat, so the exact float value that was stored comes back.
     */
    @SerializedName("discount")
    @Expose
    private float discount;
    @SerializedName("amount_full")
    @Expose
    private float amountFull;
    @SerializedName("amount_paid")
    @Expose
    private float amountPaid;
    @SerializedName("pg_state")
    @Expose
    private String pgState;
    @SerializedName("pg_response_code")
    @Expose
    private String pgResponseCode;
    /**
     * This is kept as an int, so a JSON true or false under is_complete would fail Gson's int
     * parsing.
     */
    @SerializedName("is_complete")
    @Expose
    private int isComplete;
    /**
     * The hour and minute values are separate ints taken straight from JSON, and nothing here
     * checks their ranges. In both the writer and the reader, tentativePrice sits between
     * startHour and startMinute.
     */
    @SerializedName("start_hour")
    @Expose
    private int startHour;
    @SerializedName("tentative_price")
    @Expose
    private int tentativePrice;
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
    @SerializedName("cancelled_on")
    @Expose
    private String cancelledOn;
    @SerializedName("current_status")
    @Expose
    private String currentStatus;
    @SerializedName("fac_type")
    @Expose
    private String facType;
    @SerializedName("flat_number")
    @Expose
    private String flatNumber;
    @SerializedName("placed_by")
    @Expose
    private String placedBy;
    /**
     * Gson accepts JSON true or false, or the strings "true" and "false", for this field, but a
     * number such as 1 makes parsing fail. A missing key leaves the field false.
     */
    @SerializedName("can_cancel_bool")
    @Expose
    private boolean canCancelBool;
    /**
     * This count comes straight from JSON and is never compared with the size of bookedMembers.
     */
    @SerializedName("member_count")
    @Expose
    private int memberCount;
    /**
     * This list follows the same null and empty rules as bookedMembers. It is written right after
     * that list.
     */
    @SerializedName("osr_logs")
    @Expose
    private ArrayList<OsrLogs> osrLogs = null;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;
    @SerializedName("pg_transaction_id")
    @Expose
    private String pgTransactionId;
    @SerializedName("facility_name")
    @Expose
    private String facilityName;
    @SerializedName("show_schedule")
    @Expose
    private String showSchedule;
    /**
     * This is an int, like tentativePrice, so a JSON amount with a fraction such as 250.5 is
     * rejected by Gson.
     */
    @SerializedName("deposit_amount")
    @Expose
    private int deposit_amount;
    @SerializedName("time_out")
    @Expose
    private boolean timeOut;
    /**
     * This field is package-private, unlike the others. It is parceled last through
     * writeParcelable, so a null value is allowed.
     */
    @SerializedName("lock_payment")
    @Expose
    Lock_Payment lockPayment;


    /**
     * The Parcelable framework finds this field by its exact name, CREATOR, when it rebuilds a
     * FacilityBooking from a typed list or from readParcelable. newArray supplies typed arrays.
     */
    public final static Creator<FacilityBooking> CREATOR = new Creator<FacilityBooking>() {
        public FacilityBooking createFromParcel(Parcel in) {
            return new FacilityBooking(in);
        }

        public FacilityBooking[] newArray(int size) {
            return new FacilityBooking[size];
        }
    };

    /**
     * The reads must match writeToParcel one for one. For example, if an extra int were written
     * after id but not read here, bookPurpose would be read from that int's bytes and every later
     * field would shift.
     */
    protected FacilityBooking(Parcel in) {
        this.id = in.readInt();
        this.bookPurpose = in.readString();
        this.personNo = in.readInt();
        this.startdate = in.readString();
        this.enddate = in.readString();
        this.userId = in.readInt();
        this.facilityId = in.readInt();
        this.canceledBy = in.readString();
        this.cancelerId = in.readInt();
        this.comment = in.readString();
        this.userSocietyId = in.readInt();
        this.bookBy = in.readString();
        this.bookById = in.readInt();
        this.discount = in.readFloat();
        this.amountFull = in.readFloat();
        this.amountPaid = in.readFloat();
        this.pgState = in.readString();
        this.pgResponseCode = in.readString();
        this.isComplete = in.readInt();
        this.startHour = in.readInt();
        this.tentativePrice = in.readInt();
        this.startMinute = in.readInt();
        this.endHour = in.readInt();
        this.endMinute = in.readInt();
        this.createdAt = in.readString();
        this.cancelledOn = in.readString();
        this.currentStatus = in.readString();
        this.facType = in.readString();
        this.flatNumber = in.readString();
        this.placedBy = in.readString();
        // The boolean arrives as one byte. The writer stores 1 or 0, so a stored true comes back
        // as 1, which this test turns back into true.
        this.canCancelBool = in.readByte() != 0;
        this.memberCount = in.readInt();
        this.paymentStatus = in.readString();
        this.paymentMethod = in.readString();
        this.pgTransactionId = in.readString();
        this.facilityName = in.readString();
        this.showSchedule = in.readString();
        this.deposit_amount = in.readInt();
        this.timeOut = in.readByte() != 0;
        // createTypedArrayList first reads the length. A length of -1 gives null; otherwise it
        // builds that many entries through BookedMember.CREATOR. For example, a length of 3 is
        // followed by three member records.
        this.bookedMembers = in.createTypedArrayList(BookedMember.CREATOR);
        this.osrLogs = in.createTypedArrayList(OsrLogs.CREATOR);
        // readParcelable reads the class name that writeParcelable stored and loads that class
        // through Lock_Payment's class loader. A null that was written comes back as null.
        lockPayment = ((Lock_Payment) in.readParcelable((Lock_Payment.class.getClassLoader())));
    }

    public int getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(int deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public ArrayList<BookedMember> getBookedMembers() {
        return bookedMembers;
    }

    public void setBookedMembers(ArrayList<BookedMember> bookedMembers) {
        this.bookedMembers = bookedMembers;
    }

    public Lock_Payment getLockPayment() {
        return lockPayment;
    }

    public void setLockPayment(Lock_Payment lockPayment) {
        this.lockPayment = lockPayment;
    }

    public Object getBookDuration() {
        return bookDuration;
    }

    public void setBookDuration(Object bookDuration) {
        this.bookDuration = bookDuration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookPurpose() {
        return bookPurpose;
    }

    public void setBookPurpose(String bookPurpose) {
        this.bookPurpose = bookPurpose;
    }

    public int getPersonNo() {
        return personNo;
    }

    public void setPersonNo(int personNo) {
        this.personNo = personNo;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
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

    public Object getCancelBy() {
        return cancelBy;
    }

    public void setCancelBy(Object cancelBy) {
        this.cancelBy = cancelBy;
    }

    public int getCancelerId() {
        return cancelerId;
    }

    public String getCanceledBy() {
        return canceledBy;
    }

    public void setCanceledBy(String canceledBy) {
        this.canceledBy = canceledBy;
    }

    public void setCancelerId(int cancelerId) {
        this.cancelerId = cancelerId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getAmountFull() {
        return amountFull;
    }

    public void setAmountFull(float amountFull) {
        this.amountFull = amountFull;
    }

    public Object getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(float amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getPgState() {
        return pgState;
    }

    public void setPgState(String pgState) {
        this.pgState = pgState;
    }

    public String getPgResponseCode() {
        return pgResponseCode;
    }

    public void setPgResponseCode(String pgResponseCode) {
        this.pgResponseCode = pgResponseCode;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getTentativePrice() {
        return tentativePrice;
    }

    public void setTentativePrice(int tentativePrice) {
        this.tentativePrice = tentativePrice;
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

    public String getCancelledOn() {
        return cancelledOn;
    }

    public void setCancelledOn(String cancelledOn) {
        this.cancelledOn = cancelledOn;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getFacType() {
        return facType;
    }

    public void setFacType(String facType) {
        this.facType = facType;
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

    public boolean isCanCancelBool() {
        return canCancelBool;
    }

    public void setCanCancelBool(boolean canCancelBool) {
        this.canCancelBool = canCancelBool;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public ArrayList<OsrLogs> getOsrLogs() {
        return osrLogs;
    }

    public void setOsrLogs(ArrayList<OsrLogs> osrLogs) {
        this.osrLogs = osrLogs;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPgTransactionId() {
        return pgTransactionId;
    }

    public void setPgTransactionId(String pgTransactionId) {
        this.pgTransactionId = pgTransactionId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getShowSchedule() {
        return showSchedule;
    }

    public void setShowSchedule(String showSchedule) {
        this.showSchedule = showSchedule;
    }

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are written in the exact order the constructor reads them. The flags are passed
     * on to the nested Lock_Payment.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(bookPurpose);
        dest.writeInt(personNo);
        dest.writeString(startdate);
        dest.writeString(enddate);
        dest.writeInt(userId);
        dest.writeInt(facilityId);
        dest.writeString(canceledBy);
        dest.writeInt(cancelerId);
        dest.writeString(comment);
        dest.writeInt(userSocietyId);
        dest.writeString(bookBy);
        dest.writeInt(bookById);
        dest.writeFloat(discount);
        dest.writeFloat(amountFull);
        dest.writeFloat(amountPaid);
        dest.writeString(pgState);
        dest.writeString(pgResponseCode);
        dest.writeInt(isComplete);
        dest.writeInt(startHour);
        dest.writeInt(tentativePrice);
        dest.writeInt(startMinute);
        dest.writeInt(endHour);
        dest.writeInt(endMinute);
        dest.writeString(createdAt);
        dest.writeString(cancelledOn);
        dest.writeString(currentStatus);
        dest.writeString(facType);
        dest.writeString(flatNumber);
        dest.writeString(placedBy);
        // The boolean is stored as a single byte, 1 for true and 0 for false, which matches the !=
        // 0 test on read.
        dest.writeByte((byte) (canCancelBool ? 1 : 0));
        dest.writeInt(memberCount);
        dest.writeString(paymentStatus);
        dest.writeString(paymentMethod);
        dest.writeString(pgTransactionId);
        dest.writeString(facilityName);
        dest.writeString(showSchedule);
        dest.writeInt(deposit_amount);
        dest.writeByte((byte) (timeOut ? 1 : 0));
        // writeTypedList writes the list size and then each element's own writeToParcel output,
        // with no class names. This is why the reader needs the element type's CREATOR.
        dest.writeTypedList(bookedMembers);
        dest.writeTypedList(osrLogs);
        // writeParcelable stores the class name ahead of the contents, which lets the reader pick
        // the class to build.
        dest.writeParcelable(lockPayment, flags);
    }

}
