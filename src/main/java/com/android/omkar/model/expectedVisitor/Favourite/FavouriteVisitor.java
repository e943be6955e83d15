/*
 * Maps a JSON reply holding a "favourite_visitors" list and a "message" string. Gson fills each
 * field by its @SerializedName key, and the accessors only read or replace those fields.
 */
package com.android.omkar.model.expectedVisitor.Favourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteVisitor {

    /**
     * Starts as null, so a reply without this key leaves getFavouriteVisitors returning null
     * rather than an empty list.
     */
    @SerializedName("favourite_visitors")
    @Expose
    private List<FavouriteVisitors> favouriteVisitors = null;
    @SerializedName("message")
    @Expose
    private String message;

    public List<FavouriteVisitors> getFavouriteVisitors() {
        return favouriteVisitors;
    }

    public void setFavouriteVisitors(List<FavouriteVisitors> favouriteVisitors) {
        this.favouriteVisitors = favouriteVisitors;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
