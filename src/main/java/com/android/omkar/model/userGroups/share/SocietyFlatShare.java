/*
 * Parses the society's record of a flat from JSON, keeping the approval, enable flag, flat and
 * block as strings and only id and society_id as numbers.
 */
package com.android.omkar.model.userGroups.share;

import org.json.JSONException;
import org.json.JSONObject;

public class SocietyFlatShare {
    private int id;
    private int society_id;
    private String is_enable;
    private String approve_by;
    private String flat_no;

    /**
     * Returns the raw "approve" text; it stays null when parsing stopped before that key.
     */
    public String getApprove() {
        return approve;
    }

    private String block_no;
    private String approve;

    public SocietyFlatShare(JSONObject jsonObject) {
        try {
            // "approve_by" is read first, so if it is missing the exception skips every other
            // field, leaving id and society_id at 0 and all strings null.
            approve_by = jsonObject.getString("approve_by");
            id = jsonObject.getInt("id");
            // getString also accepts a numeric value here and stores its text form.
            flat_no = jsonObject.getString("flat_no");
            society_id = jsonObject.getInt("society_id");
            block_no = jsonObject.getString("block_no");
            is_enable = jsonObject.getString("is_enable");
            approve = jsonObject.getString("approve");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getApproveBy() {
        return approve_by;
    }

    public String getBlockNo() {
        return block_no;
    }

    public String getFlatNo() {
        return flat_no;
    }

    public int getId() {
        return id;
    }

    public String getIsEnable() {
        return is_enable;
    }

    public int getSocietyId() {
        return society_id;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setApproveBy(String approve_by) {
        this.approve_by = approve_by;
    }

    public void setBlockNo(String block_no) {
        this.block_no = block_no;
    }

    public void setFlatNo(String flat_no) {
        this.flat_no = flat_no;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsEnable(String is_enable) {
        this.is_enable = is_enable;
    }

    public void setSocietyId(int society_id) {
        this.society_id = society_id;
    }
}
