/*
 * Holds a user's profile as decoded by Gson and parcels it for Groupmember, which nests one under
 * user and more in userArrayList. The Parcel constructor reads fields in the order writeToParcel
 * writes them: id, five strings, latitude and longitude as floats, then three strings. zomatotoken
 * is not carried, so it is null on a copy rebuilt from a parcel.
 */
package com.android.omkar.model.userGroupMain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("spree_api_key")
    @Expose
    private String spreeApiKey;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Typed as Object, so Gson stores whichever JSON type arrives, such as a String, a Double, a
     * Map or null.
     */
    @SerializedName("zomatotoken")
    @Expose
    private Object zomatotoken;
    /**
     * Stored as a float, which keeps about seven significant digits. A value such as 18.52043
     * fits, but longer coordinates are rounded.
     */
    @SerializedName("latitude")
    @Expose
    private float latitude;
    @SerializedName("longitude")
    @Expose
    private float longitude;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("medium")
    @Expose
    private String medium;
    @SerializedName("thumb")
    @Expose
    private String thumb;

    /**
     * Reads in writeToParcel's order. The five strings from spreeApiKey to mobile share one type,
     * so reordering them on one side only would swap values without any error.
     */
    protected User(Parcel in) {
        id = in.readInt();
        spreeApiKey = in.readString();
        email = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        mobile = in.readString();
        // Both floats follow mobile directly, because zomatotoken is skipped on each side.
        latitude = in.readFloat();
        longitude = in.readFloat();
        url = in.readString();
        medium = in.readString();
        thumb = in.readString();
    }

    /**
     * Groupmember relies on this exact field name. readParcelable looks it up for the single user,
     * and createTypedArrayList is handed it for the list.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public int getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getMedium() {
        return medium;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSpreeApiKey() {
        return spreeApiKey;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public Object getZomatotoken() {
        return zomatotoken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSpreeApiKey(String spreeApiKey) {
        this.spreeApiKey = spreeApiKey;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZomatotoken(Object zomatotoken) {
        this.zomatotoken = zomatotoken;
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field. flags goes unused because nothing nested
     * is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(spreeApiKey);
        dest.writeString(email);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(mobile);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeString(url);
        dest.writeString(medium);
        dest.writeString(thumb);
    }
}
