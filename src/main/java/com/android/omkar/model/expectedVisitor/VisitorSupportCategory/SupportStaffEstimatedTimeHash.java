/*
 * Plain Gson holder for four nullable Integer values under the JSON keys dd, hh, mm and mt,
 * referenced from SupportStaffCategory; it is not Parcelable.
 */
package com.android.omkar.model.expectedVisitor.VisitorSupportCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportStaffEstimatedTimeHash {
    /**
     * Each value is an Integer, so a key missing from the JSON leaves null rather than 0, and
     * callers must null-check before unboxing.
     */
    @Expose
    @SerializedName("dd")
    private Integer dd;
    @Expose
    @SerializedName("hh")
    private Integer hh;
    @Expose
    @SerializedName("mm")
    private Integer mm;
    @Expose
    @SerializedName("mt")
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
