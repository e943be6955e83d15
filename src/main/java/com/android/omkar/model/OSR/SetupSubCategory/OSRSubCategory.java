package com.android.omkar.model.OSR.SetupSubCategory;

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

    public static class OsrSubCategory {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
