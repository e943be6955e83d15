/*
 * Holds one user record that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. The Parcel constructor and writeToParcel form a matched pair: both
 * handle id, email, firstname, lastname, mobile, latitude, longitude, url, medium and thumb in
 * that one order. That order is not the declaration order. The two Object-typed fields are never
 * written to the parcel, so a copy rebuilt from a parcel has them null.
 */
package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class User__ implements Parcelable
{

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * Typed as Object, so Gson stores whatever JSON value type arrives for this key; it does not
     * survive a parcel round trip.
     */
    @Expose
    @SerializedName("zomatotoken")
    private Object zomatotoken;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("longitude")
    private float longitude;
    @Expose
    @SerializedName("latitude")
    private float latitude;
    /**
     * Also Object-typed and also left out of the parcel, so it is null on any instance built by
     * the Parcel constructor.
     */
    @Expose
    @SerializedName("spree_api_key")
    private Object spreeApiKey;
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
     * Each read must line up one-to-one with a write in writeToParcel; adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong bytes.
     */
    protected User__(Parcel in)
    {
        id = in.readInt();
        email = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        mobile = in.readString();
        // Latitude comes before longitude here, matching the write order even though longitude is
        // declared first.
        latitude = in.readFloat();
        longitude = in.readFloat();
        url = in.readString();
        medium = in.readString();
        thumb = in.readString();
    }

    /**
     * Android's Parcel machinery looks up this static field by name to rebuild instances and
     * arrays of this class.
     */
    public static final Creator<User__> CREATOR = new Creator<User__>()
    {
        @Override
        public User__ createFromParcel(Parcel in)
        {
            return new User__(in);
        }

        @Override
        public User__[] newArray(int size)
        {
            return new User__[size];
        }
    };

    public String getEmail()
    {
        return email;
    }

    public String getFirstname()
    {
        return firstname;
    }

    public int getId()
    {
        return id;
    }

    public String getLastname()
    {
        return lastname;
    }

    public float getLatitude()
    {
        return latitude;
    }

    public float getLongitude()
    {
        return longitude;
    }

    public String getMedium()
    {
        return medium;
    }

    public String getMobile()
    {
        return mobile;
    }

    public Object getSpreeApiKey()
    {
        return spreeApiKey;
    }

    public String getThumb()
    {
        return thumb;
    }

    public String getUrl()
    {
        return url;
    }

    public Object getZomatotoken()
    {
        return zomatotoken;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstname(String firstname)
    {
        this.firstname = firstname;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setLastname(String lastname)
    {
        this.lastname = lastname;
    }

    public void setLatitude(float latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude)
    {
        this.longitude = longitude;
    }

    public void setMedium(String medium)
    {
        this.medium = medium;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setSpreeApiKey(Object spreeApiKey)
    {
        this.spreeApiKey = spreeApiKey;
    }

    public void setThumb(String thumb)
    {
        this.thumb = thumb;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setZomatotoken(Object zomatotoken)
    {
        this.zomatotoken = zomatotoken;
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes in the exact sequence the Parcel constructor reads; keep both lists in step when
        // fields change.
        dest.writeInt(id);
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
