package com.android.omkar.model.AdminModel.AdminDirectoty;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * One public directory entry. Numeric fields are primitives, so an unset value reads as 0 rather
 * than null.
 */
public class PublicDirectory {

    /**
     * Kept as an int, not a boolean; any mapping from numbers to states happens outside this
     * class.
     */
    @a_2
    @c_2("active")
    private int active;

    @a_2
    @c_2("doc_type")
    private String doc_type;

    @a_2
    @c_2("email")
    private String email;

    @a_2
    @c_2("firstname")
    private String firstname;

    @a_2
    @c_2("icon_url")
    private String icon_url;

    @a_2
    @c_2("id")
    private int id;

    @a_2
    @c_2("lastname")
    private String lastname;

    @a_2
    @c_2("mobile")
    private String mobile;

    @a_2
    @c_2("nature")
    private String nature;

    /**
     * This number is separate from the icon's own URL field below. Quick_Call_Icon has a matching
     * id field.
     */
    @a_2
    @c_2("quick_call_icon_id")
    private int quick_call_icon_id;

    /**
     * The Java field is named societyId while the quoted name is "society_id". Renaming one
     * without the other splits them.
     */
    @a_2
    @c_2("society_id")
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
