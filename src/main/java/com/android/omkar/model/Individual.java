/*
 * Member record that Gson fills from the id, user_full_name and new_flat_member_str JSON fields.
 * It also carries a selected flag, which the list adapters use for checkbox state. Because it is
 * Parcelable, it can travel between components with the flag included.
 */
package com.android.omkar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Individual implements Parcelable {

    @Expose
    @SerializedName("id")
    private int memberId;

    @Expose
    @SerializedName("user_full_name")
    private String fullName;

    @Expose
    @SerializedName("new_flat_member_str")
    private String flatMemberStr;

    private boolean selected;

    public static final Parcelable.Creator<Individual> CREATOR = new Parcelable.Creator<Individual>() {
        @Override
        public Individual createFromParcel(Parcel in) {
            return new Individual(in);
        }

        @Override
        public Individual[] newArray(int size) {
            return new Individual[size];
        }
    };

    public Individual(int memberId, String fullName, String flatMemberStr) {


        this.memberId = memberId;
        this.fullName = fullName;
        this.flatMemberStr = flatMemberStr;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getFlatMemberStr() {
        return flatMemberStr;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as int, string, string, byte, and the Parcel constructor must read them
     * back in exactly that order. The selected flag travels as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(memberId);
        out.writeString(fullName);
        out.writeString(flatMemberStr);
        out.writeByte((byte) (selected ? 1 : 0));

    }

    protected Individual(Parcel in) {
        this.memberId = in.readInt();
        this.fullName = in.readString();
        this.flatMemberStr = in.readString();
        this.selected = in.readByte() != 0;
    }
}
