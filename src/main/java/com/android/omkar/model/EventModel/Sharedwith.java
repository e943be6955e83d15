/*
 * Holds one shared-with entry of an event, mapped from JSON keys by Gson. It is the element type
 * of the sharedwith list in Past, and it can travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order: id, eventId and active, each
 * as a presence byte plus an int when non-null, then createdAt and updatedAt as strings. The user
 * and userId fields are typed Object and not written, so they are null after unparcelling.
 */
package com.android.omkar.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sharedwith implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static field Android uses to rebuild entries; createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<Sharedwith> CREATOR = new Creator<Sharedwith>() {
        @Override
        public Sharedwith createFromParcel(Parcel in) {
            return new Sharedwith(in);
        }

        @Override
        public Sharedwith[] newArray(int size) {
            return new Sharedwith[size];
        }
    };

    @Expose
    @SerializedName("user")
    private Object user;

    /**
     * Typed Object, unlike the Integer ids below, so it holds whatever JSON value Gson gives it
     * and is left out of the parcel.
     */
    @Expose
    @SerializedName("user_id")
    private Object userId;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("event_id")
    private Integer eventId;

    @Expose
    @SerializedName("active")
    private Integer active;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Reads each Integer's presence byte, then its int only when the byte is non-zero, and finally
     * the two strings, in writeToParcel's order.
     */
    protected Sharedwith(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            eventId = null;
        } else {
            eventId = in.readInt();
        }
        if (in.readByte() == 0) {
            active = null;
        } else {
            active = in.readInt();
        }
        createdAt = in.readString();
        updatedAt = in.readString();
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object user_id) {
        this.userId = user_id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer event_id) {
        this.eventId = event_id;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String created_at) {
        this.createdAt = created_at;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updated_at) {
        this.updatedAt = updated_at;
    }

    /**
     * Example: an entry with id 7, eventId null and active 1 writes 1, 7, 0, 1, 1, followed by
     * createdAt and updatedAt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (eventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventId);
        }
        if (active == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(active);
        }
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
    }
}
