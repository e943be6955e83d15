/*
 * Models one facility setup as it arrives in JSON. It holds names and type, booking and price
 * values, payment ints, three groups of cutoff hour, cutoff minute and return percentage, GST, and
 * nested BbDhm, AbDhm, CbDhm, FacilityCharge, CoverImage and FacilityDocument objects. Gson fills
 * the fields by their @SerializedName keys, and the class only stores and returns values, with no
 * checks or arithmetic. As a Parcelable, its parcel constructor and writeToParcel must visit the
 * same 42 fields in the same order with matching types. cancelBefore and socStaffs sit outside
 * that layout.
 */
package com.android.omkar.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FacilitySetup implements Parcelable {

    /**
     * Mirrors writeToParcel step by step. Each read must match the type of its write: readInt for
     * ints, readFloat for floats, readString for strings. A Parcel has no field markers, so one
     * read out of place makes every later field come from the wrong bytes. The nested objects come
     * in with their own class loaders. cancelBefore and socStaffs are never read, so an instance
     * rebuilt here holds null for both.
     */
    protected FacilitySetup(Parcel in) {
        id = in.readInt();
        facType = in.readString();
        facName = in.readString();
        bookBy = in.readString();
        memberCharges = in.readInt();
        bookBefore = in.readInt();
        disclaimer = in.readString();
        cancellationPolicy = in.readString();
        createBy = in.readInt();
        minGuarantee = in.readString();
        // The four price fields are floats and must be read with readFloat. Reading one with
        // readInt would reinterpret the same four bytes as an int.
        minGuaranteePrice = in.readFloat();
        memberPrice = in.readFloat();
        guestPrice = in.readFloat();
        guestCharges = in.readFloat();
        minPeople = in.readInt();
        maxPeople = in.readInt();
        postpaid = in.readInt();
        prepaid = in.readInt();
        payOnFacility = in.readInt();
        complementary = in.readInt();
        terms = in.readString();
        description = in.readString();
        deposit = in.readFloat();
        advanceMin = in.readFloat();
        cutoffHr = in.readInt();
        cutoffMin = in.readInt();
        returnPercentage = in.readInt();
        cutoffSecondHr = in.readInt();
        cutoffSecondMin = in.readInt();
        returnPercentageSecond = in.readInt();
        cutoffThirdHr = in.readInt();
        cutoffThirdMin = in.readInt();
        // gst sits between cutoffThirdMin and returnPercentageThird, not at the end. Any
        // reordering has to be done in both this constructor and writeToParcel together.
        gst = in.readFloat();
        returnPercentageThird = in.readInt();
        associatedType = in.readString();
        // readParcelable restores null when writeParcelable was given null, so each nested object
        // may be null here if it was missing when written.
        bbDhm = in.readParcelable(BbDhm.class.getClassLoader());
        abDhm = in.readParcelable(AbDhm.class.getClassLoader());
        cbDhm = in.readParcelable(CbDhm.class.getClassLoader());
        timings = in.readString();
        facilityCharge = in.readParcelable(FacilityCharge.class.getClassLoader());
        // Produces null if documents was null when written; otherwise each element is rebuilt
        // through FacilityDocument.CREATOR.
        documents = in.createTypedArrayList(FacilityDocument.CREATOR);
        coverImage = in.readParcelable(CoverImage.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparceling. FacilityList also passes it to
     * createTypedArrayList to rebuild its list.
     */
    public static final Creator<FacilitySetup> CREATOR = new Creator<FacilitySetup>() {
        @Override
        public FacilitySetup createFromParcel(Parcel in) {
            return new FacilitySetup(in);
        }

        @Override
        public FacilitySetup[] newArray(int size) {
            return new FacilitySetup[size];
        }
    };

    /**
     * Returns the same static CREATOR instance; no new Creator is made per call.
     */
    public static Creator<FacilitySetup> getCREATOR() {
        return CREATOR;
    }
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("fac_type")
    private String facType;
    @Expose
    @SerializedName("fac_name")
    private String facName;
    @Expose
    @SerializedName("book_by")
    private String bookBy;

    public int getId() {
        return id;
    }

    public String getFacType() {
        return facType;
    }

    public String getFacName() {
        return facName;
    }

    public String getBookBy() {
        return bookBy;
    }

    /**
     * Read and written as an int, while memberPrice and guestPrice are floats. Gson's int handling
     * rejects a fractional JSON number for this key instead of rounding it.
     */
    public int getMemberCharges() {
        return memberCharges;
    }

    public int getBookBefore() {
        return bookBefore;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public int getCreateBy() {
        return createBy;
    }

    public String getMinGuarantee() {
        return minGuarantee;
    }

    public float getMinGuaranteePrice() {
        return minGuaranteePrice;
    }

    public float getMemberPrice() {
        return memberPrice;
    }

    public float getGuestPrice() {
        return guestPrice;
    }

    public float getGuestCharges() {
        return guestCharges;
    }

    public int getMinPeople() {
        return minPeople;
    }

    public int getMaxPeople() {
        return maxPeople;
    }

    /**
     * postpaid, prepaid, payOnFacility and complementary are raw ints copied from JSON. This class
     * puts no limit on their values.
     */
    public int getPostpaid() {
        return postpaid;
    }

    public int getPrepaid() {
        return prepaid;
    }

    public int getPayOnFacility() {
        return payOnFacility;
    }

    public int getComplementary() {
        return complementary;
    }

    public String getTerms() {
        return terms;
    }

    public String getDescription() {
        return description;
    }

    public float getDeposit() {
        return deposit;
    }

    public float getAdvanceMin() {
        return advanceMin;
    }

    /**
     * The first of three parallel groups (cutoffHr, cutoffMin, returnPercentage; then the Second
     * and Third variants). Each value is returned exactly as Gson set it; nothing here orders or
     * combines the groups.
     */
    public int getCutoffHr() {
        return cutoffHr;
    }

    public int getCutoffMin() {
        return cutoffMin;
    }

    public int getReturnPercentage() {
        return returnPercentage;
    }

    public int getCutoffSecondHr() {
        return cutoffSecondHr;
    }

    public int getCutoffSecondMin() {
        return cutoffSecondMin;
    }

    public int getReturnPercentageSecond() {
        return returnPercentageSecond;
    }

    public int getCutoffThirdHr() {
        return cutoffThirdHr;
    }

    public int getCutoffThirdMin() {
        return cutoffThirdMin;
    }

    public float getGst() {
        return gst;
    }

    public int getReturnPercentageThird() {
        return returnPercentageThird;
    }

    public String getAssociatedType() {
        return associatedType;
    }

    /**
     * Declared as Object, so Gson fills it with its generic types, such as a map, a list, a
     * Double, a String, a Boolean or null. Callers must check the runtime type before casting.
     */
    public Object getCancelBefore() {
        return cancelBefore;
    }

    public BbDhm getBbDhm() {
        return bbDhm;
    }

    public AbDhm getAbDhm() {
        return abDhm;
    }

    public CbDhm getCbDhm() {
        return cbDhm;
    }

    /**
     * Also a generic Gson value. Like cancelBefore, it is not written to the parcel, so a copy
     * rebuilt from a Parcel returns null.
     */
    public Object getSocStaffs() {
        return socStaffs;
    }

    public void setSocStaffs(Object socStaffs) {
        this.socStaffs = socStaffs;
    }

    public String getTimings() {
        return timings;
    }

    public FacilityCharge getFacilityCharge() {
        return facilityCharge;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object. It is
     * null when the JSON had no documents key or when a null list was parceled.
     */
    public ArrayList<FacilityDocument> getDocuments() {
        return documents;
    }

    public CoverImage getCoverImage() {
        return coverImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFacType(String facType) {
        this.facType = facType;
    }

    public void setFacName(String facName) {
        this.facName = facName;
    }

    public void setBookBy(String bookBy) {
        this.bookBy = bookBy;
    }

    public void setMemberCharges(int memberCharges) {
        this.memberCharges = memberCharges;
    }

    public void setBookBefore(int bookBefore) {
        this.bookBefore = bookBefore;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public void setMinGuarantee(String minGuarantee) {
        this.minGuarantee = minGuarantee;
    }

    public void setMinGuaranteePrice(float minGuaranteePrice) {
        this.minGuaranteePrice = minGuaranteePrice;
    }

    public void setMemberPrice(float memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setGuestPrice(float guestPrice) {
        this.guestPrice = guestPrice;
    }

    public void setGuestCharges(float guestCharges) {
        this.guestCharges = guestCharges;
    }

    public void setMinPeople(int minPeople) {
        this.minPeople = minPeople;
    }

    public void setMaxPeople(int maxPeople) {
        this.maxPeople = maxPeople;
    }

    public void setPostpaid(int postpaid) {
        this.postpaid = postpaid;
    }

    public void setPrepaid(int prepaid) {
        this.prepaid = prepaid;
    }

    public void setPayOnFacility(int payOnFacility) {
        this.payOnFacility = payOnFacility;
    }

    public void setComplementary(int complementary) {
        this.complementary = complementary;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setAdvanceMin(float advanceMin) {
        this.advanceMin = advanceMin;
    }

    public void setCutoffHr(int cutoffHr) {
        this.cutoffHr = cutoffHr;
    }

    public void setCutoffMin(int cutoffMin) {
        this.cutoffMin = cutoffMin;
    }

    public void setReturnPercentage(int returnPercentage) {
        this.returnPercentage = returnPercentage;
    }

    public void setCutoffSecondHr(int cutoffSecondHr) {
        this.cutoffSecondHr = cutoffSecondHr;
    }

    public void setCutoffSecondMin(int cutoffSecondMin) {
        this.cutoffSecondMin = cutoffSecondMin;
    }

    public void setReturnPercentageSecond(int returnPercentageSecond) {
        this.returnPercentageSecond = returnPercentageSecond;
    }

    public void setCutoffThirdHr(int cutoffThirdHr) {
        this.cutoffThirdHr = cutoffThirdHr;
    }

    public void setCutoffThirdMin(int cutoffThirdMin) {
        this.cutoffThirdMin = cutoffThirdMin;
    }

    public void setGst(float gst) {
        this.gst = gst;
    }

    public void setReturnPercentageThird(int returnPercentageThird) {
        this.returnPercentageThird = returnPercentageThird;
    }

    public void setAssociatedType(String associatedType) {
        this.associatedType = associatedType;
    }

    /**
     * Any object is accepted, but writeToParcel skips this field, so the value only lives in this
     * instance.
     */
    public void setCancelBefore(Object cancelBefore) {
        this.cancelBefore = cancelBefore;
    }

    public void setBbDhm(BbDhm bbDhm) {
        this.bbDhm = bbDhm;
    }

    public void setAbDhm(AbDhm abDhm) {
        this.abDhm = abDhm;
    }

    public void setCbDhm(CbDhm cbDhm) {
        this.cbDhm = cbDhm;
    }

    public void setTimings(String timings) {
        this.timings = timings;
    }

    public void setFacilityCharge(FacilityCharge facilityCharge) {
        this.facilityCharge = facilityCharge;
    }

    /**
     * Stores the given reference as is; the list is not copied.
     */
    public void setDocuments(ArrayList<FacilityDocument> documents) {
        this.documents = documents;
    }

    public void setCoverImage(CoverImage coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * These fields follow the methods, but their place in the class has no effect on either the
     * JSON mapping or the parcel order, which writeToParcel alone fixes.
     */
    @Expose
    @SerializedName("member_charges")
    private int memberCharges;
    @Expose
    @SerializedName("book_before")
    private int bookBefore;
    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;
    @Expose
    @SerializedName("cancellation_policy")
    private String cancellationPolicy;
    @Expose
    @SerializedName("create_by")
    private int createBy;
    @Expose
    @SerializedName("min_guarantee")
    private String minGuarantee;
    /**
     * minGuarantee is a String while this companion value is a float. Both are parceled
     * separately, with writeString and writeFloat.
     */
    @Expose
    @SerializedName("min_guarantee_price")
    private float minGuaranteePrice;
    @Expose
    @SerializedName("member_price")
    private float memberPrice;
    @Expose
    @SerializedName("guest_price")
    private float guestPrice;
    @Expose
    @SerializedName("guest_charges")
    private float guestCharges;
    @Expose
    @SerializedName("min_people")
    private int minPeople;
    @Expose
    @SerializedName("max_people")
    private int maxPeople;
    @Expose
    @SerializedName("postpaid")
    private int postpaid;
    @Expose
    @SerializedName("prepaid")
    private int prepaid;
    @Expose
    @SerializedName("pay_on_facility")
    private int payOnFacility;
    @Expose
    @SerializedName("complementary")
    private int complementary;
    @Expose
    @SerializedName("terms")
    private String terms;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("deposit")
    private float deposit;
    @Expose
    @SerializedName("advance_min")
    private float advanceMin;
    @Expose
    @SerializedName("cutoff_hr")
    private int cutoffHr;
    @Expose
    @SerializedName("cutoff_min")
    private int cutoffMin;
    @Expose
    @SerializedName("return_percentage")
    private int returnPercentage;
    @Expose
    @SerializedName("cutoff_second_hr")
    private int cutoffSecondHr;
    @Expose
    @SerializedName("cutoff_second_min")
    private int cutoffSecondMin;
    @Expose
    @SerializedName("return_percentage_second")
    private int returnPercentageSecond;
    @Expose
    @SerializedName("cutoff_third_hr")
    private int cutoffThirdHr;
    @Expose
    @SerializedName("cutoff_third_min")
    private int cutoffThirdMin;
    @Expose
    @SerializedName("gst")
    private float gst;
    @Expose
    @SerializedName("return_percentage_third")
    private int returnPercentageThird;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives here. It is left out of the
     * parcel layout.
     */
    @Expose
    @SerializedName("cancel_before")
    private Object cancelBefore;
    @Expose
    @SerializedName("associated_type")
    private String associatedType;
    @Expose
    @SerializedName("soc_staffs")
    private Object socStaffs;

    @Expose
    @SerializedName("bb_dhm")
    private BbDhm bbDhm;
    @Expose
    @SerializedName("ab_dhm")
    private AbDhm abDhm;
    @Expose
    @SerializedName("cb_dhm")
    private CbDhm cbDhm;
    @Expose
    @SerializedName("timings")
    private String timings;
    @Expose
    @SerializedName("facility_charge")
    private FacilityCharge facilityCharge;

    /**
     * Starts null, and a JSON response without the documents key leaves it null, so callers of
     * getDocuments need a null check.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<FacilityDocument> documents = null;
    @Expose
    @SerializedName("cover_image")
    private CoverImage coverImage;

    /**
     * Returning 0 marks that no file descriptors are inside the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 42 parceled fields in the exact order the Parcel constructor reads them. The
     * nested objects are written with writeParcelable and the same flags, and documents with
     * writeTypedList. Adding a field means adding a write here and a matching read at the same
     * place in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(facType);
        dest.writeString(facName);
        dest.writeString(bookBy);
        dest.writeInt(memberCharges);
        dest.writeInt(bookBefore);
        dest.writeString(disclaimer);
        dest.writeString(cancellationPolicy);
        dest.writeInt(createBy);
        dest.writeString(minGuarantee);
        dest.writeFloat(minGuaranteePrice);
        dest.writeFloat(memberPrice);
        dest.writeFloat(guestPrice);
        dest.writeFloat(guestCharges);
        dest.writeInt(minPeople);
        dest.writeInt(maxPeople);
        dest.writeInt(postpaid);
        dest.writeInt(prepaid);
        dest.writeInt(payOnFacility);
        dest.writeInt(complementary);
        dest.writeString(terms);
        dest.writeString(description);
        dest.writeFloat(deposit);
        dest.writeFloat(advanceMin);
        dest.writeInt(cutoffHr);
        dest.writeInt(cutoffMin);
        dest.writeInt(returnPercentage);
        dest.writeInt(cutoffSecondHr);
        dest.writeInt(cutoffSecondMin);
        dest.writeInt(returnPercentageSecond);
        dest.writeInt(cutoffThirdHr);
        dest.writeInt(cutoffThirdMin);
        // gst is written with writeFloat in this exact slot, matching the readFloat that follows
        // the cutoffThirdMin read in the constructor.
        dest.writeFloat(gst);
        dest.writeInt(returnPercentageThird);
        dest.writeString(associatedType);
        // writeParcelable also accepts null, and readParcelable turns that back into null, so a
        // missing nested object survives a round trip.
        dest.writeParcelable(bbDhm, flags);
        dest.writeParcelable(abDhm, flags);
        dest.writeParcelable(cbDhm, flags);
        dest.writeString(timings);
        dest.writeParcelable(facilityCharge, flags);
        // writeTypedList writes a null marker for a null list, which createTypedArrayList in the
        // constructor turns back into null.
        dest.writeTypedList(documents);
        dest.writeParcelable(coverImage, flags);
    }
}
