/*
 * Holds one event record read from JSON by Gson, where each @SerializedName key maps a response
 * field onto a private field, and lets the record travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form a matched pair: one writes the scalar
 * fields in a fixed sequence and the other reads them back in that same sequence, so the two must
 * always be edited together. Only the Integer, String and Boolean fields go into the parcel. The
 * Object fields and the lists of liked users, documents, shared-with entries, RSVP lists and
 * feedbacks are not written, so they are null on a copy rebuilt from a parcel. Getters and setters
 * read and assign each field directly, with no checks.
 */
package com.android.omkar.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import com.android.omkar.model.usermodel.EventModel.MyEvent.DocumentsEvent;

public class Past implements Parcelable {

    /**
     * Returns 0 because none of the values written to the parcel is a file descriptor, so no
     * special-content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Past objects. createFromParcel hands
     * the Parcel to the protected constructor, which depends on reading fields in exactly the
     * order writeToParcel wrote them.
     */
    public static final Creator<Past> CREATOR = new Creator<Past>() {
        @Override
        public Past createFromParcel(Parcel in) {
            return new Past(in);
        }

        @Override
        public Past[] newArray(int size) {
            // Allocates a typed array of size empty (null) slots, used when a Parcel holds an
            // array of these records.
            return new Past[size];
        }
    };

    public void setDidRsvpd(Boolean didRsvpd) {
        this.didRsvpd = didRsvpd;
    }

    /**
     * A boxed Boolean, so a JSON reply without this key leaves it null rather than false. The
     * parcel keeps that third state through the one-byte encoding written last in writeToParcel.
     */
    @Expose
    @SerializedName("did_rsvpd")
    private Boolean didRsvpd;

    public Boolean getDidRsvpd() {
        return didRsvpd;
    }

    /**
     * Typed Object, so Gson stores whatever JSON value arrives in its generic form (string,
     * number, map or list). Like the other Object fields, it is never written to the parcel.
     */
    @Expose
    @SerializedName("action")
    private Object action;

    @Expose
    @SerializedName("event_type")
    private Object eventType;

    @Expose
    @SerializedName("comment")
    private Object comment;

    @Expose
    @SerializedName("IsDelete")
    private Object isDelete;

    /**
     * Set only by Gson or the setter. This list and the other list fields below are not parcelled,
     * so each is null after createFromParcel.
     */
    @Expose
    @SerializedName("liked_users")
    private ArrayList<LikedUser> likedUsers;

    @Expose
    @SerializedName("documents")
    private ArrayList<DocumentsEvent> eventDocuments;

    @Expose
    @SerializedName("sharedwith")
    private ArrayList<Sharedwith> sharedwith;

    @Expose
    @SerializedName("going_list")
    private ArrayList<GoingList> goingList;

    @Expose
    @SerializedName("not_going_list")
    private ArrayList<NotGoingList> notGoingList;

    @Expose
    @SerializedName("maybe_list")
    private ArrayList<MaybeList> maybeList;

    @Expose
    @SerializedName("feedbacks")
    private ArrayList<Feedback> feedbacks;

    /**
     * Boxed so a missing key stays null. In the parcel, each Integer field is a presence byte, 0
     * for null or 1 for a value, followed by the int only when present.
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
    @SerializedName("description")
    private String description;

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
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("canceled_by")
    private String canceledBy;

    @Expose
    @SerializedName("canceler_id")
    private Integer cancelerId;

    @Expose
    @SerializedName("shared")
    private Integer shared;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * An Integer flag rather than a Boolean, so it uses the presence-byte-plus-int encoding
     * instead of the three-state byte used by isLiked and didRsvpd.
     */
    @Expose
    @SerializedName("is_expired")
    private Integer isExpired;

    @Expose
    @SerializedName("is_liked")
    private Boolean isLiked;

    @Expose
    @SerializedName("total_likes")
    private Integer totalLikes;

    @Expose
    @SerializedName("going")
    private Integer going;

    @Expose
    @SerializedName("not_going")
    private Integer notGoing;

    @Expose
    @SerializedName("maybe")
    private Integer maybe;

    /**
     * Reads fields strictly in writeToParcel's order. If one read is dropped or moved, every later
     * read shifts. For example, skipping the idSociety read would make its data be taken as
     * userSocietyId's presence marker, and all fields after it would be corrupted.
     */
    protected Past(Parcel in) {
        // A 0 marker means the field was null when written and no int follows, so nothing more is
        // read for it.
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
        // Strings need no separate marker because Parcel.writeString and readString carry null
        // themselves.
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
        canceledBy = in.readString();
        if (in.readByte() == 0) {
            cancelerId = null;
        } else {
            cancelerId = in.readInt();
        }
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
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false, including the 2 written for false. For example, isLiked false is written as 2; 2
        // is neither 0 nor 1, so false is restored.
        byte tmpIsLiked = in.readByte();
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

        // Read last because writeToParcel writes it last, even though the field is declared near
        // the top of the class.
        byte tmpDidRsvpd = in.readByte();
        didRsvpd = tmpDidRsvpd == 0 ? null : tmpDidRsvpd == 1;
    }

