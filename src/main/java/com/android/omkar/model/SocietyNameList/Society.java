/*
 * Carries one society's settings as Gson reads them from JSON, and lets Android pass them between
 * components as a Parcelable. writeToParcel flattens fields into a Parcel and the Parcel
 * constructor reads them back. The two must keep the same order, because a Parcel holds values by
 * position only. Nullable Integer and Boolean fields travel behind a marker byte, while Strings
 * are written directly.
 */
package com.android.omkar.model.SocietyNameList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Society implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("vcall_enabled")
    @Expose
    private Integer vcallEnabled;
    @SerializedName("vcall_token")
    @Expose
    private String vcallToken;
    @SerializedName("vcall_vendor_key")
    @Expose
    private String vcallVendorKey;
    @SerializedName("vcall_sign_key")
    @Expose
    private String vcallSignKey;
    @SerializedName("project_type")
    @Expose
    private String projectType;
    @SerializedName("ivr_enabled")
    @Expose
    private Boolean ivrEnabled;
    @SerializedName("ivr_api_key")
    @Expose
    private String ivrApiKey;
    @SerializedName("ivr_name")
    @Expose
    private String ivrName;
    @SerializedName("ivr_caller_id")
    @Expose
    private String ivrCallerId;


    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The vcallEnabled
     */
    public Integer getVcallEnabled() {
        return vcallEnabled;
    }

    /**
     * @param vcallEnabled The vcall_enabled
     */
    public void setVcallEnabled(Integer vcallEnabled) {
        this.vcallEnabled = vcallEnabled;
    }

    /**
     * @return The vcallToken
     */
    public String getVcallToken() {
        return vcallToken;
    }

    /**
     * @param vcallToken The vcall_token
     */
    public void setVcallToken(String vcallToken) {
        this.vcallToken = vcallToken;
    }

    /**
     * @return The vcallVendorKey
     */
    public String getVcallVendorKey() {
        return vcallVendorKey;
    }

    /**
     * @param vcallVendorKey The vcall_vendor_key
     */
    public void setVcallVendorKey(String vcallVendorKey) {
        this.vcallVendorKey = vcallVendorKey;
    }

    /**
     * @return The vcallSignKey
     */
    public String getVcallSignKey() {
        return vcallSignKey;
    }

    /**
     * @param vcallSignKey The vcall_sign_key
     */
    public void setVcallSignKey(String vcallSignKey) {
        this.vcallSignKey = vcallSignKey;
    }

    /**
     * @return The projectType
     */
    public String getProjectType() {
        return projectType;
    }

    /**
     * @param projectType The project_type
     */
    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    /**
     * @return The ivrEnabled
     */
    public Boolean getIvrEnabled() {
        return ivrEnabled;
    }

    /**
     * @param ivrEnabled The ivr_enabled
     */
    public void setIvrEnabled(Boolean ivrEnabled) {
        this.ivrEnabled = ivrEnabled;
    }

    /**
     * @return The ivrApiKey
     */
    public String getIvrApiKey() {
        return ivrApiKey;
    }

    /**
     * @param ivrApiKey The ivr_api_key
     */
    public void setIvrApiKey(String ivrApiKey) {
        this.ivrApiKey = ivrApiKey;
    }

    /**
     * @return The ivrName
     */
    public String getIvrName() {
        return ivrName;
    }

    /**
     * @param ivrName The ivr_name
     */
    public void setIvrName(String ivrName) {
        this.ivrName = ivrName;
    }

    /**
     * @return The ivrCallerId
     */
    public String getIvrCallerId() {
        return ivrCallerId;
    }

    /**
     * @param ivrCallerId The ivr_caller_id
     */
    public void setIvrCallerId(String ivrCallerId) {
        this.ivrCallerId = ivrCallerId;
    }

    /**
     * Rebuilds a society by reading values in exactly the order writeToParcel wrote them: id,
     * vcallEnabled, vcallToken, projectType, ivrEnabled, ivrApiKey, ivrName, ivrCallerId.
     */
    protected Society(Parcel in) {
        byte tmpId = in.readByte();
        // A marker of 0 means the id was null and no int follows; any other marker means an int
        // follows, so the marker must be consumed before the int.
        id = tmpId == 0 ? null : in.readInt();
        byte tmpVcallEnabled = in.readByte();
        vcallEnabled = tmpVcallEnabled == 0 ? null : in.readInt();
        vcallToken = in.readString();
        projectType = in.readString();
        byte tmpIvrEnabled = in.readByte();
        // The byte has three states: 0 gives null, 1 gives true and any other value gives false;
        // for example a stored false is written as 2, and 2 is not 1, so it reads back as false.
        ivrEnabled = tmpIvrEnabled == 0 ? null : tmpIvrEnabled == 1;
        ivrApiKey = in.readString();
        ivrName = in.readString();
        ivrCallerId = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild Society objects from a Parcel, for example through
     * readParcelable in UserSociety; newArray only allocates an empty typed array of the requested
     * size.
     */
    public static final Creator<Society> CREATOR = new Creator<Society>() {
        @Override
        public Society createFromParcel(Parcel in) {
            return new Society(in);
        }

        @Override
        public Society[] newArray(int size) {
            return new Society[size];
        }
    };

    /**
     * Zero signals that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a lone 0 marker for a null id, or a 1 marker followed by the int, matching what
        // the Parcel constructor expects.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        if (vcallEnabled == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(vcallEnabled);
        }
        // writeString accepts null and readString returns it as null, so Strings need no marker
        // byte.
        dest.writeString(vcallToken);
        dest.writeString(projectType);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false, the inverse of
        // the constructor's decode.
        dest.writeByte((byte) (ivrEnabled == null ? 0 : ivrEnabled ? 1 : 2));
        dest.writeString(ivrApiKey);
        dest.writeString(ivrName);
        dest.writeString(ivrCallerId);
    }
}
