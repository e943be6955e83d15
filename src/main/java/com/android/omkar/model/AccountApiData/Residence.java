/*
 * Binds a residence record from JSON, including four nested objects, and ships the whole tree
 * through a Parcel. writeToParcel writes eleven scalar fields, then each nested object with
 * writeParcelable; the Parcel constructor reads them back in the same order, giving each nested
 * read its own class's loader. Getters and setters read and replace fields, including whole nested
 * objects, with no copying or checks. A change to the field list has to be made in both parcel
 * methods at the same position.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Residence implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("id_user")
    private int idUser;
    /**
     * residenceType, ownership and livesHere keep the raw JSON strings and are not mapped to enums
     * or booleans here.
     */
    @Expose
    @SerializedName("residence_type")
    private String residenceType;
    @Expose
    @SerializedName("society_id")
    private int societyId;
    @Expose
    @SerializedName("flat")
    private String flat;
    @Expose
    @SerializedName("block")
    private String block;
    /**
     * Typed as Object so Gson takes whatever JSON appears: a string stays a String, a number
     * becomes a Double (12 arrives as 12.0), and null stays null. It is not part of the parcel
     * layout, so a Residence rebuilt from a Parcel has it null.
     */
    @Expose
    @SerializedName("building_number")
    private Object buildingNumber;
    @Expose
    @SerializedName("ownership")
    private String ownership;
    @Expose
    @SerializedName("landline")
    private String landline;
    @Expose
    @SerializedName("address_id")
    private int addressId;
    @Expose
    @SerializedName("lives_here")
    private String livesHere;
    @Expose
    @SerializedName("intercom")
    private String intercom;
    /**
     * Each nested field maps a whole JSON sub-object, and the "address" key fills addressChild; an
     * absent key leaves the field null, which writeParcelable and readParcelable carry through as
     * null.
     */
    @Expose
    @SerializedName("address")
    private AddressChild addressChild;
    @Expose
    @SerializedName("society")
    private Society society;
    @Expose
    @SerializedName("user_society")
    private UserSociety userSociety;
    @Expose
    @SerializedName("society_flat")
    private SocietyFlat societyFlat;

    /**
     * Scalars come first and nested objects last, as writeToParcel writes them; each
     * readParcelable needs a class loader to resolve the class name stored with the nested object.
     */
    protected Residence(Parcel in) {
        id = in.readInt();
        idUser = in.readInt();
        residenceType = in.readString();
        societyId = in.readInt();
        flat = in.readString();
        block = in.readString();
        ownership = in.readString();
        landline = in.readString();
        addressId = in.readInt();
        livesHere = in.readString();
        intercom = in.readString();
        addressChild = in.readParcelable(AddressChild.class.getClassLoader());
        society = in.readParcelable(Society.class.getClassLoader());
        userSociety = in.readParcelable(UserSociety.class.getClassLoader());
        societyFlat = in.readParcelable(SocietyFlat.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR by reflection to unparcel a Residence or build a
     * typed array of them.
     */
    public static final Creator<Residence> CREATOR = new Creator<Residence>() {
        @Override
        public Residence createFromParcel(Parcel in) {
            return new Residence(in);
        }

        @Override
        public Residence[] newArray(int size) {
            return new Residence[size];
        }
    };

    public AddressChild getAddressChild() {
        return addressChild;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getBlock() {
        return block;
    }

    public Object getBuildingNumber() {
        return buildingNumber;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public int getIdUser() {
        return idUser;
    }

    public String getIntercom() {
        return intercom;
    }

    public String getLandline() {
        return landline;
    }

    public String getLivesHere() {
        return livesHere;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public Society getSociety() {
        return society;
    }

    public SocietyFlat getSocietyFlat() {
        return societyFlat;
    }

    public int getSocietyId() {
        return societyId;
    }

    public UserSociety getUserSociety() {
        return userSociety;
    }

    public void setAddressChild(AddressChild addressChild) {
        this.addressChild = addressChild;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBuildingNumber(Object buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public void setIntercom(String intercom) {
        this.intercom = intercom;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setLivesHere(String livesHere) {
        this.livesHere = livesHere;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public void setSociety(Society society) {
        this.society = society;
    }

    public void setSocietyFlat(SocietyFlat societyFlat) {
        this.societyFlat = societyFlat;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public void setUserSociety(UserSociety userSociety) {
        this.userSociety = userSociety;
    }

    /**
     * Returns 0 and describes only this object's own fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The same flags value is forwarded to each nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idUser);
        dest.writeString(residenceType);
        dest.writeInt(societyId);
        dest.writeString(flat);
        dest.writeString(block);
        dest.writeString(ownership);
        dest.writeString(landline);
        dest.writeInt(addressId);
        dest.writeString(livesHere);
        dest.writeString(intercom);
        // writeParcelable stores the nested object's class name before its contents; reordering
        // these four calls breaks reading unless the constructor's readParcelable calls are
        // reordered the same way.
        dest.writeParcelable(addressChild, flags);
        dest.writeParcelable(society, flags);
        dest.writeParcelable(userSociety, flags);
        dest.writeParcelable(societyFlat, flags);
    }
}