    public Object getAction() {
        return action;
    }

    public void setAction(Object action) {
        this.action = action;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getIdSociety() {
        return idSociety;
    }

    public void setIdSociety(Integer idSociety) {
        this.idSociety = idSociety;
    }

    public ArrayList<Feedback> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(ArrayList<Feedback> feedbacks) {
        this.feedbacks = feedbacks;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this record.
     * The other list getters work the same way.
     */
    public ArrayList<GoingList> getGoingArrayList() {
        return goingList;
    }

    public void setGoingArrayList(ArrayList<GoingList> goingList) {
        this.goingList = goingList;
    }

    public ArrayList<MaybeList> getMaybeArrayList() {
        return maybeList;
    }

    public void setMaybeArrayList(ArrayList<MaybeList> maybeList) {
        this.maybeList = maybeList;
    }

    public ArrayList<NotGoingList> getNotGoingArrayList() {
        return notGoingList;
    }

    public void setNotGoingArrayList(ArrayList<NotGoingList> notGoingList) {
        this.notGoingList = notGoingList;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

    public Integer getShared() {
        return shared;
    }

    public void setShared(Integer shared) {
        this.shared = shared;
    }

    public Object getEventType() {
        return eventType;
    }

    public void setEventType(Object eventType) {
        this.eventType = eventType;
    }

    public Object getComment() {
        return comment;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ArrayList<Sharedwith> getSharedwith() {
        return sharedwith;
    }

    public void setSharedwith(ArrayList<Sharedwith> sharedwith) {
        this.sharedwith = sharedwith;
    }

    public ArrayList<LikedUser> getLikedUsers() {
        return likedUsers;
    }

    public void setLikedUsers(ArrayList<LikedUser> likedUsers) {
        this.likedUsers = likedUsers;
    }

    public Integer getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(Integer totalLikes) {
        this.totalLikes = totalLikes;
    }

    public Integer getGoing() {
        return going;
    }

    public void setGoing(Integer going) {
        this.going = going;
    }

    public Integer getNotGoing() {
        return notGoing;
    }

    public void setNotGoing(Integer notGoing) {
        this.notGoing = notGoing;
    }

    public Integer getMaybe() {
        return maybe;
    }

    public void setMaybe(Integer maybe) {
        this.maybe = maybe;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public ArrayList<DocumentsEvent> getEventDocuments() {
        return eventDocuments;
    }

    public void setEventDocuments(ArrayList<DocumentsEvent> eventDocuments) {
        this.eventDocuments = eventDocuments;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserSocietyId() {
        return userSocietyId;
    }

    public void setUserSocietyId(Integer user_society_id) {
        this.userSocietyId = user_society_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer user_id) {
        this.userId = user_id;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String event_name) {
        this.eventName = event_name;
    }

    public String getEventAt() {
        return eventAt;
    }

    public void setEventAt(String event_at) {
        this.eventAt = event_at;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String from_time) {
        this.fromTime = from_time;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String to_time) {
        this.toTime = to_time;
    }

    public String getCanceledBy() {
        return canceledBy;
    }

    public void setCanceledBy(String canceler_by) {
        this.canceledBy = canceler_by;
    }

    public Integer getCancelerId() {
        return cancelerId;
    }

    public void setCancelerId(Integer canceler_id) {
        this.cancelerId = canceler_id;
    }

    /**
     * Writes each nullable Integer as a 0 marker, or a 1 marker followed by its value. Each String
     * is written directly and each Boolean as a single byte. This sequence is the contract the
     * Parcel constructor reads back. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a null id writes only the byte 0, while an id of 42 writes the byte 1 and then
        // the int 42.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (idSociety == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idSociety);
        }
        if (userSocietyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userSocietyId);
        }
        // description comes between userSocietyId and userId, and the constructor reads it at that
        // same point.
        dest.writeString(description);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }
        dest.writeString(eventName);
        dest.writeString(eventAt);
        dest.writeString(fromTime);
        dest.writeString(toTime);
        dest.writeString(createdAt);
        dest.writeString(canceledBy);
        if (cancelerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cancelerId);
        }
        if (shared == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shared);
        }
        dest.writeString(status);
        if (isExpired == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isExpired);
        }

        // Encodes isLiked as 0 for null, 1 for true and 2 for false, so one byte holds all three
        // states. Null is tested first because unboxing a null Boolean in the inner test would
        // throw NullPointerException.
        dest.writeByte((byte) (isLiked == null ? 0 : isLiked ? 1 : 2));
        if (totalLikes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalLikes);
        }
        if (going == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(going);
        }
        if (notGoing == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(notGoing);
        }
        if (maybe == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maybe);
        }
        // The final write, matching the last read in the Parcel constructor; it uses the same
        // three-state byte as isLiked.
        dest.writeByte((byte) (didRsvpd == null ? 0 : didRsvpd ? 1 : 2));
    }
}
