/*
 * Parses a user's own flat entry, its flat, block, ownership, residence type and phone fields,
 * and, when the JSON carries a non-null "society_flat", the matching SocietyFlatShare as a
 * one-element list. All text fields are kept as the strings getString returns.
 */
package com.android.omkar.model.userGroups.share;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFlatShare {
    private int id;
    private String flat;
    private String block;
    private String ownership;
    private String residence_type;
    private String intercom;
    private String landline;
    /**
     * Empty when "society_flat" is absent, JSON null, or never reached because parsing stopped
     * earlier; otherwise it holds one entry.
     */
    private ArrayList<SocietyFlatShare> societyFlatSharesArrayList = new ArrayList<>();

    public UserFlatShare(JSONObject jsonObject) {
        try {
            id = jsonObject.getInt("id");
            flat = jsonObject.getString("flat");
            block = jsonObject.getString("block");
            ownership = jsonObject.getString("ownership");
            residence_type = jsonObject.getString("residence_type");
            intercom = jsonObject.getString("intercom");
            landline = jsonObject.getString("landline");
            // isNull is true both for a missing key and for an explicit null, so either case
            // leaves the list empty instead of throwing; a present value that is not an object
            // still throws and is caught below.
            if (!jsonObject.isNull("society_flat")) {
                SocietyFlatShare flatShare = new SocietyFlatShare(jsonObject.getJSONObject("society_flat"));
                societyFlatSharesArrayList.add(flatShare);
            }
        } catch (JSONException e) {
            // Only printed: a missing "landline", for instance, leaves landline null and skips the
            // society flat even when it is present.
            e.printStackTrace();
        }

    }

    public String getBlock() {
        return block;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public String getIntercom() {
        return intercom;
    }

    public String getLandline() {
        return landline;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getResidenceType() {
        return residence_type;
    }

    public ArrayList<SocietyFlatShare> getSocietyFlatShare() {
        return societyFlatSharesArrayList;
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

    public void setIntercom(String intercom) {
        this.intercom = intercom;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setResidenceType(String residence_type) {
        this.residence_type = residence_type;
    }

    public void setSocietyFlatShare(ArrayList<SocietyFlatShare> societyFlatShareArrayList) {
        this.societyFlatSharesArrayList = societyFlatShareArrayList;
    }
}
