/*
 * Holds four optional whole numbers read from the JSON keys "mt", "dd", "hh" and "mm". It has the
 * same fields, setters and Parcel layout as SupportTimeSinceHas but is declared as its own type.
 * Each value is parceled as a presence byte and, only when present, an int, so null survives a
 * round trip.
 */
package com.android.omkar.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeSinceHash implements Parcelable {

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
     * Reads a flag byte and then an optional int for each field, in the order mt, dd, hh, mm. For
     * example, byte 1 and int 5 followed by bytes 0, 0, 0 give mt = 5 and null for the other
     * three.
     */
    protected TimeSinceHash(Parcel in) {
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
     * Android finds this field by name and calls it to rebuild instances from a Parcel.
     */
    public static final Creator<TimeSinceHash> CREATOR = new Creator<TimeSinceHash>() {
        @Override
        public TimeSinceHash createFromParcel(Parcel in) {
            return new TimeSinceHash(in);
        }

        @Override
        public TimeSinceHash[] newArray(int size) {
            return new TimeSinceHash[size];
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
     * Sets the field and returns this same object, so setter calls can chain.
     */
    public TimeSinceHash withMt(Integer mt) {
        this.mt = mt;
        return this;
    }

    public TimeSinceHash withDd(Integer dd) {
        this.dd = dd;
        return this;
    }

    public TimeSinceHash withHh(Integer hh) {
        this.hh = hh;
        return this;
    }

    public TimeSinceHash withMm(Integer mm) {
        this.mm = mm;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte 0 marks null and byte 1 marks a value that follows. Calling writeInt(mt) without
        // this check would throw on a null Integer during unboxing.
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
