/*
 * Plain holder for a flat number and block number, which Gson fills from the "flat_no" and
 * "block_no" JSON keys. Both fields stay null when their key is absent.
 */
package com.android.omkar.model.AdminSocietyStaffAssign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Flat {

    @Expose
    @SerializedName("flat_no")
    private String flatNo;
    @Expose
    @SerializedName("block_no")
    private String blockNo;

    /**
     * 
     * @return
     *     The flatNo
     */
    public String getFlatNo() {
        return flatNo;
    }

    /**
     * 
     * @param flatNo
     *     The flat_no
     */
    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    /**
     * 
     * @return
     *     The blockNo
     */
    public String getBlockNo() {
        return blockNo;
    }

    /**
     * 
     * @param blockNo
     *     The block_no
     */
    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

}
