/*
 * Holds one visitor record as decoded from JSON through the @SerializedName keys on its fields,
 * and lets that record move between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same fields in the same order with matching encodings. Strings and ints
 * go as they are, booleans as a 0/1 byte, and the nullable Boolean and Integer fields get a
 * leading marker byte. Lists go as string or typed lists, and nested objects go through
 * readParcelable/writeParcelable. Fields typed Object, and visitorOtherHosts, are filled only by
 * JSON or their setters, because neither parcel method touches them.
 */
package com.android.omkar.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Parcelable ties the class to the public static CREATOR below, which the platform
 * looks up by name when unparcelling.
 */
public class GatekeeperExpected implements Parcelable {

    /**
     * Kept as a primitive int, so it can never be null and defaults to 0 when nothing sets it.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("guest_number")
    @Expose
    private String guestNumber;
    @SerializedName("guest_vehicle_number")
    @Expose
    private String guestVehicleNumber;
    @SerializedName("visit_purpose")
    @Expose
    private String visitPurpose;
    @SerializedName("guest_name")
    @Expose
    private String guestName;
    @SerializedName("guest_entry_time")
    @Expose
    private String guestEntryTime;
    @SerializedName("guest_exit_time")
    @Expose
    private String guestExitTime;
    /**
     * Kept as the raw JSON string; no code here turns it into a boolean.
     */
    @SerializedName("IsDelete")
    @Expose
    private String isDelete;
    @SerializedName("plus_person")
    @Expose
    private int plusPerson;
    @SerializedName("expected_at")
    @Expose
    private String expectedAt;
    @SerializedName("user_society_id")
    @Expose
    private int userSocietyId;
    @SerializedName("approve")
    @Expose
    private int approve;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("created_by_id")
    @Expose
    private String createdById;
    @SerializedName("is_regular")
    @Expose
    private String isRegular;
    @SerializedName("include_mimo")
    @Expose
    private String includeMimo;

    @SerializedName("society_gate_id")
    @Expose
    private String societyGateId;
    @SerializedName("accompany")
    @Expose
    private String accompany;
    @SerializedName("visit_to")
    @Expose
    private String visitTo;
    @SerializedName("vstatus")
    @Expose
    private String vstatus;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("flat")
    @Expose
    private String flat;
    /**
     * Parcelled with writeStringList and read back with createStringArrayList, so after a round
     * trip it is an ArrayList whatever List type was set, and a null list comes back as null.
     */
    @Expose
    @SerializedName("pass_days")
    private List<String> passDays;
    /**
     * Like the other primitive booleans, it travels in the parcel as one byte, 1 for true and 0
     * for false.
     */
    @Expose
    @SerializedName("pass_holder")
    private boolean passHolder;
    @Expose
    @SerializedName("pass_start_date")
    private String passStartDate;
    @Expose
    @SerializedName("pass_end_date")
    private String passEndDate;
    @Expose
    @SerializedName("pass_valid")
    private boolean passValid;

    /**
     * Typed Object so Gson can store whatever JSON shape arrives, such as a String, a number or a
     * map. Neither parcel method writes it, so a copy rebuilt from a Parcel holds null here.
     */
    @SerializedName("checkin_time")
    @Expose
    private Object checkinTime;
    @SerializedName("checkout_time")
    @Expose
    private Object checkoutTime;
    /**
     * Also typed Object and left out of the parcel, like the check-in and check-out times and the
     * two parking-slot fields below.
     */
    @SerializedName("society_gate")
    @Expose
    private Object societyGate;
    @SerializedName("visitor_parking_slot_id")
    @Expose
    private Object visitorParkingSlotId;
    @SerializedName("visitor_parking_slot_number")
    @Expose
    private Object visitorParkingSlotNumber;

    /**
     * Null until JSON or a setter supplies a list. writeTypedList accepts null and
     * createTypedArrayList then returns null, so null survives a parcel round trip.
     */
    @SerializedName("visitor_hosts")
    @Expose
    private ArrayList<VisitorHost> visitorHosts = null;
    @SerializedName("visitor_in_outs")
    @Expose
    private ArrayList<VisitorInOut> visitorInOuts = null;

