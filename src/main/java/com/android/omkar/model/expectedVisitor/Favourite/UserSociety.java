/*
 * Models the membership record nested in each favourite visitor: Gson maps the listed JSON keys to
 * fields, and the class travels as a Parcelable. Fields typed Object take whatever JSON shape Gson
 * meets for them. writeToParcel and the Parcel constructor encode their fields in one shared
 * order. Nullable Integers become a presence byte followed by an int, and nullable Booleans become
 * one byte: 0 for null, 1 for true, 2 for false. Strings are written directly. Any change to the
 * order on one side must be made on the other, or every later value is misread.
 */
package com.android.omkar.model.expectedVisitor.Favourite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSociety implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_user")
    @Expose
    private String idUser;
    @SerializedName("id_society")
    @Expose
    private String idSociety;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON itself: a number arrives as a
     * Double, an object as a map, a string as a String, and JSON null as null.
     */
    @SerializedName("active")
    @Expose
    private Object active;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Gson matches keys case-sensitively, so this key must keep its capitalised spelling to be
     * filled.
     */
    @SerializedName("IsDelete")
    @Expose
    private Object isDelete;
    /**
     * A boxed Boolean keeps three states (true, false, and null when the key is absent or null),
     * which is why the parcel code spends a whole byte on it.
     */
    @SerializedName("approve")
    @Expose
    private Boolean approve;
    @SerializedName("role_id")
    @Expose
    private Integer roleId;
    @SerializedName("user_flat_id")
    @Expose
    private Integer userFlatId;
    @SerializedName("is_primary")
    @Expose
    private Integer isPrimary;
    @SerializedName("display_view")
    @Expose
    private String displayView;
    @SerializedName("approved_by")
    @Expose
    private Integer approvedBy;
    @SerializedName("marathon_account_id")
    @Expose
    private Object marathonAccountId;
    @SerializedName("marathon_customer_id")
    @Expose
    private Object marathonCustomerId;
    @SerializedName("report_visibility")
    @Expose
    private Boolean reportVisibility;
    @SerializedName("ivr_enabled")
    @Expose
    private Boolean ivrEnabled;

    /**
     * Mirrors writeToParcel step for step. Reading one byte too many or too few misaligns every
     * field that follows.
     */
    protected UserSociety(Parcel in) {
        // A 0 marker means id was null; otherwise an int follows. Example: id 7 arrives as 0x01
        // then 7.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        idUser = in.readString();
        idSociety = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value gives false.
        // Example: approve false is written as 0x02, which is neither 0 nor 1, so approve becomes
        // false.
        byte tmpApprove = in.readByte();
        approve = tmpApprove == 0 ? null : tmpApprove == 1;
        // The same presence-byte scheme as id is repeated for roleId, userFlatId, isPrimary and
        // approvedBy, in the order they were written.
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readInt();
        }
        if (in.readByte() == 0) {
            userFlatId = null;
        } else {
            userFlatId = in.readInt();
        }
        if (in.readByte() == 0) {
            isPrimary = null;
        } else {
            isPrimary = in.readInt();
        }
        // displayView sits between isPrimary and approvedBy in the stream, so it must be read at
        // exactly this point.
        displayView = in.readString();
        if (in.readByte() == 0) {
            approvedBy = null;
        } else {
            approvedBy = in.readInt();
        }
        // reportVisibility and ivrEnabled use the same 0/1/2 byte as approve and are read in the
        // order they were written.
        byte tmpReportVisibility = in.readByte();
        reportVisibility = tmpReportVisibility == 0 ? null : tmpReportVisibility == 1;
        byte tmpIvrEnabled = in.readByte();
        ivrEnabled = tmpIvrEnabled == 0 ? null : tmpIvrEnabled == 1;
    }

    /**
     * Used by the framework to rebuild instances from a Parcel, including when FavouriteVisitors
     * reads its nested userSociety.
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

    public Object getActive() {
        return active;
    }

    public Boolean getApprove() {
        return approve;
    }

    public Integer getApprovedBy() {
        return approvedBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayView() {
        return displayView;
    }

    public Integer getId() {
        return id;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public String getIdUser() {
        return idUser;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public Integer getIsPrimary() {
        return isPrimary;
    }

    public Boolean getIvrEnabled() {
        return ivrEnabled;
    }

    public Object getMarathonAccountId() {
        return marathonAccountId;
    }

    public Object getMarathonCustomerId() {
        return marathonCustomerId;
    }

    public Boolean getReportVisibility() {
        return reportVisibility;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserFlatId() {
        return userFlatId;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setApprove(Boolean approve) {
        this.approve = approve;
    }

    public void setApprovedBy(Integer approvedBy) {
        this.approvedBy = approvedBy;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayView(String displayView) {
        this.displayView = displayView;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPrimary(Integer isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setIvrEnabled(Boolean ivrEnabled) {
        this.ivrEnabled = ivrEnabled;
    }

    public void setMarathonAccountId(Object marathonAccountId) {
        this.marathonAccountId = marathonAccountId;
    }

    public void setMarathonCustomerId(Object marathonCustomerId) {
        this.marathonCustomerId = marathonCustomerId;
    }

    public void setReportVisibility(Boolean reportVisibility) {
        this.reportVisibility = reportVisibility;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserFlatId(Integer userFlatId) {
        this.userFlatId = userFlatId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes only 0x00 and skips the int, matching the constructor's first branch.
        if (this.id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.id);
        }
        dest.writeString(this.idUser);
        dest.writeString(this.idSociety);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        // The null test runs before approve is unboxed, so a null Boolean never reaches the
        // true/false check, where unboxing would throw. Null writes 0x00, true writes 0x01, false
        // writes 0x02.
        dest.writeByte((byte) (this.approve == null ? 0x00 : this.approve ? 0x01 : 0x02));
        // Each nullable Integer gets its own marker byte, so the stream length depends on how many
        // of them are null. Example: roleId null and userFlatId 3 write 0x00, then 0x01 and 3.
        if (this.roleId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.roleId);
        }
        if (this.userFlatId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.userFlatId);
        }
        if (this.isPrimary == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.isPrimary);
        }
        dest.writeString(this.displayView);
        if (this.approvedBy == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.approvedBy);
        }
        // Both flags use the same three-way byte as approve and must stay last, in this order.
        dest.writeByte((byte) (this.reportVisibility == null ? 0x00 : this.reportVisibility ? 0x01 : 0x02));
        dest.writeByte((byte) (this.ivrEnabled == null ? 0x00 : this.ivrEnabled ? 0x01 : 0x02));
    }
}
