package com.android.omkar.model.SocietyStaffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one staff record with its ratings, flat assignments and helpdesk hours.
 */
public class StaffWorkings {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Fields typed as Object take whatever JSON value arrives (Gson gives maps, lists, strings,
     * doubles or booleans); callers must check the runtime type before casting.
     */
    @SerializedName("user_id")
    @Expose
    private Object userId;
    @SerializedName("society_id")
    @Expose
    private Integer societyId;
    @SerializedName("soc_staff_id")
    @Expose
    private Object socStaffId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * The blocked fields are all Object, so a missing key and a JSON null both give null, and a
     * present value's type is set by the response.
     */
    @SerializedName("is_blocked")
    @Expose
    private Object isBlocked;
    @SerializedName("blocked_on")
    @Expose
    private Object blockedOn;
    @SerializedName("blocked_by")
    @Expose
    private Object blockedBy;
    @SerializedName("block_reason")
    @Expose
    private Object blockReason;
    @SerializedName("staff_type")
    @Expose
    private String staffType;
    @SerializedName("type_id")
    @Expose
    private Integer typeId;
    /**
     * Boxed Integer, so a JSON number with a fraction makes Gson fail to parse rather than round
     * it.
     */
    @SerializedName("average_rating")
    @Expose
    private Integer averageRating;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private Object email;
    /**
     * Validity dates are kept as raw strings; nothing here compares them or checks their format.
     */
    @SerializedName("valid_from")
    @Expose
    private String validFrom;
    @SerializedName("expiry")
    @Expose
    private String expiry;
    /**
     * expiresIn and expiresInHash come in as separate fields and are not kept in step with each
     * other here.
     */
    @SerializedName("expires_in")
    @Expose
    private String expiresIn;
    @SerializedName("expires_in_hash")
    @Expose
    private ExpiresInHash expiresInHash;
    @SerializedName("work_type")
    @Expose
    private String workType;
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("creator")
    @Expose
    private String creator;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("active")
    @Expose
    private Object active;
    /**
     * The three lists stay null when their keys are missing; an empty JSON array gives an empty
     * list instead, so callers must handle both.
     */
    @SerializedName("ratings")
    @Expose
    private List<Rating> ratings = null;
    @SerializedName("staff_workings")
    @Expose
    private List<StaffWorking> staffWorkings = null;
    @SerializedName("helpdesk_operations")
    @Expose
    private List<HelpdeskOperation> helpdeskOperations = null;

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
     * @return The userId
     */
    public Object getUserId() {
        return userId;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(Object userId) {
        this.userId = userId;
    }

    /**
     * @return The societyId
     */
    public Integer getSocietyId() {
        return societyId;
    }

    /**
     * @param societyId The society_id
     */
    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }

    /**
     * @return The socStaffId
     */
    public Object getSocStaffId() {
        return socStaffId;
    }

    /**
     * @param socStaffId The soc_staff_id
     */
    public void setSocStaffId(Object socStaffId) {
        this.socStaffId = socStaffId;
    }

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The first_name
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The last_name
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The isBlocked
     */
    public Object getIsBlocked() {
        return isBlocked;
    }

    /**
     * @param isBlocked The is_blocked
     */
    public void setIsBlocked(Object isBlocked) {
        this.isBlocked = isBlocked;
    }

    /**
     * @return The blockedOn
     */
    public Object getBlockedOn() {
        return blockedOn;
    }

    /**
     * @param blockedOn The blocked_on
     */
    public void setBlockedOn(Object blockedOn) {
        this.blockedOn = blockedOn;
    }

    /**
     * @return The blockedBy
     */
    public Object getBlockedBy() {
        return blockedBy;
    }

    /**
     * @param blockedBy The blocked_by
     */
    public void setBlockedBy(Object blockedBy) {
        this.blockedBy = blockedBy;
    }

    /**
     * @return The blockReason
     */
    public Object getBlockReason() {
        return blockReason;
    }

    /**
     * @param blockReason The block_reason
     */
    public void setBlockReason(Object blockReason) {
        this.blockReason = blockReason;
    }

    /**
     * @return The staffType
     */
    public String getStaffType() {
        return staffType;
    }

    /**
     * @param staffType The staff_type
     */
    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    /**
     * @return The typeId
     */
    public Integer getTypeId() {
        return typeId;
    }

    /**
     * @param typeId The type_id
     */
    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    /**
     * @return The averageRating
     */
    public Integer getAverageRating() {
        return averageRating;
    }

    /**
     * @param averageRating The average_rating
     */
    public void setAverageRating(Integer averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * @return The document
     */
    public String getDocument() {
        return document;
    }

    /**
     * @param document The document
     */
    public void setDocument(String document) {
        this.document = document;
    }

    /**
     * @return The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * @param mobile The mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * @return The email
     */
    public Object getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(Object email) {
        this.email = email;
    }

    /**
     * @return The validFrom
     */
    public String getValidFrom() {
        return validFrom;
    }

    /**
     * @param validFrom The valid_from
     */
    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * @return The expiry
     */
    public String getExpiry() {
        return expiry;
    }

    /**
     * @param expiry The expiry
     */
    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    /**
     * @return The expiresIn
     */
    public String getExpiresIn() {
        return expiresIn;
    }

    /**
     * @param expiresIn The expires_in
     */
    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    /**
     * @return The expiresInHash
     */
    public ExpiresInHash getExpiresInHash() {
        return expiresInHash;
    }

    /**
     * @param expiresInHash The expires_in_hash
     */
    public void setExpiresInHash(ExpiresInHash expiresInHash) {
        this.expiresInHash = expiresInHash;
    }

    /**
     * @return The workType
     */
    public String getWorkType() {
        return workType;
    }

    /**
     * @param workType The work_type
     */
    public void setWorkType(String workType) {
        this.workType = workType;
    }

    /**
     * @return The status
     */
    public Object getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The creator
     */
    public String getCreator() {
        return creator;
    }

    /**
     * @param creator The creator
     */
    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return The active
     */
    public Object getActive() {
        return active;
    }

    /**
     * @param active The active
     */
    public void setActive(Object active) {
        this.active = active;
    }

    /**
     * @return The ratings
     */
    public List<Rating> getRatings() {
        return ratings;
    }

    /**
     * @param ratings The ratings
     */
    public void setRatings(List<Rating> ratings) {
        this.ratings = ratings;
    }

    /**
     * @return The staffWorkings
     */
    public List<StaffWorking> getStaffWorkings() {
        return staffWorkings;
    }

    /**
     * @param staffWorkings The staff_workings
     */
    public void setStaffWorkings(List<StaffWorking> staffWorkings) {
        this.staffWorkings = staffWorkings;
    }

    /**
     * @return The helpdeskOperations
     */
    public List<HelpdeskOperation> getHelpdeskOperations() {
        return helpdeskOperations;
    }

    /**
     * @param helpdeskOperations The helpdesk_operations
     */
    public void setHelpdeskOperations(List<HelpdeskOperation> helpdeskOperations) {
        this.helpdeskOperations = helpdeskOperations;
    }

}
