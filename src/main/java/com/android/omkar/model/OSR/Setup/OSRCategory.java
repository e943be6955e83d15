package com.android.omkar.model.OSR.Setup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The society's service setup (osr_setup.json): its service categories and appointment statuses. */
public class OSRCategory {
    @SerializedName("osr_categories")
    @Expose
    private ArrayList<OsrCategory> osrCategories = new ArrayList<>();
    @SerializedName("osr_statuses")
    @Expose
    private ArrayList<OsrStatus> osrStatuses = new ArrayList<>();

    public ArrayList<OsrCategory> getOsrCategories() {
        return osrCategories;
    }

    public ArrayList<OsrStatus> getOsrStatuses() {
        return osrStatuses;
    }

    public static class OsrCategory {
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

    /** An appointment status: the same id and name as a category. */
    public static class OsrStatus extends OsrCategory {
    }
}