    /**
     * The empty-list initializer applies only when a constructor runs. The Parcel constructor
     * overwrites it with the list it reads, which is null if null was written.
     */
    @SerializedName("gatekeeper_mimos")
    @Expose
    private ArrayList<GatekeeperMimo> gatekeeperMimos = new ArrayList<>();

    /**
     * Not written to or read from the parcel, so unparcelled copies always hold null here.
     */
    @SerializedName("visitor_other_hosts")
    @Expose
    private List<Object> visitorOtherHosts = null;
    @SerializedName("id_society")
    @Expose
    private int idSociety;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("guest_entry_time_show")
    @Expose
    private String guestEntryTimeShow;
    @SerializedName("guest_exit_time_show")
    @Expose
    private String guestExitTimeShow;
    @SerializedName("out_by")
    @Expose
    private String outBy;
    @SerializedName("entry_gate")
    @Expose
    private String entryGate;
    @SerializedName("exit_gate")
    @Expose
    private String exitGate;
    /**
     * Exposed through isAgent() and setAgent(), not through names carrying the field prefix.
     */
    @SerializedName("is_agent")
    @Expose
    private boolean isAgent;
    /**
     * Nested Parcelable. Together with customerVisit, supportStaffEstimatedTimeHash and
     * timeSinceHash, it is parcelled with its class name and may be null.
     */
    @SerializedName("user_flat")
    @Expose
    private UserFlat userFlat;

    @Expose
    @SerializedName("customer_visit")
    private CustomerVisit customerVisit;

    @Expose
    @SerializedName("support_staff_estimated_time_hash")
    private SupportTimeSinceHas supportStaffEstimatedTimeHash;

    @SerializedName("favourite_visitor")
    private boolean isFavouritevisitor;

    @Expose
    @SerializedName("time_since_hash")
    private TimeSinceHash timeSinceHash;


    @Expose
    @SerializedName("pass_number")
    private String passNumber;

    /**
     * Boxed so it can hold null as well as true or false. The parcel keeps all three states in one
     * byte, as does checkOut.
     */
    @Expose
    @SerializedName("check_in")
    private Boolean checkIn;
    @Expose
    @SerializedName("check_out")
    private Boolean checkOut;


    @Expose
    @SerializedName("guest_type")
    private String guestType;

    /**
     * Boxed so a missing value stays null instead of becoming 0. The parcel marks presence with a
     * byte before the int.
     */
    @Expose
    @SerializedName("support_staff_id")
    private Integer supportStaffId;


    @Expose
    @SerializedName("support_staff_category")
    private String supportStaffCategory;

    @Expose
    @SerializedName("support_staff_category_icon")
    private String supportStaffCategoryIcon;

    @Expose
    @SerializedName("delivery_service_provider")
    private String deliveryServiceProvider;

    @Expose
    @SerializedName("delivery_service_provider_icon")
    private String deliveryServiceProviderIcon;

    @Expose
    @SerializedName("support_staff_estimated_time")
    private String supportStaffEstimatedTime;

    @Expose
    @SerializedName("time_since_in")
    private String timeSinceIn;

    @Expose
    @SerializedName("visit_to_number")
    private String visitToNumber;

    @Expose
    @SerializedName("otp_string")
    private String otpString;

