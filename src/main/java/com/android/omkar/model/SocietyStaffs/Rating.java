/*
 * Holds one resident's rating of a staff member as parsed by Gson and makes it Parcelable. The
 * rating is a nullable Integer, so it is parcelled behind a one-byte presence flag, and the
 * reviewer name and flat name follow as strings.
 */
package com.android.omkar.model.SocietyStaffs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One resident's rating of a staff member, as listed on the staff profile. */
public class Rating implements Parcelable {
    @SerializedName("ratings")
    @Expose
    private Integer ratings;
    @SerializedName("reviewer_full_name")
    @Expose
    private String reviewerFullName;
    @SerializedName("flat_name")
    @Expose
    private String flatName;

    protected Rating(Parcel in) {
        // A flag byte of 0 means the rating was null and no int follows; any other value means an
        // int follows.
        ratings = in.readByte() == 0 ? null : in.readInt();
        reviewerFullName = in.readString();
        flatName = in.readString();
    }

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };

    public Integer getRatings() {
        return ratings;
    }

    public String getReviewerFullName() {
        return reviewerFullName;
    }

    public String getFlatName() {
        return flatName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: ratings 4 writes byte 1 then int 4; a null rating writes byte 0 only, so the
        // reader must not read an int in that case.
        if (ratings == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ratings);
        }
        // Strings follow the rating block in the order the constructor reads them.
        dest.writeString(reviewerFullName);
        dest.writeString(flatName);
    }
}
