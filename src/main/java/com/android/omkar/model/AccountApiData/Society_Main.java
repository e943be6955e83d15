/*
 * Holds a society's settings bound from JSON by Gson and moves them between Android components as
 * a Parcelable. The Parcel constructor reads the ten fields in the order writeToParcel writes
 * them, and CREATOR gives Android its way to call that constructor. The getters and setters read
 * and replace each field with no conversion.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Society_Main implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("building_name")
    private String buildingName;
    @Expose
    @SerializedName("builder_id")
    private int builderId;
    /**
     * vcallEnabled is an int, not a boolean, and is passed through without interpretation, so any
     * value the JSON holds is kept as sent, not only 0 or 1.
     */
    @Expose
    @SerializedName("vcall_enabled")
    private int vcallEnabled;
    /**
     * The three vcall strings are copied unchanged into memory and into the Parcel, and each may
     * be null.
     */
    @Expose
    @SerializedName("vcall_token")
    private String vcallToken;
    @Expose
    @SerializedName("vcall_vendor_key")
    private String vcallVendorKey;
    @Expose
    @SerializedName("vcall_sign_key")
    private String vcallSignKey;
    /**
     * osrSubscription, url and the disclaimer stay raw strings; nothing here parses url or checks
     * that it is well formed.
     */
    @Expose
    @SerializedName("osr_subscription")
    private String osrSubscription;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("society_osr_disclaimer")
    private String societyOsrDisclaimer;


    /**
     * The order is int, string, int, int, then six strings, mirroring writeToParcel; a Parcel
     * keeps no field names, so a mismatch shifts every later value.
     */
    protected Society_Main(Parcel in) {
        id = in.readInt();
        buildingName = in.readString();
        builderId = in.readInt();
        vcallEnabled = in.readInt();
        vcallToken = in.readString();
        vcallVendorKey = in.readString();
        vcallSignKey = in.readString();
        osrSubscription = in.readString();
        url = in.readString();
        societyOsrDisclaimer = in.readString();
    }

    /**
     * Android reads this public static CREATOR field by reflection to recreate Society_Main
     * objects or arrays from a Parcel.
     */
    public static final Creator<Society_Main> CREATOR = new Creator<Society_Main>() {
        @Override
        public Society_Main createFromParcel(Parcel in) {
            return new Society_Main(in);
        }

        @Override
        public Society_Main[] newArray(int size) {
            return new Society_Main[size];
        }
    };

    public int getBuilderId() {
        return builderId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public int getId() {
        return id;
    }

    public String getOsrSubscription() {
        return osrSubscription;
    }

    public String getSocietyOsrDisclaimer() {
        return societyOsrDisclaimer;
    }

    public String getUrl() {
        return url;
    }

    public int getVcallEnabled() {
        return vcallEnabled;
    }

    public String getVcallSignKey() {
        return vcallSignKey;
    }

    public String getVcallToken() {
        return vcallToken;
    }

    public String getVcallVendorKey() {
        return vcallVendorKey;
    }

    public void setBuilderId(int builderId) {
        this.builderId = builderId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOsrSubscription(String osrSubscription) {
        this.osrSubscription = osrSubscription;
    }

    public void setSocietyOsrDisclaimer(String societyOsrDisclaimer) {
        this.societyOsrDisclaimer = societyOsrDisclaimer;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVcallEnabled(int vcallEnabled) {
        this.vcallEnabled = vcallEnabled;
    }

    public void setVcallSignKey(String vcallSignKey) {
        this.vcallSignKey = vcallSignKey;
    }

    public void setVcallToken(String vcallToken) {
        this.vcallToken = vcallToken;
    }

    public void setVcallVendorKey(String vcallVendorKey) {
        this.vcallVendorKey = vcallVendorKey;
    }

    /**
     * Returns 0 because the fields hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused since only ints and Strings are written, and writeString carries null as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(buildingName);
        dest.writeInt(builderId);
        dest.writeInt(vcallEnabled);
        dest.writeString(vcallToken);
        dest.writeString(vcallVendorKey);
        dest.writeString(vcallSignKey);
        dest.writeString(osrSubscription);
        dest.writeString(url);
        dest.writeString(societyOsrDisclaimer);
    }
}
