package com.android.omkar.model.Banner.Society;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

public class SocietyBanner {

    /**
     * Starts empty, so callers can iterate even when the key is absent.
     */
    @a_2
    @c_2("society_banners")
    public ArrayList<SocietyBanner_all> societyBanners = new ArrayList<>();

}
