/*
 * Holds an event record that Gson fills from JSON keys such as event_name, going and going_list.
 * Its numeric fields are boxed Integers, so a missing or null key stays null rather than becoming
 * 0. As a Parcelable, it writes each Integer as a presence byte followed by the int only when
 * present, and each Boolean as a one-byte three-state code; the protected constructor reads these
 * back in the same order. Only the scalar String, Integer and Boolean fields are parcelled. The
 * Object fields and all seven lists are not written, so an instance rebuilt from a parcel has them
 * null.
 */
package com.android.omkar.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import com.android.omkar.model.usermodel.EventModel.MyEvent.DocumentsEvent;

public class Upcoming implements Parcelable {

    /**
     * Typed as Object, so Gson may store null, a String, a Double for any number, or a map or
     * list. Callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("action")
    private Object action;
    @Expose
    @SerializedName("canceled_by")
    private Object canceledBy;
    @Expose
    @SerializedName("canceler_id")
    private Object cancelerId;
    @Expose
    @SerializedName("comment")
    private Object comment;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Boxed Integer: Gson leaves it null when the key is absent or null. Assigning it to an int or
     * doing arithmetic with it unboxes it and throws NullPointerException on null, so callers
     * should check it first.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_society")
    private Integer idSociety;
    @Expose
    @SerializedName("user_society_id")
    private Integer userSocietyId;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("event_name")
    private String eventName;
    @Expose
    @SerializedName("event_at")
    private String eventAt;
    @Expose
    @SerializedName("from_time")
    private String fromTime;
    @Expose
    @SerializedName("to_time")
    private String toTime;
    @Expose
    @SerializedName("event_type")
    private Object eventType;
    @Expose
    @SerializedName("IsDelete")
    private Object isDelete;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("shared")
    private Integer shared;
    @Expose
    @SerializedName("is_expired")
    private Integer isExpired;
    @Expose
    @SerializedName("total_likes")
    private Integer totalLikes;
    /**
     * Three states: true, false, or null when the key is absent. Testing it directly in a
     * condition unboxes it and throws on null.
     */
    @Expose
    @SerializedName("is_liked")
    private Boolean isLiked;
    @Expose
    @SerializedName("going")
    private Integer going;
    @Expose
    @SerializedName("not_going")
    private Integer notGoing;
    @Expose
    @SerializedName("maybe")
    private Integer maybe;
    @Expose
    @SerializedName("did_rsvpd")
    private Boolean didRsvpd;
    /**
     * Filled only by Gson. writeToParcel does not write this list or the other six below, so none
     * of them survive a parcel round trip.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<DocumentsEvent> eventDocuments;
    @Expose
    @SerializedName("sharedwith")
    private ArrayList<Sharedwith> sharedwith;
    @Expose
    @SerializedName("liked_users")
    private ArrayList<LikedUser> likedUsers;
    @Expose
    @SerializedName("going_list")
    private ArrayList<GoingList> goingArrayList;
    @Expose
    @SerializedName("not_going_list")
    private ArrayList<NotGoingList> notGoingArrayList;
    @Expose
    @SerializedName("maybe_list")
    private ArrayList<MaybeList> maybeArrayList;
    @Expose
    @SerializedName("feedbacks")
    private ArrayList<Feedback> feedbacks;

    public Object getAction() {
        return action;
    }

    public Object getCanceledBy() {
        return canceledBy;
    }

    public Object getCancelerId() {
        return cancelerId;
    }

    public Object getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Can return null, as the field above explains; the same applies to every Integer and Boolean
     * getter here.
     */
    public Integer getId() {
        return id;
    }

    public Integer getIdSociety() {
        return idSociety;
    }

