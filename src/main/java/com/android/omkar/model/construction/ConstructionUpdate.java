/*
 * Holds one construction update as parsed by Gson, with its audience data and attached photos. It
 * is not Parcelable, so it cannot go into an Intent or Bundle as-is. The three lists start empty,
 * so a reply that omits those keys still yields empty lists rather than null; an explicit JSON
 * null still replaces them with null.
 */
package com.android.omkar.model.construction;

import com.android.omkar.model.usermodel.myGroups.UserSociety;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One construction update: title, text, status ("draft", "publish", "deny"), audience
 * (shared 0 all, 1 groups, 2 chosen members) and its photos.
 */
public class ConstructionUpdate {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("status")
    private String status;
    /**
     * Kept as the raw int from the server; callers compare it against the audience codes
     * themselves.
     */
    @SerializedName("shared")
    private int shared;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Group ids arrive as strings, not ints.
     */
    @SerializedName("group_id")
    private ArrayList<String> groupId = new ArrayList<>();
    /**
     * Chosen members, as UserSociety entries.
     */
    @SerializedName("group_members")
    private ArrayList<UserSociety> groupMembers = new ArrayList<>();
    @SerializedName("construction_attachments")
    private ArrayList<ConstructionDocument> constructionAttachments = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public int getShared() {
        return shared;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<String> getGroupId() {
        return groupId;
    }

    public ArrayList<UserSociety> getGroupMembers() {
        return groupMembers;
    }

    public ArrayList<ConstructionDocument> getConstructionAttachments() {
        return constructionAttachments;
    }
}
