/*
 * Models one flat record that Gson reads from JSON under snake_case keys and that Android
 * components pass to each other as a Parcelable. Gson fills the fields by name. writeToParcel
 * flattens them in a fixed order, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.android.omkar.model.usermodel.myGroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFlat implements Parcelable {
    /**
     * The Parcelable framework looks up this static CREATOR to rebuild single instances and typed
     * arrays; newArray returns an array of null slots for the framework to fill.
     */
    public static final Parcelable.Creator<UserFlat> CREATOR = new Parcelable.Creator<UserFlat>() {
        @Override
        public UserFlat createFromParcel(Parcel in) {
            return new UserFlat(in);
        }

        @Override
        public UserFlat[] newArray(int size) {
            return new UserFlat[size];
        }
    };

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("flat")
    @Expose
    private String flat;
    @SerializedName("block")
    @Expose
    private String block;
    @SerializedName("residence_type")
    @Expose
    private String residenceType;
    @SerializedName("ownership")
    @Expose
    private String ownership;
    /**
     * intercom is numeric while landline is a String; when either numeric key is missing from the
     * JSON, intercom and id stay at 0.
     */
    @SerializedName("intercom")
    @Expose
    private int intercom;
    @SerializedName("landline")
    @Expose
    private String landline;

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

    public String getOwnership() {
        return ownership;
    }

    public String getResidenceType() {
        return residenceType;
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

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    /**
     * The write order id, flat, block, residenceType, ownership, intercom, landline must match the
     * reads in the constructor below; a new field has to go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(flat);
        dest.writeString(block);
        dest.writeString(residenceType);
        dest.writeString(ownership);
        dest.writeInt(intercom);
        dest.writeString(landline);
    }

    private UserFlat(Parcel in) {
        id = in.readInt();
        flat = in.readString();
        block = in.readString();
        residenceType = in.readString();
        ownership = in.readString();
        intercom = in.readInt();
        landline = in.readString();
    }
}
