/*
 * Holds one user record that Gson fills from JSON by matching each @SerializedName key to a field,
 * and lets Android pass that record between components as a Parcelable. The parcel constructor and
 * writeToParcel handle the same ten fields in the same order: id, email, firstname, lastname,
 * mobile, latitude, longitude, url, medium and thumb. zomatotoken and spreeApiKey are filled from
 * JSON but never written to a parcel, so a copy rebuilt from a parcel has both as null. The
 * remaining methods are plain getters and setters that add no checks.
 */
package com.android.omkar.model.usermodel.NoticeModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User__ implements Parcelable {

        /**
         * Android calls createFromParcel to rebuild an instance, and it hands the work to the
         * parcel constructor. newArray returns an array of the requested size whose slots are all
         * null.
         */
        public static final Parcelable.Creator<User__> CREATOR = new Parcelable.Creator<User__>() {
            @Override
            public User__ createFromParcel(Parcel in) {
                return new User__(in);
            }

            @Override
            public User__[] newArray(int size) {
                return new User__[size];
            }
        };
        /**
         * Typed Object, so Gson keeps whatever JSON value arrives (a String, a Double, a Boolean,
         * a list or a map), and callers must check the runtime type before they use it. It is not
         * parcelled.
         */
        @SerializedName("zomatotoken")
        @Expose
        private Object zomatotoken;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("spree_api_key")
        @Expose
        private Object spreeApiKey;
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
         * A JSON number here is narrowed to float, so coordinates lose precision past about seven
         * significant digits.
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
         * The reads must stay in the exact order of writeToParcel, because a Parcel holds no field
         * names. Reading firstname before email, for example, would swap the two values without
         * any error.
         */
        protected User__(Parcel in) {
            id = in.readInt();
            email = in.readString();
            firstname = in.readString();
            lastname = in.readString();
            mobile = in.readString();
            latitude = in.readFloat();
            longitude = in.readFloat();
            url = in.readString();
            medium = in.readString();
            thumb = in.readString();
        }

        /**
         * Returning 0 declares that the parcel carries no file descriptors.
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

        public Object getSpreeApiKey() {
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

        public void setSpreeApiKey(Object spreeApiKey) {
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
         * Any field added here needs a matching read at the same position in the parcel
         * constructor. The flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
