/*
 * Carries one member's society record, both as a Gson target keyed by @SerializedName and as an
 * Android Parcelable that can be written to and rebuilt from a Parcel. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so both sides must change together when a field is added. The two Integer ids
 * are nullable, so each is framed by a presence byte.
 */
package com.android.omkar.model.usermodel.Directory.MembersDirectory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewUserSociety implements Parcelable {

    /**
     * Integer rather than int, so a missing or null "id" stays null instead of 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("id_society")
    private String idSociety;

    @Expose
    @SerializedName("ownership")
    private String ownership;

    @Expose
    @SerializedName("user_full_name")
    private String userFullName;

    @Expose
    @SerializedName("flat_str")
    private String flatStr;

    @Expose
    @SerializedName("flat")
    private String flat;

    @Expose
    @SerializedName("block")
    private String block;

    @Expose
    @SerializedName("lives_here")
    private String livesHere;

    @Expose
    @SerializedName("designation")
    private String designation;

    @Expose
    @SerializedName("committe_member")
    private String committeMember;

    @Expose
    @SerializedName("user_id")
    private Integer userId;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field.
     */
    protected NewUserSociety(Parcel in) {
        // A zero presence byte means the id was null and no int follows; any other byte means an
        // int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        idSociety = in.readString();
        ownership = in.readString();
        userFullName = in.readString();
        flatStr = in.readString();
        flat = in.readString();
        block = in.readString();
        livesHere = in.readString();
        designation = in.readString();
        committeMember = in.readString();
        // Uses the same presence-byte framing as id, and is read last because it is written last.
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray
     * supplies typed arrays of the given size.
     */
    public static final Creator<NewUserSociety> CREATOR = new Creator<NewUserSociety>() {
        @Override
        public NewUserSociety createFromParcel(Parcel in) {
            return new NewUserSociety(in);
        }

        @Override
        public NewUserSociety[] newArray(int size) {
            return new NewUserSociety[size];
        }
    };

    public String getBlock() {
        return block;
    }

    public String getCommitteMember() {
        return committeMember;
    }

    public String getDesignation() {
        return designation;
    }

    public String getFlat() {
        return flat;
    }

    public String getFlatStr() {
        return flatStr;
    }

    public Integer getId() {
        return id;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public String getLivesHere() {
        return livesHere;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setCommitteMember(String committeMember) {
        this.committeMember = committeMember;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setFlatStr(String flatStr) {
        this.flatStr = flatStr;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public void setLivesHere(String livesHere) {
        this.livesHere = livesHere;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Example: id null and userId 7 write byte 0, then the nine strings from idSociety to
     * committeMember, then byte 1 and int 7; the constructor reads that same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 alone for null, or 1 followed by the value, so unboxing never meets a null
        // Integer.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(idSociety);
        dest.writeString(ownership);
        dest.writeString(userFullName);
        dest.writeString(flatStr);
        dest.writeString(flat);
        dest.writeString(block);
        dest.writeString(livesHere);
        dest.writeString(designation);
        dest.writeString(committeMember);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }

    }
}
