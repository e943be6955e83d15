/*
 * Holds a user's flat assignment bound from JSON by Gson and moves it between Android components
 * as a Parcelable. The Parcel constructor reads the six parcelled fields in the order
 * writeToParcel writes them, and CREATOR is how Android calls that constructor. The getters and
 * setters pass values through with no checks.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFlat implements Parcelable {

    /**
     * The four ids are primitive ints, so a JSON object without the key or with null leaves them
     * at 0.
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
    /**
     * Typed as Object, so Gson makes a String from a JSON string and a Double from a number (7
     * becomes 7.0). It is not written to or read from the Parcel, so an unparcelled UserFlat has
     * it null.
     */
    @Expose
    @SerializedName("building_number")
    private Object buildingNumber;
    @Expose
    @SerializedName("society_flat_id")
    private int societyFlatId;


    /**
     * Reads int, int, int, string, string, int, the same sequence writeToParcel writes; reordering
     * either side shifts the values into the wrong fields.
     */
    protected UserFlat(Parcel in) {
        id = in.readInt();
        idUser = in.readInt();
        societyId = in.readInt();
        flat = in.readString();
        block = in.readString();
        societyFlatId = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by reflection when recreating UserFlat
     * objects or arrays from a Parcel.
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

    public int getSocietyFlatId() {
        return societyFlatId;
    }

    public int getSocietyId() {
        return societyId;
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

    public void setSocietyFlatId(int societyFlatId) {
        this.societyFlatId = societyFlatId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only ints and Strings are written, so flags has nothing to affect, and null Strings come
     * back as null.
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
