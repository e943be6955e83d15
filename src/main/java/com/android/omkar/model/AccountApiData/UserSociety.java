/*
 * Carries one user's link to a society, as Gson maps it from JSON keys such as id_society and
 * is_primary, and lets Android pass it between components as a Parcel. writeToParcel and the
 * Parcel constructor must stay in step: both handle the eight fields in the same order and types,
 * with the two booleans sent as single bytes.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSociety implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("id_society")
    private String idSociety;
    @Expose
    @SerializedName("approve")
    private boolean approve;
    @Expose
    @SerializedName("club_membership")
    private boolean club_membership;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("is_primary")
    private int isPrimary;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them. Adding
     * or reordering a field on one side only would shift every later read. Any byte other than
     * zero reads as true, so a written 1 gives back true.
     */
    protected UserSociety(Parcel in) {
        id = in.readInt();
        idSociety = in.readString();
        approve = in.readByte() != 0;
        club_membership = in.readByte() != 0;
        createdAt = in.readString();
        updatedAt = in.readString();
        isPrimary = in.readInt();
        status = in.readString();
    }

    /**
     * Android looks up this public static field by name to recreate instances, and newArray
     * supplies typed arrays for lists of parcels.
     */
    public static final Creator<UserSociety> CREATOR = new Creator<UserSociety>() {
        @Override
        public UserSociety createFromParcel(Parcel in) {
            return new UserSociety(in);
        }

        @Override
        public UserSociety[] newArray(int size) {
            return new UserSociety[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public int getIsPrimary() {
        return isPrimary;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isApprove() {
        return approve;
    }

    public boolean isClubMembership() {
        return club_membership;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setClubMembership(boolean club_membership) {
        this.club_membership = club_membership;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public void setIsPrimary(int isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Zero, since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(idSociety);
        // True is written as 1 and false as 0, which matches the non-zero test in the constructor.
        dest.writeByte((byte) (approve ? 1 : 0));
        dest.writeByte((byte) (club_membership ? 1 : 0));
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeInt(isPrimary);
        dest.writeString(status);
    }
}
