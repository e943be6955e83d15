/*
 * Holds a user's general details bound from JSON by Gson and carries them between Android
 * components as a Parcelable. The getters and setters pass values through unchanged. writeToParcel
 * and the Parcel constructor mirror each other field for field, in declaration order, and CREATOR
 * is the entry point Android uses to call that constructor.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralDetailData implements Parcelable {

    /**
     * pets and vehicle are ints, not booleans or lists, and are copied through unchanged; a
     * missing or null JSON key leaves them at 0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("pets")
    private int pets;
    @Expose
    @SerializedName("id_user")
    private int id_user;
    /**
     * The four contact strings are stored without validation, and keeping phone values as strings
     * preserves leading zeros or plus signs that a number type would drop.
     */
    @Expose
    @SerializedName("doc_name")
    private String doc_name;
    @Expose
    @SerializedName("doc_phone")
    private String doc_phone;
    @Expose
    @SerializedName("emergency_contact_person")
    private String emergency_contact_person;
    @Expose
    @SerializedName("ecp_phone")
    private String ecp_phone;
    @Expose
    @SerializedName("vehicle")
    private int vehicle;
    @Expose
    @SerializedName("veh_reg_number")
    private String veh_reg_number;


    /**
     * The read sequence is int, int, int, four strings, int, string, matching writeToParcel; a
     * Parcel has no field names, so one misplaced read shifts every later value.
     */
    protected GeneralDetailData(Parcel in) {
        id = in.readInt();
        pets = in.readInt();
        id_user = in.readInt();
        doc_name = in.readString();
        doc_phone = in.readString();
        emergency_contact_person = in.readString();
        ecp_phone = in.readString();
        vehicle = in.readInt();
        veh_reg_number = in.readString();
    }

    /**
     * Android reads this public static CREATOR field by reflection when unparcelling a
     * GeneralDetailData or a typed array of them.
     */
    public static final Creator<GeneralDetailData> CREATOR = new Creator<GeneralDetailData>() {
        @Override
        public GeneralDetailData createFromParcel(Parcel in) {
            return new GeneralDetailData(in);
        }

        @Override
        public GeneralDetailData[] newArray(int size) {
            return new GeneralDetailData[size];
        }
    };

    public String getDoc_name() {
        return doc_name;
    }

    public String getDoc_phone() {
        return doc_phone;
    }

    public String getEcp_phone() {
        return ecp_phone;
    }

    public String getEmergency_contact_person() {
        return emergency_contact_person;
    }

    public int getId() {
        return id;
    }

    public int getId_user() {
        return id_user;
    }

    public int getPets() {
        return pets;
    }

    public String getVeh_reg_number() {
        return veh_reg_number;
    }

    public int getVehicle() {
        return vehicle;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public void setDoc_phone(String doc_phone) {
        this.doc_phone = doc_phone;
    }

    public void setEcp_phone(String ecp_phone) {
        this.ecp_phone = ecp_phone;
    }

    public void setEmergency_contact_person(String emergency_contact_person) {
        this.emergency_contact_person = emergency_contact_person;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public void setPets(int pets) {
        this.pets = pets;
    }

    public void setVeh_reg_number(String veh_reg_number) {
        this.veh_reg_number = veh_reg_number;
    }

    public void setVehicle(int vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not needed here because only ints and Strings are written, and null Strings survive
     * the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(pets);
        dest.writeInt(id_user);
        dest.writeString(doc_name);
        dest.writeString(doc_phone);
        dest.writeString(emergency_contact_person);
        dest.writeString(ecp_phone);
        dest.writeInt(vehicle);
        dest.writeString(veh_reg_number);
    }
}
