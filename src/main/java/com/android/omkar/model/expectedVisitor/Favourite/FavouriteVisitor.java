package com.android.omkar.model.expectedVisitor.Favourite;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.List;

/**
 * Response wrapper holding a list of favourite visitors and a message from the server.
 */
public class FavouriteVisitor {

    /**
     * Starts as null, not an empty list, so callers must null-check before iterating when the key
     * is absent.
     */
    @c_2("favourite_visitors")
    @a_2
    private List<FavouriteVisitors> favouriteVisitors = null;
    @c_2("message")
    @a_2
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
