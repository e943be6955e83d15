/*
 * Holds the charge settings of one facility, as Gson maps them from JSON, and moves them between
 * Android components as a Parcel. Besides id and facilityId, the fields form four groups (member,
 * non-member, guest and tenant). Each group has a group flag, an adult flag with its charge and a
 * child flag with its charge, which makes 22 fields in all. writeToParcel and the Parcel
 * constructor go through the fields in the same fixed order, so a change to either must be
 * mirrored in the other. Nothing here ties a charge to its flag, and each value is stored and
 * returned as given.
 */
package com.android.omkar.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacilityCharge implements Parcelable {
    /**
     * All fields are primitive, so a missing JSON key leaves an id at 0, a flag at false and a
     * charge at 0.0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("facility_id")
    private int facilityId;
    /**
     * Group flag for members; it is stored apart from adultMember and childMember, with no check
     * that they agree.
     */
    @Expose
    @SerializedName("member")
    private boolean member;
    @Expose
    @SerializedName("adult_member")
    private boolean adultMember;
    /**
     * A float, so a decimal amount is held as the nearest binary value; for example, 10.1 is
     * stored as about 10.100000381.
     */
    @Expose
    @SerializedName("adult_member_charge")
    private float adultMemberCharge;
    @Expose
    @SerializedName("child_member")
    private boolean childMember;
    @Expose
    @SerializedName("child_member_charge")
    private float childMemberCharge;
    /**
     * Non-member group, laid out like the member group: the group flag, then the adult flag and
     * charge, then the child flag and charge.
     */
    @Expose
    @SerializedName("non_member")
    private boolean nonMember;
    @Expose
    @SerializedName("adult_non_member")
    private boolean adultNonMember;
    @Expose
    @SerializedName("adult_non_member_charge")
    private float adultNonMemberCharge;
    @Expose
    @SerializedName("child_non_member")
    private boolean childNonMember;
    @Expose
    @SerializedName("child_non_member_charge")
    private float childNonMemberCharge;
    /**
     * Guest group, with the same five-field layout as the member group.
     */
    @Expose
    @SerializedName("guest")
    private boolean guest;
    @Expose
    @SerializedName("adult_guest")
    private boolean adultGuest;
    @Expose
    @SerializedName("adult_guest_charge")
    private float adultGuestCharge;
    @Expose
    @SerializedName("child_guest")
    private boolean childGuest;
    @Expose
    @SerializedName("child_guest_charge")
    private float childGuestCharge;
    /**
     * Tenant group, the last of the four; it is also the last block in the parcel.
     */
    @Expose
    @SerializedName("tenant")
    private boolean tenant;
    @Expose
    @SerializedName("adult_tenant")
    private boolean adultTenant;
    @Expose
    @SerializedName("adult_tenant_charge")
    private float adultTenantCharge;
    @Expose
    @SerializedName("child_tenant")
    private boolean childTenant;
    @Expose
    @SerializedName("child_tenant_charge")
    private float childTenantCharge;

    /**
     * Android reads this field to rebuild instances from a Parcel; newArray returns an array of
     * null slots.
     */
    public static final Creator<FacilityCharge> CREATOR = new Creator<FacilityCharge>() {
        @Override
        public FacilityCharge createFromParcel(Parcel in) {
            return new FacilityCharge(in);
        }

        @Override
        public FacilityCharge[] newArray(int size) {
            return new FacilityCharge[size];
        }
    };

    /**
     * Reads two ints and then, for each group, one flag byte, an adult flag byte and float, and a
     * child flag byte and float. This is the order that writeToParcel uses. Any nonzero byte reads
     * as true, so only 0 gives false.
     */
    protected FacilityCharge(Parcel in) {
        id = in.readInt();
        facilityId = in.readInt();
        member = in.readByte() != 0;
        adultMember = in.readByte() != 0;
        adultMemberCharge = in.readFloat();
        childMember = in.readByte() != 0;
        childMemberCharge = in.readFloat();
        nonMember = in.readByte() != 0;
        adultNonMember = in.readByte() != 0;
        adultNonMemberCharge = in.readFloat();
        childNonMember = in.readByte() != 0;
        childNonMemberCharge = in.readFloat();
        // The guest block starts here; one missing or extra read in an earlier block would shift
        // these fields onto the wrong bytes.
        guest = in.readByte() != 0;
        adultGuest = in.readByte() != 0;
        adultGuestCharge = in.readFloat();
        childGuest = in.readByte() != 0;
        childGuestCharge = in.readFloat();
        // The tenant block is read last and ends the parcel data for this object.
        tenant = in.readByte() != 0;
        adultTenant = in.readByte() != 0;
        adultTenantCharge = in.readFloat();
        childTenant = in.readByte() != 0;
        childTenantCharge = in.readFloat();
    }

    /**
     * Each charge getter returns the stored float whether or not the matching adult or child flag
     * is set.
     */
    public float getAdultGuestCharge() {
        return adultGuestCharge;
    }

    public float getAdultMemberCharge() {
        return adultMemberCharge;
    }

    public float getAdultNonMemberCharge() {
        return adultNonMemberCharge;
    }

    public float getAdultTenantCharge() {
        return adultTenantCharge;
    }

    public float getChildGuestCharge() {
        return childGuestCharge;
    }

    public float getChildMemberCharge() {
        return childMemberCharge;
    }

    public float getChildNonMemberCharge() {
        return childNonMemberCharge;
    }

    public float getChildTenantCharge() {
        return childTenantCharge;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public int getId() {
        return id;
    }

    /**
     * Flag getters return the fields directly; no getter combines a group flag with its adult or
     * child flag.
     */
    public boolean isAdultGuest() {
        return adultGuest;
    }

    public boolean isAdultMember() {
        return adultMember;
    }

    public boolean isAdultNonMember() {
        return adultNonMember;
    }

    public boolean isAdultTenant() {
        return adultTenant;
    }

    public boolean isChildGuest() {
        return childGuest;
    }

    public boolean isChildMember() {
        return childMember;
    }

    public boolean isChildNonMember() {
        return childNonMember;
    }

    public boolean isChildTenant() {
        return childTenant;
    }

    public boolean isGuest() {
        return guest;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isNonMember() {
        return nonMember;
    }

    public boolean isTenant() {
        return tenant;
    }

    /**
     * Setters assign without checks, so a negative charge, or a charge whose flag is false, is
     * kept as is.
     */
    public void setAdultGuest(boolean adultGuest) {
        this.adultGuest = adultGuest;
    }

    public void setAdultGuestCharge(float adultGuestCharge) {
        this.adultGuestCharge = adultGuestCharge;
    }

    public void setAdultMember(boolean adultMember) {
        this.adultMember = adultMember;
    }

    public void setAdultMemberCharge(float adultMemberCharge) {
        this.adultMemberCharge = adultMemberCharge;
    }

    public void setAdultNonMember(boolean adultNonMember) {
        this.adultNonMember = adultNonMember;
    }

    public void setAdultNonMemberCharge(float adultNonMemberCharge) {
        this.adultNonMemberCharge = adultNonMemberCharge;
    }

    public void setAdultTenant(boolean adultTenant) {
        this.adultTenant = adultTenant;
    }

    public void setAdultTenantCharge(float adultTenantCharge) {
        this.adultTenantCharge = adultTenantCharge;
    }

    public void setChildGuest(boolean childGuest) {
        this.childGuest = childGuest;
    }

    public void setChildGuestCharge(float childGuestCharge) {
        this.childGuestCharge = childGuestCharge;
    }

    public void setChildMember(boolean childMember) {
        this.childMember = childMember;
    }

    public void setChildMemberCharge(float childMemberCharge) {
        this.childMemberCharge = childMemberCharge;
    }

    public void setChildNonMember(boolean childNonMember) {
        this.childNonMember = childNonMember;
    }

    public void setChildNonMemberCharge(float childNonMemberCharge) {
        this.childNonMemberCharge = childNonMemberCharge;
    }

    public void setChildTenant(boolean childTenant) {
        this.childTenant = childTenant;
    }

    public void setChildTenantCharge(float childTenantCharge) {
        this.childTenantCharge = childTenantCharge;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setNonMember(boolean nonMember) {
        this.nonMember = nonMember;
    }

    public void setTenant(boolean tenant) {
        this.tenant = tenant;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each boolean as one byte, 1 or 0, and each charge as a float. For example, member
     * true, adultMember false and adultMemberCharge 250.0 give the bytes 1 and 0 and then the
     * float 250.0. The order must match the constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(facilityId);
        dest.writeByte((byte) (member ? 1 : 0));
        dest.writeByte((byte) (adultMember ? 1 : 0));
        dest.writeFloat(adultMemberCharge);
        dest.writeByte((byte) (childMember ? 1 : 0));
        dest.writeFloat(childMemberCharge);
        dest.writeByte((byte) (nonMember ? 1 : 0));
        dest.writeByte((byte) (adultNonMember ? 1 : 0));
        dest.writeFloat(adultNonMemberCharge);
        dest.writeByte((byte) (childNonMember ? 1 : 0));
        dest.writeFloat(childNonMemberCharge);
        // The guest block follows the non-member block, in the same flag, flag, charge, flag,
        // charge pattern.
        dest.writeByte((byte) (guest ? 1 : 0));
        dest.writeByte((byte) (adultGuest ? 1 : 0));
        dest.writeFloat(adultGuestCharge);
        dest.writeByte((byte) (childGuest ? 1 : 0));
        dest.writeFloat(childGuestCharge);
        // The tenant block is written last; a new field must go at the same position here and in
        // the constructor.
        dest.writeByte((byte) (tenant ? 1 : 0));
        dest.writeByte((byte) (adultTenant ? 1 : 0));
        dest.writeFloat(adultTenantCharge);
        dest.writeByte((byte) (childTenant ? 1 : 0));
        dest.writeFloat(childTenantCharge);
    }
}
