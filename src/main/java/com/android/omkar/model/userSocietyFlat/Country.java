/*
 * Describes a country record from JSON and lets it travel between Android components as a
 * Parcelable. Gson fills the fields by key. writeToParcel and the Parcel constructor move the same
 * six fields in the same order, and CREATOR is how the framework rebuilds an instance. The only
 * declared constructor is protected and reads from a Parcel.
 */
package com.android.omkar.model.userSocietyFlat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable {
    /**
     * A primitive int, so a missing or null id in JSON leaves 0 rather than null. numcode below
     * behaves the same way.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("iso_name")
    private String isoName;
    @Expose
    @SerializedName("iso")
    private String iso;
    @Expose
    @SerializedName("iso3")
    private String iso3;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("numcode")
    private int numcode;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: an int, four strings, then
     * an int. Reordering or adding a field on only one side makes every later read take the wrong
     * bytes.
     */
    protected Country(Parcel in) {
        id = in.readInt();
        isoName = in.readString();
        iso = in.readString();
        iso3 = in.readString();
        name = in.readString();
        numcode = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsoName() {
        return isoName;
    }

    public void setIsoName(String isoName) {
        this.isoName = isoName;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getIso3() {
        return iso3;
    }

    public void setIso3(String iso3) {
        this.iso3 = iso3;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumcode() {
        return numcode;
    }

    public void setNumcode(int numcode) {
        this.numcode = numcode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(isoName);
        dest.writeString(iso);
        dest.writeString(iso3);
        dest.writeString(name);
        dest.writeInt(numcode);

    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The framework looks up this field by name when unparcelling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
