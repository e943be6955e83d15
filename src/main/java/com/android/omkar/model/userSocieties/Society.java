/*
 * Holds one society record that Gson parses from JSON. Each field is bound to a snake_case key
 * through @SerializedName, and @Expose marks it for inclusion when the Gson instance honours that
 * annotation. The getters and setters read and write the fields directly with no checks, so a
 * caller sees exactly what the last parse or setter stored. Every field is a reference type, so
 * any key missing from the payload leaves its field null.
 */
package com.android.omkar.model.userSocieties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Society {
    /**
     * Because this is an Integer, an absent or null id stays null rather than 0, so unboxing it
     * without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("building_name")
    private String buildingName;
    @Expose
    @SerializedName("address1")
    private String address1;
    /**
     * Typed as Object, so Gson fills it with whatever JSON kind arrives: a String, a Double for
     * any number, a Boolean, a List, a Map or null. Country, area, url, project_type, latitude and
     * longitude below work the same way, so check the runtime type before casting.
     */
    @Expose
    @SerializedName("address2")
    private Object address2;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * Held as an Integer, so a caller that formats it for display gets no leading zeros back.
     */
    @Expose
    @SerializedName("postcode")
    private Integer postcode;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("country")
    private Object country;
    @Expose
    @SerializedName("area")
    private Object area;
    @Expose
    @SerializedName("url")
    private Object url;
    @Expose
    @SerializedName("project_type")
    private Object projectType;
    @Expose
    @SerializedName("latitude")
    private Object latitude;
    @Expose
    @SerializedName("longitude")
    private Object longitude;
    @Expose
    @SerializedName("ivr_name")
    private String ivrName;
    @Expose
    @SerializedName("ivr_api_key")
    private String ivrApiKey;
    /**
     * ivr_enabled may be null when the key is absent. Boolean.TRUE.equals(getIvrEnabled()) gives
     * false in that case instead of throwing on unboxing.
     */
    @Expose
    @SerializedName("ivr_enabled")
    private Boolean ivrEnabled;
    @Expose
    @SerializedName("vcall_token")
    private String vcallToken;
    @Expose
    @SerializedName("vcall_sign_key")
    private Object vcallSignKey;
    @Expose
    @SerializedName("vcall_vendor_key")
    private Object vcallVendorKey;
    /**
     * Unlike ivrEnabled, this flag is an Integer that keeps whatever number the payload sends. A
     * JSON true or false under this key makes Gson throw JsonSyntaxException.
     */
    @Expose
    @SerializedName("vcall_enabled")
    private Integer vcallEnabled;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public Object getAddress2() {
        return address2;
    }

    public void setAddress2(Object address2) {
        this.address2 = address2;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Object getCountry() {
        return country;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIvrApiKey() {
        return ivrApiKey;
    }

    public void setIvrApiKey(String ivrApiKey) {
        this.ivrApiKey = ivrApiKey;
    }

    public Boolean getIvrEnabled() {
        return ivrEnabled;
    }

    public void setIvrEnabled(Boolean ivrEnabled) {
        this.ivrEnabled = ivrEnabled;
    }

    public String getIvrName() {
        return ivrName;
    }

    public void setIvrName(String ivrName) {
        this.ivrName = ivrName;
    }

    /**
     * A numeric latitude such as 19.07 comes back as a Double inside this Object, so cast to
     * Number rather than to Integer or Float.
     */
    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Integer getPostcode() {
        return postcode;
    }

    public void setPostcode(Integer postcode) {
        this.postcode = postcode;
    }

    public Object getProjectType() {
        return projectType;
    }

    public void setProjectType(Object projectType) {
        this.projectType = projectType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public Integer getVcallEnabled() {
        return vcallEnabled;
    }

    public void setVcallEnabled(Integer vcallEnabled) {
        this.vcallEnabled = vcallEnabled;
    }

    public Object getVcallSignKey() {
        return vcallSignKey;
    }

    public void setVcallSignKey(Object vcallSignKey) {
        this.vcallSignKey = vcallSignKey;
    }

    public String getVcallToken() {
        return vcallToken;
    }

    public void setVcallToken(String vcallToken) {
        this.vcallToken = vcallToken;
    }

    public Object getVcallVendorKey() {
        return vcallVendorKey;
    }

    public void setVcallVendorKey(Object vcallVendorKey) {
        this.vcallVendorKey = vcallVendorKey;
    }
}
