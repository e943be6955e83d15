/*
 * Holds one event feedback entry that Gson fills from the JSON keys named in SerializedName, and
 * lets it move between Android components as a Parcelable. The Parcel constructor reads comment,
 * rating, image and time in exactly the order writeToParcel writes them, so any change to one side
 * must be made on the other.
 */
package com.android.omkar.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A resident's feedback on an event (an entry of feedbacks): comment, star rating (may be absent) and when it was given.
 */
public class Feedback implements Parcelable {

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("rating")
    private Integer rating;

    @Expose
    @SerializedName("r_image")
    private String rImage;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public String getComment() {
        return comment;
    }

    public Integer getRating() {
        return rating;
    }

    public String getRImage() {
        return rImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    protected Feedback(Parcel in) {
        comment = in.readString();
        // readValue pairs with writeValue below: the value carries its own type tag, so a null
        // rating survives the trip as null, which readInt could not express.
        rating = (Integer) in.readValue(Integer.class.getClassLoader());
        rImage = in.readString();
        createdAt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comment);
        dest.writeValue(rating);
        dest.writeString(rImage);
        dest.writeString(createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a Feedback from a parcel written by writeToParcel, and sizes arrays for typed-array
     * reads.
     */
    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };
}
