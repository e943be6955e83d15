/*
 * Holds one society record: building name, address parts, postcode, coordinates, video-call
 * settings and project type. A JSON deserializer such as Gson sets the fields directly from the
 * annotated keys, and the getters and setters then read or replace them one at a time with no
 * checks. To pass an instance between Android components, writeToParcel flattens the fields into a
 * Parcel. CREATOR then builds a new object through the protected constructor, which must read the
 * values back in exactly the order they were written.
 */
package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable model whose fields are filled by name from the keys given in the SerializedName annotations; the
 * Parcel form is a separate, ordered layout kept by the constructor and writeToParcel.
 */
public class Society implements Parcelable {

    /**
     * Android finds this public static field by name when it unparcels. createFromParcel hands the
     * Parcel to the protected constructor. newArray returns an array of nulls of the requested
     * length, which is used when a typed array of societies is read.
     */
    public static final Creator<Society> CREATOR = new Creator<Society>() {
        @Override
        public Society createFromParcel(Parcel in) {
            return new Society(in);
        }

        @Override
        public Society[] newArray(int size) {
            return new Society[size];
        }
    };
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("building_name")
    private String buildingName;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("address1")
    private String address1;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("area")
    private String area;
    /**
     * This is a primitive int, so a payload without a postcode key leaves it at 0, not null. A
     * postcode written with leading zeros loses them; for example, 0400 is held as 400.
     */
    @Expose
    @SerializedName("postcode")
    private int postcode;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * Typed as Object, so Gson keeps whatever JSON form arrives. A number becomes a Double, a
     * string stays a String, and JSON null gives null. Callers must check the runtime type before
     * using the value.
     */
    @Expose
    @SerializedName("latitude")
    private Object latitude;
    @Expose
    @SerializedName("longitude")
    private Object longitude;
    @Expose
    @SerializedName("vcall_enabled")
    private int vcallEnabled;
    @Expose
    @SerializedName("vcall_token")
    private String vcallToken;
    @Expose
    @SerializedName("vcall_vendor_key")
    private String vcallVendorKey;
    @Expose
    @SerializedName("vcall_sign_key")
    private String vcallSignKey;
    @Expose
    @SerializedName("project_type")
    private String projectType;

    /**
     * A Parcel carries no field names, so values are read by position only. The order is id as an
     * int, then buildingName, url, address1, address2 and area as strings, then postcode as an
     * int, and so on. Inserting or moving a single read without the matching write shifts every
     * value after it.
     */
    protected Society(Parcel in) {
        id = in.readInt();
        buildingName = in.readString();
        url = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        area = in.readString();
        postcode = in.readInt();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        // vcallEnabled is the third int in the layout, after id and postcode. It must stay between
        // country and vcallToken in both this constructor and writeToParcel.
        vcallEnabled = in.readInt();
        vcallToken = in.readString();
        vcallVendorKey = in.readString();
        vcallSignKey = in.readString();
        projectType = in.readString();
    }

    /**
     * Zero because the layout holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getArea() {
        return area;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    public Object getLatitude() {
        return latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public int getPostcode() {
        return postcode;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getState() {
        return state;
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

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public void setPostcode(int postcode) {
        this.postcode = postcode;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setState(String state) {
        this.state = state;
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
     * Ints go through writeInt and Strings through writeString. A null String is written as a null
     * marker and reads back as null, so unset text fields keep their null across the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(buildingName);
        dest.writeString(url);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(area);
        dest.writeInt(postcode);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeInt(vcallEnabled);
        dest.writeString(vcallToken);
        dest.writeString(vcallVendorKey);
        dest.writeString(vcallSignKey);
        dest.writeString(projectType);

    }
}