    public Integer getUserSocietyId() {
        return userSocietyId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventAt() {
        return eventAt;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public Object getEventType() {
        return eventType;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public String getStatus() {
        return status;
    }

    public Integer getShared() {
        return shared;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public Integer getTotalLikes() {
        return totalLikes;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public Integer getGoing() {
        return going;
    }

    public Integer getNotGoing() {
        return notGoing;
    }

    public Integer getMaybe() {
        return maybe;
    }

    public Boolean getDidRsvpd() {
        return didRsvpd;
    }

    public ArrayList<DocumentsEvent> getEventDocuments() {
        return eventDocuments;
    }

    public ArrayList<Sharedwith> getSharedwith() {
        return sharedwith;
    }

    public ArrayList<LikedUser> getLikedUsers() {
        return likedUsers;
    }

    public ArrayList<GoingList> getGoingArrayList() {
        return goingArrayList;
    }

    public ArrayList<NotGoingList> getNotGoingArrayList() {
        return notGoingArrayList;
    }

    public ArrayList<MaybeList> getMaybeArrayList() {
        return maybeArrayList;
    }

    public ArrayList<Feedback> getFeedbacks() {
        return feedbacks;
    }

    public void setAction(Object action) {
        this.action = action;
    }

    public void setCanceledBy(Object canceledBy) {
        this.canceledBy = canceledBy;
    }

    public void setCancelerId(Object cancelerId) {
        this.cancelerId = cancelerId;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdSociety(Integer idSociety) {
        this.idSociety = idSociety;
    }

    public void setUserSocietyId(Integer userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventAt(String eventAt) {
        this.eventAt = eventAt;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void setEventType(Object eventType) {
        this.eventType = eventType;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setShared(Integer shared) {
        this.shared = shared;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

    public void setTotalLikes(Integer totalLikes) {
        this.totalLikes = totalLikes;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setGoing(Integer going) {
        this.going = going;
    }

    public void setNotGoing(Integer notGoing) {
        this.notGoing = notGoing;
    }

    public void setMaybe(Integer maybe) {
        this.maybe = maybe;
    }

    public void setDidRsvpd(Boolean didRsvpd) {
        this.didRsvpd = didRsvpd;
    }

    public void setEventDocuments(ArrayList<DocumentsEvent> eventDocuments) {
        this.eventDocuments = eventDocuments;
    }

    public void setSharedwith(ArrayList<Sharedwith> sharedwith) {
        this.sharedwith = sharedwith;
    }

    public void setLikedUsers(ArrayList<LikedUser> likedUsers) {
        this.likedUsers = likedUsers;
    }

    public void setGoingArrayList(ArrayList<GoingList> goingArrayList) {
        this.goingArrayList = goingArrayList;
    }

    public void setNotGoingArrayList(ArrayList<NotGoingList> notGoingArrayList) {
        this.notGoingArrayList = notGoingArrayList;
    }

    public void setMaybeArrayList(ArrayList<MaybeList> maybeArrayList) {
        this.maybeArrayList = maybeArrayList;
    }

    public void setFeedbacks(ArrayList<Feedback> feedbacks) {
        this.feedbacks = feedbacks;
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the protected constructor, so the read order lives in one place.
     */
    public static final Creator<Upcoming> CREATOR = new Creator<Upcoming>() {
        @Override
        public Upcoming createFromParcel(Parcel in) {
            return new Upcoming(in);
        }

        @Override
        public Upcoming[] newArray(int size) {
            return new Upcoming[size];
        }
    };

    @Override
    public int describeContents() {

        // 0 means the parcelled contents hold no file descriptors or other special objects.
        return 0;
    }

    /**
     * Writes the scalar fields in a fixed order that the Parcel constructor mirrors. Changing one
     * side without the other makes every later read pick up the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence flag comes before each nullable Integer: a lone 0 for null, or 1 followed by
        // the value. Example: id = null writes one byte 0; id = 42 writes byte 1 and then int 42.
        // The remaining Integer blocks below follow the same pattern.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        if (idSociety == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idSociety);
        }
        if (userSocietyId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(userSocietyId);
        }
        // writeString encodes null itself, so String fields need no flag byte.
        dest.writeString(description);
        if (userId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(userId);
        }
        dest.writeString(eventName);
        dest.writeString(eventAt);
        dest.writeString(fromTime);
        dest.writeString(toTime);
        dest.writeString(createdAt);
        if (shared == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(shared);
        }
        dest.writeString(status);
        if (isExpired == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isExpired);
        }
        // Packs a Boolean into one byte: null gives 0, true gives 1, false gives 2. Its reader
        // expects exactly one byte here, with no separate presence flag.
        dest.writeByte((byte) (isLiked == null ? 0 : isLiked ? 1 : 2));
        if (totalLikes == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(totalLikes);
        }
        if (going == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(going);
        }
        if (notGoing == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(notGoing);
        }
        if (maybe == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(maybe);
        }
        // This is the last value written; the stream ends without any of the list fields.
        dest.writeByte((byte) (didRsvpd == null ? 0 : didRsvpd ? 1 : 2));
    }
    /**
     * Reads values back in writeToParcel's order. Each flag byte decides whether an int follows,
     * so a missing or extra read shifts everything after it.
     */
    protected Upcoming(Parcel in) {
        // Byte 0 means the value was null and no int follows; any other byte means the next four
        // bytes hold the int.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            idSociety = null;
        } else {
            idSociety = in.readInt();
        }
        if (in.readByte() == 0) {
            userSocietyId = null;
        } else {
            userSocietyId = in.readInt();
        }
        description = in.readString();
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
        eventName = in.readString();
        eventAt = in.readString();
        fromTime = in.readString();
        toTime = in.readString();
        createdAt = in.readString();
        if (in.readByte() == 0) {
            shared = null;
        } else {
            shared = in.readInt();
        }
        status = in.readString();
        if (in.readByte() == 0) {
            isExpired = null;
        } else {
            isExpired = in.readInt();
        }
        byte tmpIsLiked = in.readByte();
        // Byte 0 restores null. Otherwise the result is true only for 1, so the writer's 2 becomes
        // false.
        isLiked = tmpIsLiked == 0 ? null : tmpIsLiked == 1;
        if (in.readByte() == 0) {
            totalLikes = null;
        } else {
            totalLikes = in.readInt();
        }
        if (in.readByte() == 0) {
            going = null;
        } else {
            going = in.readInt();
        }
        if (in.readByte() == 0) {
            notGoing = null;
        } else {
            notGoing = in.readInt();
        }
        if (in.readByte() == 0) {
            maybe = null;
        } else {
            maybe = in.readInt();
        }
        byte tmpDidRsvpd = in.readByte();
        // Fields that are not read here, the Object fields and the lists, keep their Java default
        // of null.
        didRsvpd = tmpDidRsvpd == 0 ? null : tmpDidRsvpd == 1;
    }
}
