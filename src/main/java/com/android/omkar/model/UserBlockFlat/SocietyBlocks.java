package com.android.omkar.model.UserBlockFlat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wrapper for the "society_blocks" array: the towers of one society.
 */
public class SocietyBlocks {

    @Expose
    @SerializedName("society_blocks")
    private ArrayList<SocietyBlock> societyBlocks = new ArrayList<>();

    public ArrayList<SocietyBlock> getSocietyBlocks() {
        return societyBlocks;
    }

    /**
     * One tower: its id and its name.
     */
    public static class SocietyBlock {

        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("name")
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
