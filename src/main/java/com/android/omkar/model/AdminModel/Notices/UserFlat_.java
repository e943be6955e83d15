/*
 * Holds a user's flat record: flat and block, residence type, ownership, intercom number,
 * landline, a lives-here value, and a nested SocietyFlat. Gson builds the nested SocietyFlat from
 * the society_flat JSON object along with the rest. When the object is parcelled, the plain fields
 * go first in a fixed order and the nested object goes last. The nested object's own writeToParcel
 * and CREATOR handle its fields.
 */
package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFlat_ implements Parcelable {

    public static final Creator<UserFlat_> CREATOR = new Creator<UserFlat_>() {
        @Override
        public UserFlat_ createFromParcel(Parcel in) {
            return new UserFlat_(in);
        }

        @Override
        public UserFlat_[] newArray(int size) {
            return new UserFlat_[size];
        }
    };
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("flat")
    private String flat;
    @Expose
    @SerializedName("block")
    private String block;
    @Expose
    @SerializedName("residence_type")
    private String residenceType;
    @Expose
    @SerializedName("ownership")
    private String ownership;
    /**
     * An int, so a missing key reads as 0, and an intercom number with leading zeros loses them.
     */
    @Expose
    @SerializedName("intercom")
    private int intercom;
    @Expose
    @SerializedName("landline")
    private String landline;
    @Expose
    @SerializedName("lives_here")
    private String livesHere;
    /**
     * Gson deserializes the nested society_flat JSON object into a SocietyFlat, and JSON null
     * leaves this field null.
     */
    @Expose
    @SerializedName("society_flat")
    private SocietyFlat societyFlat;

    /**
     * Reads the eight plain values in write order, with intercom as the only int after id. The
     * nested object is read last because it takes up the rest of this object's data in the Parcel.
     */
    protected UserFlat_(Parcel in) {
        id = in.readInt();
        flat = in.readString();
        block = in.readString();
        residenceType = in.readString();
        ownership = in.readString();
        intercom = in.readInt();
        landline = in.readString();
        livesHere = in.readString();
        // readParcelable reads the class name written ahead of the nested object and uses the
        // SocietyFlat class loader to find its CREATOR. If a null marker was written, it returns
        // null.
        societyFlat = in.readParcelable(SocietyFlat.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBlock() {
        return block;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public int getIntercom() {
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

    public SocietyFlat getSocietyFlat() {
        return societyFlat;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntercom(int intercom) {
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

    public void setSocietyFlat(SocietyFlat societyFlat) {
        this.societyFlat = societyFlat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(flat);
        dest.writeString(block);
        dest.writeString(residenceType);
        dest.writeString(ownership);
        dest.writeInt(intercom);
        dest.writeString(landline);
        dest.writeString(livesHere);
        // writeParcelable writes the class name and then calls SocietyFlat.writeToParcel with the
        // same flags. A null societyFlat writes only a null marker, which the constructor turns
        // back into null.
        dest.writeParcelable(societyFlat, flags);
    }
}
