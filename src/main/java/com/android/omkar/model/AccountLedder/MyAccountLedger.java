/*
 * Holds one account ledger entry for a society flat, as Gson maps it from JSON, including a nested
 * list of AccountLedgerDocument records, and lets Android pass it as a Parcel. The Parcel
 * constructor and writeToParcel share one field order. The nullable id and societyId are each
 * preceded by a presence byte.
 */
package com.android.omkar.model.AccountLedder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyAccountLedger implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("society_id")
    private Integer societyId;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("tower")
    private String tower;
    @Expose
    @SerializedName("society_flat")
    private String societyFlat;
    @Expose
    @SerializedName("created_by")
    private String createdBy;
    @Expose
    @SerializedName("documents")
    private ArrayList<AccountLedgerDocument> documents = new ArrayList<>();

    /**
     * Reads fields back in the order writeToParcel writes them. For id and societyId, a zero byte
     * yields null and no int is read; any other byte is followed by the int value.
     */
    protected MyAccountLedger(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        title = in.readString();
        if (in.readByte() == 0) {
            societyId = null;
        } else {
            societyId = in.readInt();
        }
        createdAt = in.readString();
        updatedAt = in.readString();
        tower = in.readString();
        societyFlat = in.readString();
        createdBy = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild instances from a Parcel, and newArray makes
     * typed arrays.
     */
    public static final Creator<MyAccountLedger> CREATOR = new Creator<MyAccountLedger>() {
        @Override
        public MyAccountLedger createFromParcel(Parcel in) {
            return new MyAccountLedger(in);
        }

        @Override
        public MyAccountLedger[] newArray(int size) {
            return new MyAccountLedger[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<AccountLedgerDocument> getDocuments() {
        return documents;
    }

    public Integer getId() {
        return id;
    }

    public String getSocietyFlat() {
        return societyFlat;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public String getTitle() {
        return title;
    }

    public String getTower() {
        return tower;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Replaces the list reference rather than copying it. Passing null leaves getDocuments
     * returning null.
     */
    public void setDocuments(ArrayList<AccountLedgerDocument> documents) {
        this.documents = documents;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSocietyFlat(String societyFlat) {
        this.societyFlat = societyFlat;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTower(String tower) {
        this.tower = tower;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Zero, as no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes only byte 0. A value such as 7 writes byte 1 then 7, which is the
        // layout the constructor expects.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(title);
        if (societyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(societyId);
        }
        // The five strings that follow must stay in this order (createdAt, updatedAt, tower,
        // societyFlat, createdBy), since the constructor reads them by position.
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(tower);
        dest.writeString(societyFlat);
        dest.writeString(createdBy);
    }
}
