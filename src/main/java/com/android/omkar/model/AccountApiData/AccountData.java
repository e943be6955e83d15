/*
 * Holds one account record read from JSON and lets it travel between Android components as a
 * Parcel. Gson fills each field from the key named in its @SerializedName. writeToParcel and the
 * Parcel constructor are a matched pair: writeToParcel writes the scalar fields first, then the
 * nested parcelables and typed lists, in a fixed sequence, and the constructor reads them back in
 * that same sequence. CREATOR calls the constructor whenever Android rebuilds an object. The
 * getters and setters hand the stored references in and out directly, so lists and nested objects
 * are shared with callers.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The only constructor takes a Parcel, so Gson cannot call a no-argument constructor and allocates
 * instances without running one. A key missing from the JSON therefore leaves its field at the
 * Java default: null for strings, objects and lists, 0 for numbers and false for booleans.
 */
public class AccountData implements Parcelable{

    @Expose
    @SerializedName("spree_api_key")
    private String spreeApiKey;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * The id is a primitive int, so an id that is missing from the JSON reads as 0. Callers cannot
     * tell an absent id from an id of 0; the other int fields behave the same way.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("number_verified")
    private int numberVerified;
    @Expose
    @SerializedName("latitude")
    private float latitude;
    @Expose
    @SerializedName("longitude")
    private float longitude;
    @Expose
    @SerializedName("zomatotoken")
    private String zomatotoken;
    @Expose
    @SerializedName("olatoken")
    private String olatoken;
    @Expose
    @SerializedName("residences")
    private ArrayList<Residence> residences = null;
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("country_code_name")
    private String countryCodeName;
    /**
     * The orders field is neither written by writeToParcel nor read by the Parcel constructor. An
     * AccountData rebuilt from a Parcel has orders null even when the original held a list.
     */
    @Expose
    @SerializedName("orders")
    private ArrayList<Object> orders = null;
    /**
     * The JSON key is_approve fills the field isApprove, whose accessors are isApprove() and
     * setApprove(); the accessor names do not match the field name exactly.
     */
    @Expose
    @SerializedName("is_approve")
    private boolean isApprove;
    @Expose
    @SerializedName("club_membership")
    private boolean club_membership;
    @Expose
    @SerializedName("avatar")
    private Avatar avatar;
    @Expose
    @SerializedName("super_society")
    private SuperSociety superSociety;
    @Expose
    @SerializedName("society")
    private Society_Main society;
    @Expose
    @SerializedName("user_flat")
    private UserFlat userFlat;
    @Expose
    @SerializedName("family")
    private ArrayList<FamilyData> family = null;
    @Expose
    @SerializedName("general_details")
    private ArrayList<GeneralDetailData> generalDetails = null;
    @Expose
    @SerializedName("servants")
    private ArrayList<ServantData> servants = null;
    @Expose
    @SerializedName("is_primary")
    private int isPrimary;
    @Expose
    @SerializedName("project_type")
    private String projectType;
    @Expose
    @SerializedName("ownership")
    private String ownership;
    @Expose
    @SerializedName("display_view")
    private String displayView;
    @Expose
    @SerializedName("selected_user_society")
    private int selectedUserSociety;
    @Expose
    @SerializedName("user_staff_id")
    private int userStaffId;
    @Expose
    @SerializedName("addresses")
    private ArrayList<AddressMain> addresses = null;
    @Expose
    @SerializedName("user_agent_status")
    private int userAgentStatus;
    @Expose
    @SerializedName("society_splash_screen")
    private String societySplashScreen;
    @Expose
    @SerializedName("active_gateway")
    private String activeGateway;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names or
     * tags, so adding, removing or reordering one read without the matching write shifts every
     * later value, for example reading an int where a string was written. Strings and typed lists
     * that were written as null come back as null.
     */
    protected AccountData(Parcel in) {
        id = in.readInt();
        email = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        mobile = in.readString();
        spreeApiKey = in.readString();
        numberVerified = in.readInt();
        latitude = in.readFloat();
        longitude = in.readFloat();
        zomatotoken = in.readString();
        olatoken = in.readString();
        countryCode = in.readString();
        countryCodeName = in.readString();
        code = in.readInt();
        // Each boolean travels as one byte: true is written as 1, and any nonzero byte reads back
        // as true. For example, isApprove true is written as 1 and read back as true.
        isApprove = in.readByte() != 0;
        club_membership = in.readByte() != 0;
        isPrimary = in.readInt();
        projectType = in.readString();
        ownership = in.readString();
        displayView = in.readString();
        selectedUserSociety = in.readInt();
        userStaffId = in.readInt();
        userAgentStatus = in.readInt();
        societySplashScreen = in.readString();
        activeGateway = in.readString();
        // Nested objects are read only after every scalar field. They must keep the order avatar,
        // residences, society, superSociety, userFlat, family, generalDetails, servants,
        // addresses, which matches the writes. Each readParcelable call uses the nested type's own
        // class loader to locate its CREATOR.
        avatar = in.readParcelable(Avatar.class.getClassLoader());
        // createTypedArrayList rebuilds each entry through Residence.CREATOR and returns null when
        // the writer stored a null list, so residences may be null after unparceling.
        residences = in.createTypedArrayList(Residence.CREATOR);
        society = in.readParcelable(Society_Main.class.getClassLoader());
        superSociety = in.readParcelable(SuperSociety.class.getClassLoader());
        userFlat = in.readParcelable(UserFlat.class.getClassLoader());
        family = in.createTypedArrayList(FamilyData.CREATOR);
        generalDetails = in.createTypedArrayList(GeneralDetailData.CREATOR);
        servants = in.createTypedArrayList(ServantData.CREATOR);
        addresses = in.createTypedArrayList(AddressMain.CREATOR);
    }

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getSpreeApiKey() {
        return spreeApiKey;
    }

