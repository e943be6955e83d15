/*
 * Holds a flat's number and block, read by Gson from flat_no and block_no; StaffWorking carries
 * one in its society_flat field.
 */
package com.android.omkar.model.SocietyStaffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocietyFlat {

    /**
     * Both values are kept as text, so no numeric parsing or range applies to them.
     */
    @SerializedName("flat_no")
    @Expose
    private String flatNo;
    @SerializedName("block_no")
    @Expose
    private String blockNo;

    /**
     * @return The flatNo
     */
    public String getFlatNo() {
        return flatNo;
    }

    /**
     * @param flatNo The flat_no
     */
    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    /**
     * @return The blockNo
     */
    public String getBlockNo() {
        return blockNo;
    }

    /**
     * @param blockNo The block_no
     */
    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

}
