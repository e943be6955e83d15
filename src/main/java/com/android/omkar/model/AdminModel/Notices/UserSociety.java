/*
 * Links one user to one society. It holds the membership row's id, society id text, an approval
 * flag, creation and update times as strings, a primary marker, display and status strings, and
 * nested User, Society and UserFlat_ objects. Gson fills the whole tree from one JSON object by
 * the annotated keys. Parcelling walks the same tree: scalar fields first, then the nested objects
 * in the order user, society, userFlat, each written by its own writeToParcel and rebuilt by its
 * own CREATOR.
 */
package com.android.omkar.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSociety implements Parcelable{

    /**
     * Android looks up this static field by name to unparcel a UserSociety. newArray gives a
     * null-filled array for typed-array reads.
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
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Gson's String handling accepts either a JSON string or a JSON number here and stores the
     * text; for example, 12 becomes "12".
     */
    @Expose
    @SerializedName("id_society")
    private String idSociety;
    @Expose
    @SerializedName("approve")
    private boolean approve;
    /**
     * The timestamps are kept as the raw JSON text, and no date parsing happens in this class.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * An int marker, not a boolean, so it is written with writeInt rather than as a byte like
     * approve.
     */
    @Expose
    @SerializedName("is_primary")
    private int isPrimary;
    @Expose
    @SerializedName("display_view")
    private String displayView;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("user")
    private User user;
    @Expose
    @SerializedName("society")
    private Society society;
    @Expose
    @SerializedName("user_flat")
    private UserFlat_ userFlat;

    /**
     * The approve byte sits third, between idSociety and createdAt. The nested objects come last
     * and must be read in their written order, because each readParcelable consumes a class name
     * and then that object's whole layout.
     */
    protected UserSociety(Parcel in) {
        id = in.readInt();
        idSociety = in.readString();
        approve = in.readByte() != 0;
        createdAt = in.readString();
        updatedAt = in.readString();
        isPrimary = in.readInt();
        displayView = in.readString();
        status = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        society = in.readParcelable(Society.class.getClassLoader());
        // Uses the UserFlat_ loader and CREATOR, matching the declared field type.
        userFlat = in.readParcelable(UserFlat_.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayView() {
        return displayView;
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

    public Society getSociety() {
        return society;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public UserFlat_ getUserFlat() {
        return userFlat;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayView(String displayView) {
        this.displayView = displayView;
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

    public void setSociety(Society society) {
        this.society = society;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserFlat(UserFlat_ userFlat) {
        this.userFlat = userFlat;
    }

    /**
     * Each nested writeParcelable receives the same flags. A null user, society or userFlat writes
     * a null marker and reads back as null, so any nested part may be absent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(idSociety);
        dest.writeByte((byte) (approve ? 1 : 0));
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeInt(isPrimary);
        dest.writeString(displayView);
        dest.writeString(status);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(society, flags);
        dest.writeParcelable(userFlat, flags);
    }
}