    public void setSpreeApiKey(String spreeApiKey) {
        this.spreeApiKey = spreeApiKey;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getDisplayView() {
        return displayView;
    }

    public void setDisplayView(String displayView) {
        this.displayView = displayView;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public int getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(int isPrimary) {
        this.isPrimary = isPrimary;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumberVerified() {
        return numberVerified;
    }

    public void setNumberVerified(int numberVerified) {
        this.numberVerified = numberVerified;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getZomatotoken() {
        return zomatotoken;
    }

    public void setZomatotoken(String zomatotoken) {
        this.zomatotoken = zomatotoken;
    }

    public String getOlatoken() {
        return olatoken;
    }

    public void setOlatoken(String olatoken) {
        this.olatoken = olatoken;
    }

    /**
     * Returns the stored list itself rather than a copy. Any change the caller makes shows up in
     * this object and in any parcel written from it later.
     */
    public ArrayList<Residence> getResidences() {
        return residences;
    }

    public void setResidences(ArrayList<Residence> residences) {
        this.residences = residences;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCodeName() {
        return countryCodeName;
    }

    public void setCountryCodeName(String countryCodeName) {
        this.countryCodeName = countryCodeName;
    }

    public ArrayList<Object> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<Object> orders) {
        this.orders = orders;
    }

    public boolean isApprove() {
        return isApprove;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public boolean isClubMembership() {
        return club_membership;
    }

    public void setClubMembership(boolean club_membership) {
        this.club_membership = club_membership;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public SuperSociety getSuperSociety() {
        return superSociety;
    }

    public void setSuperSociety(SuperSociety superSociety) {
        this.superSociety = superSociety;
    }

    public Society_Main getSociety() {
        return society;
    }

    public void setSociety(Society_Main society) {
        this.society = society;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    public ArrayList<FamilyData> getFamily() {
        return family;
    }

    public void setFamily(ArrayList<FamilyData> family) {
        this.family = family;
    }

    public ArrayList<GeneralDetailData> getGeneralDetails() {
        return generalDetails;
    }

    public void setGeneralDetails(ArrayList<GeneralDetailData> generalDetails) {
        this.generalDetails = generalDetails;
    }

    public ArrayList<ServantData> getServants() {
        return servants;
    }

    public void setServants(ArrayList<ServantData> servants) {
        this.servants = servants;
    }

    public int getSelectedUserSociety() {
        return selectedUserSociety;
    }

    public void setSelectedUserSociety(int selectedUserSociety) {
        this.selectedUserSociety = selectedUserSociety;
    }

    public int getUserStaffId() {
        return userStaffId;
    }

    public void setUserStaffId(int userStaffId) {
        this.userStaffId = userStaffId;
    }

    public ArrayList<AddressMain> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<AddressMain> addresses) {
        this.addresses = addresses;
    }

    public int getUserAgentStatus() {
        return userAgentStatus;
    }

    public void setUserAgentStatus(int userAgentStatus) {
        this.userAgentStatus = userAgentStatus;
    }

    public String getSocietySplashScreen() {
        return societySplashScreen;
    }

    public void setSocietySplashScreen(String societySplashScreen) {
        this.societySplashScreen = societySplashScreen;
    }


    public String getActiveGateway() {
        return activeGateway;
    }

    public void setActiveGateway(String activeGateway) {
        this.activeGateway = activeGateway;
    }


    /**
     * Writes in the same order the Parcel constructor reads: scalars first, then nested objects
     * and lists. The flags value is passed on to each nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(email);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(mobile);
        dest.writeString(spreeApiKey);
        dest.writeInt(numberVerified);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeString(zomatotoken);
        dest.writeString(olatoken);
        dest.writeString(countryCode);
        dest.writeString(countryCodeName);
        dest.writeInt(code);
        // Encodes true as byte 1 and false as byte 0; the constructor's != 0 test reverses this.
        dest.writeByte((byte) (isApprove ? 1 : 0));
        dest.writeByte((byte) (club_membership ? 1 : 0));
        dest.writeInt(isPrimary);
        dest.writeString(projectType);
        dest.writeString(ownership);
        dest.writeString(displayView);
        dest.writeInt(selectedUserSociety);
        dest.writeInt(userStaffId);
        dest.writeInt(userAgentStatus);
        dest.writeString(societySplashScreen);
        dest.writeString(activeGateway);
        // writeParcelable records the object's class name before its contents so that
        // readParcelable can find the matching CREATOR. A null nested object is written as a null
        // marker and is read back as null.
        dest.writeParcelable(avatar, flags);
        // writeTypedList writes the list size, or -1 for a null list, and then each element
        // through that element's own writeToParcel; createTypedArrayList in the constructor
        // reverses this.
        dest.writeTypedList(residences);
        dest.writeParcelable(society, flags);
        dest.writeParcelable(superSociety, flags);
        dest.writeParcelable(userFlat, flags);
        dest.writeTypedList(family);
        dest.writeTypedList(generalDetails);
        dest.writeTypedList(servants);
        dest.writeTypedList(addresses);
    }

    /**
     * Android calls createFromParcel to rebuild an AccountData from a Parcel. It calls newArray
     * when it needs a typed array to hold several of them, for example when reading a Parcelable
     * array.
     */
    public static final Creator<AccountData> CREATOR = new Creator<AccountData>() {
        @Override
        public AccountData createFromParcel(Parcel in) {
            return new AccountData(in);
        }

        @Override
        public AccountData[] newArray(int size) {
            return new AccountData[size];
        }
    };
}
