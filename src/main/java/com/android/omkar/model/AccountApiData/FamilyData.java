/*
 * Holds one family member's details bound from JSON by Gson, where each @SerializedName gives the
 * JSON key for its field, and lets the record pass between Android components as a Parcelable. The
 * getters and setters read and replace fields with no checks. CREATOR rebuilds an instance through
 * the Parcel constructor, which must read the two ints and then the seven strings in exactly the
 * order writeToParcel writes them.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FamilyData implements Parcelable {

    /**
     * Both ids are primitive ints, so a JSON object that omits the key or gives null leaves the
     * value at 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("id_user")
    private int id_user;
    /**
     * The seven text fields keep the JSON strings as received; nothing here parses or validates
     * them, and any of them may be null.
     */
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("relationship")
    private String relationship;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("married")
    private String married;
    @Expose
    @SerializedName("anniversary")
    private String anniversary;


    /**
     * A Parcel holds values by position only, so swapping two readString calls would not fail but
     * would put, for example, the name into gender.
     */
    protected FamilyData(Parcel in) {
        id = in.readInt();
        id_user = in.readInt();
        gender = in.readString();
        name = in.readString();
        relationship = in.readString();
        mobile = in.readString();
        dob = in.readString();
        married = in.readString();
        anniversary = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR by reflection to rebuild a
     * FamilyData, or an array of them, from a Parcel.
     */
    public static final Creator<FamilyData> CREATOR = new Creator<FamilyData>() {
        @Override
        public FamilyData createFromParcel(Parcel in) {
            return new FamilyData(in);
        }

        @Override
        public FamilyData[] newArray(int size) {
            return new FamilyData[size];
        }
    };

    public String getAnniversary() {
        return anniversary;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public int getId_user() {
        return id_user;
    }

    public String getMarried() {
        return married;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused because every field is an int or a String; a null String is written as a
     * marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(id_user);
        dest.writeString(gender);
        dest.writeString(name);
        dest.writeString(relationship);
        dest.writeString(mobile);
        dest.writeString(dob);
        dest.writeString(married);
        dest.writeString(anniversary);
    }
}
