package com.android.omkar.model.expectedVisitor;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;
import java.util.List;

public class ExpectedVisitorList {
    @c_2("code")
    @a_2
    private int code;
    @c_2("gtype")
    @a_2
    private String gtype;
    /**
     * Starts as an empty list, so getGatekeepers returns an empty list rather than null unless
     * setGatekeepers is given null.
     */
    @c_2("gatekeepers")
    @a_2
    private ArrayList<GatekeeperExpected> gatekeepers = new ArrayList<>();

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this
     * object.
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
