/*
 * Holds one record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Every field is a boxed Integer or a String, so a missing or null JSON key stays null
 * instead of 0. All seven fields go through writeValue and readValue, which tag each entry with
 * its type, so null round trips without extra flag bytes.
 */
package com.android.omkar.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorHost implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("user_society_id")
    private Integer userSocietyId;

    @Expose
    @SerializedName("approve")
    private String approve;

    @Expose
    @SerializedName("user_id")
    private Integer userId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * ReadValue reads the type tag written by writeValue and then the payload, in the same order
     * as writeToParcel. Each cast must match what was written at that position, or a
     * ClassCastException follows.
     */
    protected VisitorHost(Parcel in) {
        // The class loader only matters for Parcelable or Serializable values, not for these
        // Integer and String entries.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        userSocietyId = (Integer) in.readValue(Integer.class.getClassLoader());
        approve = (String) in.readValue(String.class.getClassLoader());
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<VisitorHost> CREATOR = new Creator<VisitorHost>() {
        @Override
        public VisitorHost createFromParcel(Parcel in) {
            return new VisitorHost(in);
        }

        @Override
        public VisitorHost[] newArray(int size) {
            return new VisitorHost[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserSocietyId() {
        return userSocietyId;
    }

    public void setUserSocietyId(Integer userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public String getApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call writes a type tag and then the value, or only a null tag for null, so every
        // field costs one extra int compared with writeInt or writeString.
        dest.writeValue(id);
        dest.writeValue(userSocietyId);
        dest.writeValue(approve);
        dest.writeValue(userId);
        dest.writeValue(name);
        dest.writeValue(mobile);
        dest.writeValue(status);
    }
}
