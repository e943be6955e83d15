/*
 * Holds four optional whole numbers read from the JSON keys "mt", "dd", "hh" and "mm" and carries
 * them through a Parcel without losing null. Each value goes out as a presence byte followed, only
 * when present, by an int. The Parcel constructor reads the same four pairs in the same order.
 * Plain setters and the chaining with* setters both change this instance in place.
 */
package com.android.omkar.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportTimeSinceHas implements Parcelable {

    @Expose
    @SerializedName("mt")
    private Integer mt;

    @Expose
    @SerializedName("dd")
    private Integer dd;

    @Expose
    @SerializedName("hh")
    private Integer hh;

    @Expose
    @SerializedName("mm")
    private Integer mm;

    /**
     * For mt = null and dd = 3, writeToParcel emits byte 0, then byte 1 and int 3. Reading takes
     * byte 0 and sets mt to null, then takes byte 1 and reads 3 into dd. Any change of order
     * shifts every later field.
     */
    protected SupportTimeSinceHas(Parcel in) {
        if (in.readByte() == 0) {
            mt = null;
        } else {
            mt = in.readInt();
        }
        if (in.readByte() == 0) {
            dd = null;
        } else {
            dd = in.readInt();
        }
        if (in.readByte() == 0) {
            hh = null;
        } else {
            hh = in.readInt();
        }
        if (in.readByte() == 0) {
            mm = null;
        } else {
            mm = in.readInt();
        }
    }

    /**
     * Rebuilds instances through the protected constructor; Android finds it by this field name.
     */
    public static final Creator<SupportTimeSinceHas> CREATOR = new Creator<SupportTimeSinceHas>() {
        @Override
        public SupportTimeSinceHas createFromParcel(Parcel in) {
            return new SupportTimeSinceHas(in);
        }

        @Override
        public SupportTimeSinceHas[] newArray(int size) {
            return new SupportTimeSinceHas[size];
        }
    };

    public Integer getMt() {
        return mt;
    }

    public void setMt(Integer mt) {
        this.mt = mt;
    }

    public Integer getDd() {
        return dd;
    }

    public void setDd(Integer dd) {
        this.dd = dd;
    }

    public Integer getHh() {
        return hh;
    }

    public void setHh(Integer hh) {
        this.hh = hh;
    }

    public Integer getMm() {
        return mm;
    }

    public void setMm(Integer mm) {
        this.mm = mm;
    }

    /**
     * Returns this same instance, so calls chain as obj.withMt(1).withDd(2) on one object.
     */
    public SupportTimeSinceHas withMt(Integer mt) {
        this.mt = mt;
        return this;
    }

    public SupportTimeSinceHas withDd(Integer dd) {
        this.dd = dd;
        return this;
    }

    public SupportTimeSinceHas withHh(Integer hh) {
        this.hh = hh;
        return this;
    }

    public SupportTimeSinceHas withMm(Integer mm) {
        this.mm = mm;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check comes before writeInt because unboxing a null Integer throws
        // NullPointerException.
        if (mt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mt);
        }
        if (dd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dd);
        }
        if (hh == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hh);
        }
        if (mm == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mm);
        }
    }
}
