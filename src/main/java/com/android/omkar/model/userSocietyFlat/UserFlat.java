/*
 * Parcelable model of one flat belonging to a user. It combines the flat's own fields with four
 * nested objects: Society, UserSociety, SocietyFlat and Address. Gson fills it from JSON by key,
 * and writeToParcel plus the Parcel constructor copy it so it can be handed on through an Intent
 * or Bundle. The Parcel layout is eleven plain fields followed by the four nested objects. Each
 * nested object is written with writeParcelable and read back with readParcelable using its own
 * type's class loader.
 */
package com.android.omkar.model.userSocietyFlat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFlat implements Parcelable {

    /**
     * id and idUser are primitive ints, so missing keys parse to 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("id_user")
    private int idUser;
    @Expose
    @SerializedName("residence_type")
    private String residenceType;
    /**
     * society_id is a String here, unlike the int societyId of SocietyFlat in this package.
     * Comparing the two needs a parse such as Integer.parseInt.
     */
    @Expose
    @SerializedName("society_id")
    private String societyId;
    @Expose
    @SerializedName("flat")
    private String flat;
    @Expose
    @SerializedName("block")
    private String block;
    @Expose
    @SerializedName("building_number")
    private String buildingNumber;
    @Expose
    @SerializedName("ownership")
    private String ownership;
    @Expose
    @SerializedName("intercom")
    private String intercom;
    @Expose
    @SerializedName("landline")
    private String landline;
    @Expose
    @SerializedName("address_id")
    private String addressId;
    /**
     * Society and Address resolve to types of this package, not the userSocieties model. They must
     * be Parcelable for the writeParcelable calls below to compile.
     */
    @Expose
    @SerializedName("society")
    private Society society;
    /**
     * Carries only the membership status string, through this package's UserSociety.
     */
    @Expose
    @SerializedName("user_society")
    private UserSociety userSociety;
    @Expose
    @SerializedName("society_flat")
    private SocietyFlat societyFlat;
    @Expose
    @SerializedName("address")
    private Address address;


    /**
     * This constructor is public, unlike those of Country, SocietyFlat and UserSociety, but it
     * must still be fed a Parcel produced by writeToParcel. That Parcel holds two ints, nine
     * strings, then four nested parcelables, read in exactly that order. Any change to the field
     * list has to be made here and in writeToParcel at the same position.
     */
    public UserFlat(Parcel in) {
        id = in.readInt();
        idUser = in.readInt();
        residenceType = in.readString();
        societyId = in.readString();
        flat = in.readString();
        block = in.readString();
        buildingNumber = in.readString();
        ownership = in.readString();
        intercom = in.readString();
        landline = in.readString();
        addressId = in.readString();
        // A null written on the other side comes back as null here, so any of these four nested
        // objects may be null after unparcelling.
        society = in.readParcelable(Society.class.getClassLoader());
        userSociety = in.readParcelable(UserSociety.class.getClassLoader());
        societyFlat = in.readParcelable(SocietyFlat.class.getClassLoader());
        address = in.readParcelable(Address.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public String getSocietyId() {
        return societyId;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public Object getIntercom() {
        return intercom;
    }

    public void setIntercom(String intercom) {
        this.intercom = intercom;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public Society getSociety() {
        return society;
    }

    public void setSociety(Society society) {
        this.society = society;
    }

    public UserSociety getUserSociety() {
        return userSociety;
    }

    public void setUserSociety(UserSociety userSociety) {
        this.userSociety = userSociety;
    }

    public SocietyFlat getSocietyFlat() {
        return societyFlat;
    }

    public void setSocietyFlat(SocietyFlat societyFlat) {
        this.societyFlat = societyFlat;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Writes in the order the Parcel constructor reads. flags is passed on to the nested objects
     * so they see the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idUser);
        dest.writeString(residenceType);
        dest.writeString(societyId);
        dest.writeString(flat);
        dest.writeString(block);
        dest.writeString(buildingNumber);
        dest.writeString(ownership);
        dest.writeString(intercom);
        dest.writeString(landline);
        dest.writeString(addressId);
        // writeParcelable stores the runtime class name before the content, which is how
        // readParcelable knows which class to rebuild.
        dest.writeParcelable(society, flags);
        dest.writeParcelable(userSociety, flags);
        dest.writeParcelable(societyFlat, flags);
        dest.writeParcelable(address, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild a UserFlat from a Parcel and allocate typed arrays; newArray(3),
     * for example, yields three null slots.
     */
    public static final Creator<UserFlat> CREATOR = new Creator<UserFlat>() {
        @Override
        public UserFlat createFromParcel(Parcel in) {
            return new UserFlat(in);
        }

        @Override
        public UserFlat[] newArray(int size) {
            return new UserFlat[size];
        }
    };
}
