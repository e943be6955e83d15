/*
 * Holds one member entry that Gson fills from JSON, with each field bound to the key named in its
 * @SerializedName, and carries it through Parcels. writeToParcel and the protected constructor,
 * which CREATOR calls, handle the seven fields in one fixed sequence: id, name, mobile, oftype,
 * charge, total, totalCharge. Any field added must go into both at the same position.
 */
package com.android.omkar.model.facility.Facilitylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookedMember implements Parcelable {

	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("mobile")
	@Expose
	private String mobile;
	@SerializedName("oftype")
	@Expose
	private String oftype;
	@SerializedName("charge")
	@Expose
	private float charge;
	@SerializedName("total")
	@Expose
	private int total;
	/**
	 * This field is an int, so Gson rejects a JSON value with a fraction such as 12.5 but reads
	 * 12.0 as 12. A missing or null key leaves it at 0.
	 */
	@SerializedName("total_charge")
	@Expose
	private int totalCharge;


	public final static Creator<BookedMember> CREATOR = new Creator<BookedMember>() {
		public BookedMember createFromParcel(Parcel in) {
			return new BookedMember(in);
		}

		public BookedMember[] newArray(int size) {
			return (new BookedMember[size]);
		}

	};

	/**
	 * Each value is read with the reader that matches its writer type. A Parcel stores no field
	 * names, so skipping or swapping one read shifts every later field onto the wrong bytes.
	 */
	protected BookedMember(Parcel in) {
		this.id = in.readInt();
		this.name = in.readString();
		this.mobile = in.readString();
		this.oftype = in.readString();
		this.charge = in.readFloat();
		this.total = in.readInt();
		this.totalCharge = in.readInt();
	}

	public float getCharge() {
		return charge;
	}

	public void setCharge(float charge) {
		this.charge = charge;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getOftype() {
		return oftype;
	}

	public void setOftype(String oftype) {
		this.oftype = oftype;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotalCharge() {
		return totalCharge;
	}

	public void setTotalCharge(int totalCharge) {
		this.totalCharge = totalCharge;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(mobile);
		dest.writeString(oftype);
		dest.writeFloat(charge);
		dest.writeInt(total);
		dest.writeInt(totalCharge);
	}

}
