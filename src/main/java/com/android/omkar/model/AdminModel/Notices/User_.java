/*
 * Holds a user profile with the same keys and Parcel layout as User: id, API key, email, names,
 * mobile number, float coordinates, and strings keyed zomatotoken, url, medium and thumb. Gson
 * sets the fields from JSON by those keys. writeToParcel flattens them in a fixed order, and
 * CREATOR rebuilds a User_ through the Parcel constructor, which reads the same order back. The
 * getters and setters give unchecked field access.
 */
package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User_ implements Parcelable{

    /**
     * Android looks up this static field by name to unparcel a User_. newArray gives a null-filled
     * array of the requested size for typed-array reads.
     */
    public static final Creator<User_> CREATOR = new Creator<User_>() {
        @Override
        public User_ createFromParcel(Parcel in) {
            return new User_(in);
        }

        @Override
        public User_[] newArray(int size) {
            return new User_[size];
        }
    };
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("spree_api_key")
    private String spreeApiKey;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * A primitive float, so a missing key yields 0.0. Values are rounded to float precision,
     * keeping roughly seven significant digits; for example, 72.8776559 is held as about 72.87766.
     */
    @Expose
    @SerializedName("latitude")
    private float latitude;
    @Expose
    @SerializedName("longitude")
    private float longitude;
    @Expose
    @SerializedName("zomatotoken")
    private String zomatotoken;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("medium")
    private String medium;
    @Expose
    @SerializedName("thumb")
    private String thumb;

    /**
     * Reads twelve values positionally: an int id, five strings, two floats, then four strings.
     * Each read type and position must mirror writeToParcel. For instance, reading longitude
     * before latitude would swap the two coordinates silently.
     */
    protected User_(Parcel in) {
        id = in.readInt();
        spreeApiKey = in.readString();
        email = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        mobile = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
        zomatotoken = in.readString();
        url = in.readString();
        medium = in.readString();
        thumb = in.readString();
    }

    /**
     * Zero because the layout holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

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

    public String getZomatotoken() {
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

    public void setZomatotoken(String zomatotoken) {
        this.zomatotoken = zomatotoken;
    }

    /**
     * The float coordinates are written bit for bit and come back unchanged. Null strings are
     * written as null markers and read back as null.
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
        dest.writeString(zomatotoken);
        dest.writeString(url);
        dest.writeString(medium);
        dest.writeString(thumb);
    }
}
