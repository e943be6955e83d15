/*
 * Holds a JSON payload parsed by Gson. The integer under "code" goes into code, and each element
 * of the "public_directories" array becomes a PublicDirectory.
 */
package com.android.omkar.model.AdminModel.AdminDirectoty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdminSocietyDirectory {

    @Expose
    @SerializedName("code")
    private int code;

    /**
     * Starts as an empty list. When the key is absent and Gson builds the object through its
     * no-arg constructor, callers get an empty list rather than null.
     */
    @Expose
    @SerializedName("public_directories")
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
