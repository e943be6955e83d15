package com.android.omkar.model.AdminModel.AdminDirectoty;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a result code and the list of public directory entries.
 */
public class AdminSocietyDirectory {

    @a_2
    @c_2("code")
    private int code;

    /**
     * The list starts empty, so a new instance never returns null here, but the setter can still
     * store null.
     */
    @a_2
    @c_2("public_directories")
    private List<PublicDirectory> publicDirectories = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public List<PublicDirectory> getPublicDirectories() {
        return publicDirectories;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPublicDirectories(List<PublicDirectory> publicDirectories) {
        this.publicDirectories = publicDirectories;
    }
}
