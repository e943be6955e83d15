/*
 * Maps one facility booking from the booking-history JSON, combining the booked Amenity from this
 * same package, the booking User and the booking's own dates, counts and status. Gson fills it
 * through the SerializedName keys, and nothing here validates or converts values. Most numbers are
 * boxed Integer and may be null, while approve is a primitive int that reads 0 when absent; Object
 * fields hold whatever JSON type the server sends.
 */
package com.android.omkar.model.usermodel.Facilities.FacilityHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.AdminModel.Notices.User;

public class Booked {

    /**
     * Resolves to FacilityHistory.Amenity, not the Facilities one, because no import overrides the
     * same-package class. Its fields are Integer and include created_at and updated_at.
     */
    @SerializedName("amenity")
    @Expose
    private Amenity amenity;

    /**
     * The only primitive number here: a missing or null "approve" key gives 0, so a 0 does not
     * prove the server sent it.
     */
    @SerializedName("approve")
    @Expose
    private int approve;

    /**
     * Object, like canceled_by, canceler_id and comment, so a JSON number arrives as a Double (2
     * becomes 2.0), text as a String and null as null. Check the type before casting.
     */
    @SerializedName("book_duration")
    @Expose
    private Object bookDuration;

    @SerializedName("book_purpose")
    @Expose
    private String bookPurpose;

    @SerializedName("canceled_by")
    @Expose
    private Object canceledBy;

    @SerializedName("canceler_id")
    @Expose
    private Object cancelerId;

    @SerializedName("comment")
    @Expose
    private Object comment;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * startdate and enddate stay raw strings; any date parsing or ordering check is left to the
     * caller.
     */
    @SerializedName("enddate")
    @Expose
    private String enddate;

    @SerializedName("facility_id")
    @Expose
    private Integer facilityId;

    @SerializedName("flat")
    @Expose
    private String flat;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * May be null if the key is absent; unboxing it into an int throws NullPointerException.
     */
    @SerializedName("person_no")
    @Expose
    private Integer personNo;

    @SerializedName("society_id")
    @Expose
    private Integer societyId;

    @SerializedName("startdate")
    @Expose
    private String startdate;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * User is the user record of model.AdminModel.Notices.
     */
    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public Amenity getAmenity() {
        return amenity;
    }

    public int getApprove() {
        return approve;
    }

    public Object getBookDuration() {
        return bookDuration;
    }

    public String getBookPurpose() {
        return bookPurpose;
    }

    public Object getCanceledBy() {
        return canceledBy;
    }

    public Object getCancelerId() {
        return cancelerId;
    }

    public Object getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEnddate() {
        return enddate;
    }

    public Integer getFacilityId() {
        return facilityId;
    }

    public String getFlat() {
        return flat;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPersonNo() {
        return personNo;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    /**
     * Returns null rather than 0 when user_id was absent, unlike getApprove.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setAmenity(Amenity amenity) {
        this.amenity = amenity;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public void setBookDuration(Object bookDuration) {
        this.bookDuration = bookDuration;
    }

    public void setBookPurpose(String bookPurpose) {
        this.bookPurpose = bookPurpose;
    }

    public void setCanceledBy(Object canceledBy) {
        this.canceledBy = canceledBy;
    }

    public void setCancelerId(Object cancelerId) {
        this.cancelerId = cancelerId;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFacilityId(Integer facilityId) {
        this.facilityId = facilityId;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPersonNo(Integer personNo) {
        this.personNo = personNo;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
