package com.android.omkar.model.OSR.SetupSubCategory;

import com.android.omkar.model.OSR.Setup.OSRCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The sub-categories of one service category (get_osr_sub_categories.json). */
public class OSRSubCategory {
    @SerializedName("osr_sub_categories")
    @Expose
    private ArrayList<OsrSubCategory> osrSubCategories = new ArrayList<>();

    public ArrayList<OsrSubCategory> getOsrSubCategories() {
        return osrSubCategories;
    }

    /** A sub-category: the same id and name as a category. */
    public static class OsrSubCategory extends OSRCategory.OsrCategory {
    }
}
