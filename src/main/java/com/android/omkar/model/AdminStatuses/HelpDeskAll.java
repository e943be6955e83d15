/*
 * Groups three lists that Gson reads from one JSON object: helpdesk categories, issue types and
 * statuses. Each list starts as null, so if a key is missing from the JSON, its getter returns
 * null rather than an empty list.
 */
package com.android.omkar.model.AdminStatuses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HelpDeskAll implements Parcelable {

    @Expose
    @SerializedName("helpdesk_categories")
    private ArrayList<HelpdeskCategory> helpdeskCategories = null;
    @Expose
    @SerializedName("issue_types")
    private ArrayList<IssueType> issueTypes = null;
    @Expose
    @SerializedName("statuses")
    private ArrayList<Status> statuses = null;

    protected HelpDeskAll(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android looks up this static creator to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<HelpDeskAll> CREATOR = new Creator<HelpDeskAll>() {
        @Override
        public HelpDeskAll createFromParcel(Parcel in) {
            return new HelpDeskAll(in);
        }

        @Override
        public HelpDeskAll[] newArray(int size) {
            return new HelpDeskAll[size];
        }
    };

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public ArrayList<HelpdeskCategory> getHelpdeskCategories() {
        return helpdeskCategories;
    }

    public ArrayList<IssueType> getIssueTypes() {
        return issueTypes;
    }

    public ArrayList<Status> getStatuses() {
        return statuses;
    }

    public void setHelpdeskCategories(ArrayList<HelpdeskCategory> helpdeskCategories) {
        this.helpdeskCategories = helpdeskCategories;
    }

    public void setIssueTypes(ArrayList<IssueType> issueTypes) {
        this.issueTypes = issueTypes;
    }

    public void setStatuses(ArrayList<Status> statuses) {
        this.statuses = statuses;
    }

}
