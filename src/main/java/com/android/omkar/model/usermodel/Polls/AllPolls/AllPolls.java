/*
 * Top-level Gson wrapper that maps the "polls" JSON array onto a list of AllPoll. The list starts
 * empty, so it stays empty instead of null when the key is missing.
 */
package com.android.omkar.model.usermodel.Polls.AllPolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllPolls {
    @SerializedName("polls")
    @Expose
    private ArrayList<AllPoll> allPolls = new ArrayList<AllPoll>();

    public ArrayList<AllPoll> getAllPolls() {
        return allPolls;
    }

    public void setAllPolls(ArrayList<AllPoll> allPolls) {
        this.allPolls = allPolls;
    }

}