    @Expose
    @SerializedName("location_url")
    private String locationUrl;

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Each read consumes the next
     * value written there, so adding, removing or reordering a field on one side only shifts every
     * later read and garbles the rest of the object. It is reached through
     * CREATOR.createFromParcel.
     */
    protected GatekeeperExpected(Parcel in) {
        // Primitive ints are read straight back with no presence marker, because they cannot be
        // null.
        id = in.readInt();
        guestNumber = in.readString();
        guestVehicleNumber = in.readString();
        visitPurpose = in.readString();
        guestName = in.readString();
        guestEntryTime = in.readString();
        guestExitTime = in.readString();
        isDelete = in.readString();
        plusPerson = in.readInt();
        expectedAt = in.readString();
        userSocietyId = in.readInt();
        approve = in.readInt();
        notes = in.readString();
        createdBy = in.readString();
        createdById = in.readString();
        isRegular = in.readString();
        includeMimo = in.readString();
        societyGateId = in.readString();
        accompany = in.readString();
        visitTo = in.readString();
        vstatus = in.readString();
        image = in.readString();
        flat = in.readString();
        passDays = in.createStringArrayList();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        passHolder = in.readByte() != 0;
        passStartDate = in.readString();
        passEndDate = in.readString();
        passValid = in.readByte() != 0;
        // Element decoding is handed to each element type's CREATOR, because writeTypedList stores
        // no class names for the elements.
        visitorHosts = in.createTypedArrayList(VisitorHost.CREATOR);
        visitorInOuts = in.createTypedArrayList(VisitorInOut.CREATOR);
        gatekeeperMimos = in.createTypedArrayList(GatekeeperMimo.CREATOR);
        idSociety = in.readInt();
        createdAt = in.readString();
        guestEntryTimeShow = in.readString();
        guestExitTimeShow = in.readString();
        outBy = in.readString();
        entryGate = in.readString();
        exitGate = in.readString();
        isAgent = in.readByte() != 0;
        // readParcelable uses the given class loader to resolve the class name stored by
        // writeParcelable, and it yields null when null was written.
        userFlat = in.readParcelable(UserFlat.class.getClassLoader());
        customerVisit = in.readParcelable(CustomerVisit.class.getClassLoader());
        supportStaffEstimatedTimeHash = in.readParcelable(com.android.omkar.model.expectedVisitor.SupportTimeSinceHas.class.getClassLoader());
        isFavouritevisitor = in.readByte() != 0;
        timeSinceHash = in.readParcelable(TimeSinceHash.class.getClassLoader());
        passNumber = in.readString();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false. For example, false is written as 2; 2 is not 0, so the test against 1 runs and
        // yields false.
        byte tmpCheckIn = in.readByte();
        checkIn = tmpCheckIn == 0 ? null : tmpCheckIn == 1;
        byte tmpCheckOut = in.readByte();
        checkOut = tmpCheckOut == 0 ? null : tmpCheckOut == 1;
        guestType = in.readString();
        // The marker byte says whether an int follows. Reading the int only when the marker is
        // nonzero keeps later reads aligned with what writeToParcel wrote.
        if (in.readByte() == 0) {
            supportStaffId = null;
        } else {
            supportStaffId = in.readInt();
        }
        supportStaffCategory = in.readString();
        supportStaffCategoryIcon = in.readString();
        deliveryServiceProvider = in.readString();
        deliveryServiceProviderIcon = in.readString();
        supportStaffEstimatedTime = in.readString();
        timeSinceIn = in.readString();
        visitToNumber = in.readString();
        otpString = in.readString();
        locationUrl = in.readString();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel. It must stay public, static and
     * named CREATOR for unparcelling to find it.
     */
    public static final Creator<GatekeeperExpected> CREATOR = new Creator<GatekeeperExpected>() {
        @Override
        public GatekeeperExpected createFromParcel(Parcel in) {
            return new GatekeeperExpected(in);
        }

        @Override
        public GatekeeperExpected[] newArray(int size) {
            // Returns an array whose slots are all null, for Parcel code that reads arrays of this
            // type.
            return new GatekeeperExpected[size];
        }
    };

    /**
     * Returns whatever Gson stored, so callers check the runtime type before casting; after
     * unparcelling, it is null.
     */
    public Object getVisitorParkingSlotId() {
        return visitorParkingSlotId;
    }

    public void setVisitorParkingSlotId(Object visitorParkingSlotId) {
        this.visitorParkingSlotId = visitorParkingSlotId;
    }

    public Object getVisitorParkingSlotNumber() {
        return visitorParkingSlotNumber;
    }

    public void setVisitorParkingSlotNumber(Object visitorParkingSlotNumber) {
        this.visitorParkingSlotNumber = visitorParkingSlotNumber;
    }

    public String getGuestVehicleNumber() {
        return guestVehicleNumber;
    }

    public void setGuestVehicleNumber(String guestVehicleNumber) {
        this.guestVehicleNumber = guestVehicleNumber;
    }

    public Object getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(Object checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public Object getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(Object checkinTime) {
        this.checkinTime = checkinTime;
    }

    /**
     * Returns the field itself, so changes made through the returned list change this object.
     */
    public List<String> getPassDays() {
        return passDays;
    }

    /**
     * Stores the given list without copying it, so later changes by the caller show up here.
     */
    public void setPassDays(List<String> passDays) {
        this.passDays = passDays;
    }

    public boolean isPassHolder() {
        return passHolder;
    }

    public void setPassHolder(boolean passHolder) {
        this.passHolder = passHolder;
    }

    public String getPassStartDate() {
        return passStartDate;
    }

    public void setPassStartDate(String passStartDate) {
        this.passStartDate = passStartDate;
    }

    public String getPassEndDate() {
        return passEndDate;
    }

    public void setPassEndDate(String passEndDate) {
        this.passEndDate = passEndDate;
    }

    public boolean isPassValid() {
        return passValid;
    }

    public void setPassValid(boolean passValid) {
        this.passValid = passValid;
    }


    /**
     * Its getter, getGuestType, sits further down with the other getters.
     */
    public void setGuestType(String guestType) {
        this.guestType = guestType;
    }

    public String getPassNumber() {
        return passNumber;
    }

    public void setPassNumber(String passNumber) {
        this.passNumber = passNumber;
    }

    public SupportTimeSinceHas getSupportStaffEstimatedTimeHash() {
        return supportStaffEstimatedTimeHash;
    }

    public void setSupportStaffEstimatedTimeHash(SupportTimeSinceHas supportStaffEstimatedTimeHash) {
        this.supportStaffEstimatedTimeHash = supportStaffEstimatedTimeHash;
    }

    public boolean isFavouritevisitor() {
        return isFavouritevisitor;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setFavouritevisitor(boolean favouritevisitor) {
        isFavouritevisitor = favouritevisitor;
    }

    public String getGuestEntryTimeShow() {
        return guestEntryTimeShow;
    }

    public void setGuestEntryTimeShow(String guestEntryTimeShow) {
        this.guestEntryTimeShow = guestEntryTimeShow;
    }

    public String getGuestExitTimeShow() {
        return guestExitTimeShow;
    }

    public void setGuestExitTimeShow(String guestExitTimeShow) {
        this.guestExitTimeShow = guestExitTimeShow;
    }

    public boolean isAgent() {
        return isAgent;
    }

    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public String getEntryGate() {
        return entryGate;
    }

    public void setEntryGate(String entryGate) {
        this.entryGate = entryGate;
    }

    public String getExitGate() {
        return exitGate;
    }

    public void setExitGate(String exitGate) {
        this.exitGate = exitGate;
    }

    public String getIncludeMimo() {
        return includeMimo;
    }

    public void setIncludeMimo(String includeMimo) {
        this.includeMimo = includeMimo;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public Object getSocietyGate() {
        return societyGate;
    }

    public void setSocietyGate(Object societyGate) {
        this.societyGate = societyGate;
    }

    public String getSocietyGateId() {
        return societyGateId;
    }

    public void setSocietyGateId(String societyGateId) {
        this.societyGateId = societyGateId;
    }

    /**
     * Returns the live list, which is empty for a freshly constructed instance but may be null
     * after JSON, a parcel or the setter supplies null.
     */
    public ArrayList<GatekeeperMimo> getGatekeeperMimos() {
        return gatekeeperMimos;
    }

    public void setGatekeeperMimos(ArrayList<GatekeeperMimo> gatekeeperMimos) {
        this.gatekeeperMimos = gatekeeperMimos;
    }

    public String getAccompany() {
        return accompany;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public String getVisitTo() {
        return visitTo;
    }

    public void setVisitTo(String visitTo) {
        this.visitTo = visitTo;
    }

    public String getVstatus() {
        return vstatus;
    }

    public void setVstatus(String vstatus) {
        this.vstatus = vstatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Can return null, and unboxing that null into a primitive boolean throws
     * NullPointerException.
     */
    public Boolean getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(Boolean checkIn) {
        this.checkIn = checkIn;
    }

    /**
     * Same three states as getCheckIn: null, true or false.
     */
    public Boolean getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(Boolean checkOut) {
        this.checkOut = checkOut;
    }

    public String getGuestType() {
        return guestType;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGuestNumber() {
        return guestNumber;
    }

    public void setGuestNumber(String guestNumber) {
        this.guestNumber = guestNumber;
    }

    public String getVisitPurpose() {
        return visitPurpose;
    }

    public void setVisitPurpose(String visitPurpose) {
        this.visitPurpose = visitPurpose;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getGuestEntryTime() {
        return guestEntryTime;
    }

    public void setGuestEntryTime(String guestEntryTime) {
        this.guestEntryTime = guestEntryTime;
    }

    public String getGuestExitTime() {
        return guestExitTime;
    }

    public void setGuestExitTime(String guestExitTime) {
        this.guestExitTime = guestExitTime;
    }

    /**
     * Returns the raw JSON string unchanged; callers compare its text themselves.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public int getPlusPerson() {
        return plusPerson;
    }

    public void setPlusPerson(int plusPerson) {
        this.plusPerson = plusPerson;
    }

    public String getExpectedAt() {
        return expectedAt;
    }

    public void setExpectedAt(String expectedAt) {
        this.expectedAt = expectedAt;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public int getApprove() {
        return approve;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedById() {
        return createdById;
    }

    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    public String getIsRegular() {
        return isRegular;
    }

    public void setIsRegular(String isRegular) {
        this.isRegular = isRegular;
    }

    public String getOutBy() {
        return outBy;
    }

    public void setOutBy(String outBy) {
        this.outBy = outBy;
    }


    public String getLocationUrl() {
        return locationUrl;
    }

    public void setLocationUrl(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    /**
     * Null unless JSON or setVisitorHosts supplied a list. The returned list is the stored one,
     * not a copy.
     */
    public ArrayList<VisitorHost> getVisitorHosts() {
        return visitorHosts;
    }

    public void setVisitorHosts(ArrayList<VisitorHost> visitorHosts) {
        this.visitorHosts = visitorHosts;
    }

    public ArrayList<VisitorInOut> getVisitorInOuts() {
        return visitorInOuts;
    }

    public void setVisitorInOuts(ArrayList<VisitorInOut> visitorInOuts) {
        this.visitorInOuts = visitorInOuts;
    }

    /**
     * Holds whatever element shapes Gson produced. This list never appears in the parcel.
     */
    public List<Object> getVisitorOtherHosts() {
        return visitorOtherHosts;
    }

    public void setVisitorOtherHosts(List<Object> visitorOtherHosts) {
        this.visitorOtherHosts = visitorOtherHosts;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getOtpString() {
        return otpString;
    }

    public void setOtpString(String otpString) {
        this.otpString = otpString;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    public CustomerVisit getCustomerVisit() {
        return customerVisit;
    }

    public void setCustomerVisit(CustomerVisit customerVisit) {
        this.customerVisit = customerVisit;
    }

    public TimeSinceHash getTimeSinceHash() {
        return timeSinceHash;
    }

    public void setTimeSinceHash(TimeSinceHash timeSinceHash) {
        this.timeSinceHash = timeSinceHash;
    }

    /**
     * Can return null, and unboxing it into an int throws NullPointerException.
     */
    public Integer getSupportStaffId() {
        return supportStaffId;
    }

    public void setSupportStaffId(Integer supportStaffId) {
        this.supportStaffId = supportStaffId;
    }

    public String getSupportStaffCategory() {
        return supportStaffCategory;
    }

    public void setSupportStaffCategory(String supportStaffCategory) {
        this.supportStaffCategory = supportStaffCategory;
    }

    public String getSupportStaffCategoryIcon() {
        return supportStaffCategoryIcon;
    }

    public void setSupportStaffCategoryIcon(String supportStaffCategoryIcon) {
        this.supportStaffCategoryIcon = supportStaffCategoryIcon;
    }

    public String getDeliveryServiceProvider() {
        return deliveryServiceProvider;
    }

    public void setDeliveryServiceProvider(String deliveryServiceProvider) {
        this.deliveryServiceProvider = deliveryServiceProvider;
    }

    public String getDeliveryServiceProviderIcon() {
        return deliveryServiceProviderIcon;
    }

    public void setDeliveryServiceProviderIcon(String deliveryServiceProviderIcon) {
        this.deliveryServiceProviderIcon = deliveryServiceProviderIcon;
    }

    public String getSupportStaffEstimatedTime() {
        return supportStaffEstimatedTime;
    }

    public void setSupportStaffEstimatedTime(String supportStaffEstimatedTime) {
        this.supportStaffEstimatedTime = supportStaffEstimatedTime;
    }

    public String getTimeSinceIn() {
        return timeSinceIn;
    }

    public void setTimeSinceIn(String timeSinceIn) {
        this.timeSinceIn = timeSinceIn;
    }

    public String getVisitToNumber() {
        return visitToNumber;
    }

    public void setVisitToNumber(String visitToNumber) {
        this.visitToNumber = visitToNumber;
    }

    /**
     * Returns 0, so no special objects such as file descriptors are flagged in the written
     * contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. The flags are passed
     * unchanged to each nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(guestNumber);
        dest.writeString(guestVehicleNumber);
        dest.writeString(visitPurpose);
        dest.writeString(guestName);
        dest.writeString(guestEntryTime);
        dest.writeString(guestExitTime);
        dest.writeString(isDelete);
        dest.writeInt(plusPerson);
        dest.writeString(expectedAt);
        dest.writeInt(userSocietyId);
        dest.writeInt(approve);
        dest.writeString(notes);
        dest.writeString(createdBy);
        dest.writeString(createdById);
        dest.writeString(isRegular);
        dest.writeString(includeMimo);
        dest.writeString(societyGateId);
        dest.writeString(accompany);
        dest.writeString(visitTo);
        dest.writeString(vstatus);
        dest.writeString(image);
        dest.writeString(flat);
        // A null list is written as length -1 and read back as null.
        dest.writeStringList(passDays);
        // true becomes 1 and false becomes 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (passHolder ? 1 : 0));
        dest.writeString(passStartDate);
        dest.writeString(passEndDate);
        dest.writeByte((byte) (passValid ? 1 : 0));
        // writeTypedList writes a count, then each element through its own writeToParcel without a
        // class name, so the reader must supply the element CREATOR.
        dest.writeTypedList(visitorHosts);
        dest.writeTypedList(visitorInOuts);
        dest.writeTypedList(gatekeeperMimos);
        dest.writeInt(idSociety);
        dest.writeString(createdAt);
        dest.writeString(guestEntryTimeShow);
        dest.writeString(guestExitTimeShow);
        dest.writeString(outBy);
        dest.writeString(entryGate);
        dest.writeString(exitGate);
        dest.writeByte((byte) (isAgent ? 1 : 0));
        // writeParcelable stores the class name before the contents, which lets readParcelable
        // pick the class, and it handles null.
        dest.writeParcelable(userFlat, flags);
        dest.writeParcelable(customerVisit, flags);
        dest.writeParcelable(supportStaffEstimatedTimeHash, flags);
        dest.writeByte((byte) (isFavouritevisitor ? 1 : 0));
        dest.writeParcelable(timeSinceHash, flags);
        dest.writeString(passNumber);
        // The nested conditional maps null to 0, true to 1 and false to 2. For example,
        // Boolean.FALSE is not null and not true, so it writes 2.
        dest.writeByte((byte) (checkIn == null ? 0 : checkIn ? 1 : 2));
        dest.writeByte((byte) (checkOut == null ? 0 : checkOut ? 1 : 2));
        dest.writeString(guestType);
        // Writes a presence byte, then the int only when a value exists. For example,
        // supportStaffId 7 goes out as byte 1 followed by int 7, while null goes out as a single 0
        // byte.
        if (supportStaffId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(supportStaffId);
        }
        dest.writeString(supportStaffCategory);
        dest.writeString(supportStaffCategoryIcon);
        dest.writeString(deliveryServiceProvider);
        dest.writeString(deliveryServiceProviderIcon);
        dest.writeString(supportStaffEstimatedTime);
        dest.writeString(timeSinceIn);
        dest.writeString(visitToNumber);
        dest.writeString(otpString);
        dest.writeString(locationUrl);
    }
}
