/*
 * Models the top-level JSON response that Gson parses: a numeric code, a gtype string and a list
 * of GatekeeperExpected entries.
 */
package com.android.omkar.model.expectedVisitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExpectedVisitorList {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("gtype")
    @Expose
    private String gtype;
    @SerializedName("gatekeepers")
    @Expose
    private ArrayList<GatekeeperExpected> gatekeepers = new ArrayList<>();

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this object.
     */
    public List<GatekeeperExpected> getGatekeepers() {
        return gatekeepers;
    }

    public String getGtype() {
        return gtype;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGatekeepers(ArrayList<GatekeeperExpected> gatekeepers) {
        this.gatekeepers = gatekeepers;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }


}
