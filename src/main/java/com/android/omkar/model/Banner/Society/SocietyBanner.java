/*
 * Wraps the society_banners array of a JSON response. Gson fills the list, which starts empty, so
 * it stays empty rather than null when the key is absent.
 */
package com.android.omkar.model.Banner.Society;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocietyBanner {

    @Expose
    @SerializedName("society_banners")
    public ArrayList<SocietyBanner_all> societyBanners = new ArrayList<>();

}
