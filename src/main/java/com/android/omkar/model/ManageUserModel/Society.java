/*
 * Holds society details read by Gson from JSON: the building name, location, postal address, a
 * project type, and the settings for the vcall and ivr features. Every field is a wrapper or
 * object type, so any key that is absent or null in the JSON leaves its field null, and every
 * getter may return null. The class is not Parcelable, and UserSociety does not write it into its
 * Parcel.
 */
package com.android.omkar.model.ManageUserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Society {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("building_name")
    private String buildingName;
    /**
     * Typed Object and not a number, so Gson gives a Double when the JSON holds a number, a String
     * when it holds text, and null when the key is absent. Convert the value before doing any
     * arithmetic.
     */
    @Expose
    @SerializedName("latitude")
    private Object latitude;
    /**
     * Typed the same way as latitude, and the two are never checked against each other, so one may
     * be set while the other is null.
     */
    @Expose
    @SerializedName("longitude")
    private Object longitude;
    @Expose
    @SerializedName("address1")
    private String address1;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("area")
    private String area;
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
     * Held as an Integer, so getPostcode returns a number and not text, and any formatting in the
     * postcode is not kept.
     */
    @Expose
    @SerializedName("postcode")
    private Integer postcode;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("project_type")
    private String projectType;
    /**
     * The three vcall values are plain strings kept as received and returned unchanged by their
     * getters. Nothing here checks them or their link to vcallEnabled.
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
     * A Boolean flag, while the vcall flag below is an Integer, so the two are read and tested in
     * different ways. Test this one against Boolean.TRUE, and treat null as not set.
     */
    @Expose
    @SerializedName("ivr_enabled")
    private Boolean ivrEnabled;
    @Expose
    @SerializedName("ivr_name")
    private String ivrName;
    @Expose
    @SerializedName("ivr_api_key")
    private String ivrApiKey;
    /**
     * A whole-number flag and not a Boolean, so it is read and tested as a number. A null here
     * means the key was absent or null.
     */
    @Expose
    @SerializedName("vcall_enabled")
    private Integer vcallEnabled;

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

    public Integer getId() {
        return id;
    }

    public String getIvrApiKey() {
        return ivrApiKey;
    }

    public Boolean getIvrEnabled() {
        return ivrEnabled;
    }

    public String getIvrName() {
        return ivrName;
    }

    public Object getLatitude() {
        return latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public Integer getPostcode() {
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

    public Integer getVcallEnabled() {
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIvrApiKey(String ivrApiKey) {
        this.ivrApiKey = ivrApiKey;
    }

    public void setIvrEnabled(Boolean ivrEnabled) {
        this.ivrEnabled = ivrEnabled;
    }

    public void setIvrName(String ivrName) {
        this.ivrName = ivrName;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public void setPostcode(Integer postcode) {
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

    public void setVcallEnabled(Integer vcallEnabled) {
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
}
