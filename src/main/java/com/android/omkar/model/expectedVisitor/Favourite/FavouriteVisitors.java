/*
 * Models one favourite-visitor record that Gson fills from the JSON keys named in each
 * @SerializedName and that moves between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor mirror each other: they handle the same fields in the same order. Nullable
 * Integers are preceded by a presence byte, Strings go through writeString, and the nested
 * UserSociety is written as its own Parcelable. The framework uses CREATOR to rebuild instances,
 * and arrays of them, from a Parcel.
 */
package com.android.omkar.model.expectedVisitor.Favourite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteVisitors implements Parcelable {

    /**
     * This is a boxed Integer, so a missing or null "id" stays null, and the parcel code keeps
     * that null by writing a marker byte.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("guest_type")
    @Expose
    private String guestType;
    @SerializedName("guest_name")
    @Expose
    private String guestName;
    @SerializedName("guest_number")
    @Expose
    private String guestNumber;
    @SerializedName("visit_purpose")
    @Expose
    private String visitPurpose;
    @SerializedName("guest_vehicle_number")
    @Expose
    private String guestVehicleNumber;
    @SerializedName("user_society_id")
    @Expose
    private Integer userSocietyId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("visitor_image_url")
    @Expose
    private String visitorImageUrl;
    /**
     * Gson fills this from the nested "user_society" JSON object. When parcelled, it is written
     * and read through UserSociety's own writeToParcel and CREATOR.
     */
    @SerializedName("user_society")
    @Expose
    private UserSociety userSociety;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so moving one read or write on either side shifts every value after it.
     */
    protected FavouriteVisitors(Parcel in) {
        // Marker byte 0 means the id was null and no int follows; any other byte means an int
        // comes next. Example: id 42 is written as 0x01 then 42, and is read back here as 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        guestType = in.readString();
        guestName = in.readString();
        guestNumber = in.readString();
        visitPurpose = in.readString();
        guestVehicleNumber = in.readString();
        // Uses the same presence-byte scheme as id, applied to userSocietyId.
        if (in.readByte() == 0) {
            userSocietyId = null;
        } else {
            userSocietyId = in.readInt();
        }
        createdAt = in.readString();
        updatedAt = in.readString();
        visitorImageUrl = in.readString();
        // The UserSociety class loader lets the framework find UserSociety.CREATOR from the class
        // name that writeParcelable stored. A null userSociety is written as null and reads back
        // as null.
        userSociety = in.readParcelable(UserSociety.class.getClassLoader());
    }

    /**
     * Called by the framework through the Parcelable contract to build single instances from a
     * Parcel and to size typed arrays.
     */
    public static final Creator<FavouriteVisitors> CREATOR = new Creator<FavouriteVisitors>() {
        @Override
        public FavouriteVisitors createFromParcel(Parcel in) {
            return new FavouriteVisitors(in);
        }

        @Override
        public FavouriteVisitors[] newArray(int size) {
            return new FavouriteVisitors[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getGuestNumber() {
        return guestNumber;
    }

    public String getGuestType() {
        return guestType;
    }

    public String getGuestVehicleNumber() {
        return guestVehicleNumber;
    }

    public Integer getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public UserSociety getUserSociety() {
        return userSociety;
    }

    public Integer getUserSocietyId() {
        return userSocietyId;
    }

    public String getVisitPurpose() {
        return visitPurpose;
    }

    public String getVisitorImageUrl() {
        return visitorImageUrl;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestNumber(String guestNumber) {
        this.guestNumber = guestNumber;
    }

    public void setGuestType(String guestType) {
        this.guestType = guestType;
    }

    public void setGuestVehicleNumber(String guestVehicleNumber) {
        this.guestVehicleNumber = guestVehicleNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserSociety(UserSociety userSociety) {
        this.userSociety = userSociety;
    }

    public void setUserSocietyId(Integer userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public void setVisitPurpose(String visitPurpose) {
        this.visitPurpose = visitPurpose;
    }

    public void setVisitorImageUrl(String visitorImageUrl) {
        this.visitorImageUrl = visitorImageUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes only 0x00 and no int, which is exactly what the constructor's first
        // branch expects.
        if (this.id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.id);
        }
        // Strings need no marker byte, because writeString and readString carry null on their own.
        dest.writeString(this.guestType);
        dest.writeString(this.guestName);
        dest.writeString(this.guestNumber);
        dest.writeString(this.visitPurpose);
        dest.writeString(this.guestVehicleNumber);
        if (this.userSocietyId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.userSocietyId);
        }
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.visitorImageUrl);
        // Passes flags on so the nested object is written under the same conditions as this one.
        dest.writeParcelable(this.userSociety, flags);
    }
}
