/*
 * Top-level Gson wrapper that maps the "my_polls" JSON array onto a list of MyPoll. The list stays
 * empty instead of null when that key is missing.
 */
package com.android.omkar.model.usermodel.Polls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyPolls {

    @SerializedName("my_polls")
    @Expose
    private ArrayList<MyPoll> myPolls = new ArrayList<MyPoll>();

    public ArrayList<MyPoll> getMyPolls() {
        return myPolls;
    }

    public void setMyPolls(ArrayList<MyPoll> myPolls) {
        this.myPolls = myPolls;
    }
}
