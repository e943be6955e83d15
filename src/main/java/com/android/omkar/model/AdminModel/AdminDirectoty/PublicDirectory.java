/*
 * Maps one entry of the "public_directories" array in AdminSocietyDirectory: names, email, mobile,
 * icon URL, document type, nature and several integer ids. Each value is read from the JSON key in
 * its @SerializedName. Some fields keep the key's underscores, so their accessors read
 * getDoc_type, getIcon_url and getQuick_call_icon_id, while society_id becomes societyId.
 */
package com.android.omkar.model.AdminModel.AdminDirectoty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublicDirectory {

    /**
     * An int here, whereas Quick_Call_Icon stores its own "active" key as a String. Gson reads
     * this one as a number, so the JSON value must be numeric or a numeric string.
     */
    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("doc_type")
    private String doc_type;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("firstname")
    private String firstname;

    @Expose
    @SerializedName("icon_url")
    private String icon_url;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("lastname")
    private String lastname;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("nature")
    private String nature;

    /**
     * A plain int, so a missing key leaves 0, which cannot be told apart from an id of 0.
     */
    @Expose
    @SerializedName("quick_call_icon_id")
    private int quick_call_icon_id;

    /**
     * The only field in this class whose Java name differs in style from its JSON key.
     */
    @Expose
    @SerializedName("society_id")
    private int societyId;


    public int getActive() {
        return active;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNature() {
        return nature;
    }

    public int getQuick_call_icon_id() {
        return quick_call_icon_id;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setQuick_call_icon_id(int quick_call_icon_id) {
        this.quick_call_icon_id = quick_call_icon_id;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }
}
