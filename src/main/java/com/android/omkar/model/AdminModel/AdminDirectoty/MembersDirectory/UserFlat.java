/*
 * Holds the "user_flat" object nested in an AdminUserSociety: block and flat as strings, plus an
 * integer id.
 */
package com.android.omkar.model.AdminModel.AdminDirectoty.MembersDirectory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFlat {
    @Expose
    @SerializedName("block")
    private String block;

    @Expose
    @SerializedName("flat")
    private String flat;

    /**
     * A primitive int, so a key missing from the JSON leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;

    public String getBlock() {
        return block;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }
}
