/*
 * Holds one album record, mapped from JSON keys through Gson annotations, and lets it pass between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must stay in step:
 * they handle ints and strings interleaved in one fixed order, then the nested Gallery list.
 * writeToParcel flattens that list through Gallery.writeToParcel, and the constructor rebuilds it
 * through Gallery.CREATOR. Getters and setters copy values in and out with no checks.
 */
package com.android.omkar.model.Gallery.AlbumList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Album implements Parcelable{

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("user_society_id")
    private int userSocietyId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("event_date")
    private String eventDate;
    @Expose
    @SerializedName("privacy")
    private int privacy;
    @Expose
    @SerializedName("active")
    private int active;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Stays null when the JSON has no "galleries" key.
     */
    @Expose
    @SerializedName("galleries")
    private ArrayList<Gallery> galleries;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping two reads of the same
     * type silently swaps the values. Mixing an int read with a string read corrupts every field
     * after it.
     */
    protected Album(Parcel in) {
        id = in.readInt();
        userSocietyId = in.readInt();
        name = in.readString();
        eventDate = in.readString();
        privacy = in.readInt();
        active = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        // Comes last because writeToParcel writes the list after all the scalar fields.
        galleries = in.createTypedArrayList(Gallery.CREATOR);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public int getActive() {
        return active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEventDate() {
        return eventDate;
    }

    public ArrayList<Gallery> getGalleries() {
        return galleries;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Hands back the int privacy boxed as an Integer typed as Object, so callers must cast it
     * before using it as a number.
     */
    public Object getPrivacy() {
        return privacy;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setGalleries(ArrayList<Gallery> galleries) {
        this.galleries = galleries;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(id);
        dest.writeInt(userSocietyId);
        dest.writeString(name);
        dest.writeString(eventDate);
        dest.writeInt(privacy);
        dest.writeInt(active);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        // A null list is written as a count of -1, which createTypedArrayList turns back into null
        // on the reading side.
        dest.writeTypedList(galleries);
    }
}
