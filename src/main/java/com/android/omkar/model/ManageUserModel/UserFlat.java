/*
 * Holds a user's flat details read by Gson and passes them between Android components as a
 * Parcelable. Only seven of the nine fields go into the Parcel: the id, behind a presence byte,
 * and then six strings in a fixed order that the Parcel constructor reads back in the same order.
 * intercom and societyFlat are not written, so an instance rebuilt from a Parcel has both set to
 * null.
 */
package com.android.omkar.model.ManageUserModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFlat implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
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
    @Expose
    @SerializedName("landline")
    private String landline;
    /**
     * Typed Object, so Gson may give a String, a Double or null here, depending on the JSON.
     */
    @Expose
    @SerializedName("intercom")
    private Object intercom;
    @Expose
    @SerializedName("society_flat")
    private SocietyFlat societyFlat;
    @Expose
    @SerializedName("lives_here")
    private String livesHere;

    /**
     * Reads the presence byte first: 0 means the id was null and no int follows, and any other
     * value means an int follows. For example, an id of 42 arrives as byte 1 and then 42. The six
     * strings come next, in write order.
     */
    protected UserFlat(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        flat = in.readString();
        block = in.readString();
        residenceType = in.readString();
        ownership = in.readString();
        landline = in.readString();
        livesHere = in.readString();
    }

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

    public Integer getId() {
        return id;
    }

    public Object getIntercom() {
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntercom(Object intercom) {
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

    /**
     * A null id cannot go through writeInt, because unboxing null throws NullPointerException. So
     * a lone byte 0 is written for null, and a byte 1 is written before a present value. The flags
     * argument goes unused because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(id);
        }
        parcel.writeString(flat);
        parcel.writeString(block);
        parcel.writeString(residenceType);
        parcel.writeString(ownership);
        parcel.writeString(landline);
        parcel.writeString(livesHere);
    }
}
