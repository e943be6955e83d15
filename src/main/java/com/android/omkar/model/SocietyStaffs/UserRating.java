/*
 * Holds one rating entry that Gson parses from JSON, and lets it pass between Android components
 * as a Parcelable. Gson fills the fields by their serialized keys. writeToParcel writes them in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Each nullable Integer is sent as a presence byte, followed by the int only when a value
 * is present, while Strings go through Parcel's own null-aware string calls.
 */
package com.android.omkar.model.SocietyStaffs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRating implements Parcelable {

    /**
     * Like every boxed field here this may be null, so callers unboxing getRatings() into an int
     * must check for null first.
     */
    @SerializedName("ratings")
    @Expose
    private Integer ratings;
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("resource_id")
    @Expose
    private Integer resourceId;
    @SerializedName("resource_type")
    @Expose
    private String resourceType;
    @SerializedName("reviewer_full_name")
    @Expose
    private String reviewerFullName;
    @SerializedName("reviews")
    @Expose
    private String reviews;

    /**
     * Reads in the exact order writeToParcel writes: id, ratings, reviews, createdBy, resourceId,
     * resourceType, reviewerFullName. Reordering either side shifts every later read into the
     * wrong field.
     */
    protected UserRating(Parcel in) {
        // A zero marker means the writer saw null and wrote no int, so no readInt follows. Any
        // other byte means an int comes next.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            ratings = null;
        } else {
            ratings = in.readInt();
        }
        reviews = in.readString();
        if (in.readByte() == 0) {
            createdBy = null;
        } else {
            createdBy = in.readInt();
        }
        if (in.readByte() == 0) {
            resourceId = null;
        } else {
            resourceId = in.readInt();
        }
        resourceType = in.readString();
        reviewerFullName = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and named this way.
     */
    public static final Creator<UserRating> CREATOR = new Creator<UserRating>() {
        @Override
        public UserRating createFromParcel(Parcel in) {
            return new UserRating(in);
        }

        @Override
        public UserRating[] newArray(int size) {
            return new UserRating[size];
        }
    };

    public Integer getCreatedBy() {
        return createdBy;
    }

    public Integer getId() {
        return id;
    }

    public Integer getRatings() {
        return ratings;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getReviewerFullName() {
        return reviewerFullName;
    }

    public String getReviews() {
        return reviews;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRatings(Integer ratings) {
        this.ratings = ratings;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setReviewerFullName(String reviewerFullName) {
        this.reviewerFullName = reviewerFullName;
    }

    public void setReviews(String reviews) {
        this.reviews = reviews;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // For id 7 this writes byte 1 then int 7. For null it writes only byte 0, which the
        // constructor turns back into null.
        if (id == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(id);
        }
        if (ratings == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(ratings);
        }
        parcel.writeString(reviews);
        if (createdBy == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(createdBy);
        }
        if (resourceId == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(resourceId);
        }
        parcel.writeString(resourceType);
        parcel.writeString(reviewerFullName);
    }
}
