/*
 * Holds one record that Gson fills from JSON keys and that Android passes between components as a
 * Parcelable. The Parcel constructor and writeToParcel handle six fields, ints and strings, in one
 * fixed order. BuildingNumber is not written, so a copy rebuilt from a Parcel has it null.
 */
package com.android.omkar.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFlat implements Parcelable {

    /**
     * Primitive ints stay 0 when the JSON key is missing or null, since Gson leaves primitives at
     * their default in that case.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("id_user")
    private int idUser;
    @Expose
    @SerializedName("society_id")
    private int societyId;
    @Expose
    @SerializedName("flat")
    private String flat;
    @Expose
    @SerializedName("block")
    private String block;
    @Expose
    @SerializedName("society_flat_id")
    private int societyFlatId;
    /**
     * Typed Object, so Gson keeps the raw JSON value: a Double for a number, a String for text,
     * null for JSON null.
     */
    @Expose
    @SerializedName("building_number")
    private Object buildingNumber;

    /**
     * Reads back in the write order id, idUser, societyId, flat, block, societyFlatId; a skipped
     * or swapped read would misassign every field after it.
     */
    protected UserFlat(Parcel in) {
        id = in.readInt();
        idUser = in.readInt();
        societyId = in.readInt();
        flat = in.readString();
        block = in.readString();
        societyFlatId = in.readInt();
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

    public int getSocietyId() {
        return societyId;
    }

    public void setSocietyId(int societyId) {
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

    public int getSocietyFlatId() {
        return societyFlatId;
    }

    public void setSocietyFlatId(int societyFlatId) {
        this.societyFlatId = societyFlatId;
    }

    public Object getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(Object buildingNumber) {
        this.buildingNumber = buildingNumber;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings may be null here, because writeString and readString carry null through the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idUser);
        dest.writeInt(societyId);
        dest.writeString(flat);
        dest.writeString(block);
        dest.writeInt(societyFlatId);
    }
}
