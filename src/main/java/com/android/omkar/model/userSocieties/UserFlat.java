/*
 * Models a user's residence as sent by the server: residence type, block, flat, ownership and
 * phone numbers, plus the matching SocietyFlat row of this package nested under society_flat. Gson
 * fills the whole tree in one pass. getSocietyFlat therefore returns a fully built object, or null
 * when that key is missing or null.
 */
package com.android.omkar.model.userSocieties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFlat {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("residence_type")
    private String residenceType;
    /**
     * block and flat are free text copied from the payload. They can differ from blockNo and
     * flatNo in the nested SocietyFlat, and nothing here reconciles them.
     */
    @Expose
    @SerializedName("block")
    private String block;
    @Expose
    @SerializedName("flat")
    private String flat;
    @Expose
    @SerializedName("ownership")
    private String ownership;
    /**
     * intercom is an Object, and so is livesHere below. A number arrives as a Double, so 12
     * becomes 12.0, and text arrives as a String, so check the type before using either.
     */
    @Expose
    @SerializedName("intercom")
    private Object intercom;
    @Expose
    @SerializedName("landline")
    private String landline;
    /**
     * Resolved to this package's SocietyFlat, which is not Parcelable, unlike the class of the
     * same name under userSocietyFlat.
     */
    @Expose
    @SerializedName("society_flat")
    private SocietyFlat societyFlat;
    @Expose
    @SerializedName("lives_here")
    private Object livesHere;

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getIntercom() {
        return intercom;
    }

    public void setIntercom(Object intercom) {
        this.intercom = intercom;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public Object getLivesHere() {
        return livesHere;
    }

    public void setLivesHere(Object livesHere) {
        this.livesHere = livesHere;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public SocietyFlat getSocietyFlat() {
        return societyFlat;
    }

    public void setSocietyFlat(SocietyFlat societyFlat) {
        this.societyFlat = societyFlat;
    }

}
