/*
 * Builds one banner by copying each key of an org.json JSONObject into a field. It exposes the
 * values only through getters, so a Banner does not change after construction. Every read uses an
 * opt method, so a missing key never throws: int fields become 0, string fields become the empty
 * string, and expiry becomes null.
 */
package com.android.omkar.model.Banner;

import org.json.JSONObject;

public class Banner {
    private String bimage;
    private String btype;
    private int btypeId;
    private int id;
    private int active;
    /**
     * Kept as Object because opt returns the raw JSON value, for example a String, a Number or
     * JSONObject.NULL.
     */
    private Object expiry;
    private int taxonId;
    private String rediurl;
    private String title;
    private String description;
    private String url;
    private String medium;
    private String thumb;
    private String original;

    /**
     * Some keys differ from the field names: btypeId reads btype_id and taxonId reads taxon_id. If
     * one of these keys is absent, the field silently becomes 0 and no error is raised.
     */
    public Banner(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.bimage = jsonObject.optString("bimage");
        this.btype = jsonObject.optString("btype");
        this.btypeId = jsonObject.optInt("btype_id");
        this.active = jsonObject.optInt("active");
        this.expiry = jsonObject.opt("expiry");
        this.taxonId = jsonObject.optInt("taxon_id");
        this.rediurl = jsonObject.optString("rediurl");
        this.title = jsonObject.optString("title");
        this.description = jsonObject.optString("description");
        this.url = jsonObject.optString("url");
        this.medium = jsonObject.optString("medium");
        this.thumb = jsonObject.optString("thumb");
        this.original = jsonObject.optString("original");
    }

    public String getBimage() {
        return bimage;
    }

    public String getBtype() {
        return btype;
    }

    public int getBtypeId() {
        return btypeId;
    }

    public int getId() {
        return id;
    }

    public int getActive() {
        return active;
    }

    public Object getExpiry() {
        return expiry;
    }

    public int getTaxonId() {
        return taxonId;
    }

    public String getRediurl() {
        return rediurl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getMedium() {
        return medium;
    }

    public String getThumb() {
        return thumb;
    }

    public String getOriginal() {
        return original;
    }
}
