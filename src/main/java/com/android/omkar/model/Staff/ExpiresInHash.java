/*
 * Plain Gson holder for a JSON object with keys mm, hh, dd and mt, each mapped to a nullable
 * Integer that stays null when its key is absent. It is not Parcelable and has only getters and
 * setters.
 */
package com.android.omkar.model.Staff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiresInHash {

    @SerializedName("mm")
    @Expose
    private Integer mm;
    @SerializedName("hh")
    @Expose
    private Integer hh;
    @SerializedName("dd")
    @Expose
    private Integer dd;
    @SerializedName("mt")
    @Expose
    private Integer mt;

    public Integer getDd() {
        return dd;
    }

    public Integer getHh() {
        return hh;
    }

    public Integer getMm() {
        return mm;
    }

    public Integer getMt() {
        return mt;
    }

    public void setDd(Integer dd) {
        this.dd = dd;
    }

    public void setHh(Integer hh) {
        this.hh = hh;
    }

    public void setMm(Integer mm) {
        this.mm = mm;
    }

    public void setMt(Integer mt) {
        this.mt = mt;
    }

}
