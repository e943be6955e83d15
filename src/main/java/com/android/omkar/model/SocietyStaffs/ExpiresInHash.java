package com.android.omkar.model.SocietyStaffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parts of a remaining-time value sent as separate numeric fields; each may be null when omitted.
 */
public class ExpiresInHash {
    @SerializedName("mt")
    @Expose
    private Integer mt;
    /**
     * Boxed Integer fields stay null when the key is missing, instead of defaulting to 0.
     */
    @SerializedName("dd")
    @Expose

    private Integer dd;
    @SerializedName("hh")
    @Expose
    private Integer hh;
    @SerializedName("mm")
    @Expose
    private Integer mm;


    public Integer getMt() {
        return mt;
    }

    public void setMt(Integer mt) {
        this.mt = mt;
    }

    /**
     * @return The dd
     */
    public Integer getDd() {
        return dd;
    }

    /**
     * @param dd The dd
     */
    public void setDd(Integer dd) {
        this.dd = dd;
    }

    /**
     * @return The hh
     */
    public Integer getHh() {
        return hh;
    }

    /**
     * @param hh The hh
     */
    public void setHh(Integer hh) {
        this.hh = hh;
    }

    /**
     * @return The mm
     */
    public Integer getMm() {
        return mm;
    }

    /**
     * @param mm The mm
     */
    public void setMm(Integer mm) {
        this.mm = mm;
    }

}
