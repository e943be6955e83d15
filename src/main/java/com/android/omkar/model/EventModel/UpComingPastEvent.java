/*
 * Holds one event record that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and lets that record be passed between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor flatten and rebuild the fields in one fixed
 * sequence, and the two must keep that sequence in step. The six fields typed Object (action,
 * canceledBy, cancelerId, comment, eventType, isDelete) are neither written nor read, so an
 * instance rebuilt from a parcel has them null. Each nested list travels as a typed list and is
 * rebuilt through its element type's CREATOR.
 */
package com.android.omkar.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import com.android.omkar.model.usermodel.EventModel.MyEvent.DocumentsEvent;

public class UpComingPastEvent implements Parcelable {

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: null, a String, a Double for
     * any number, or a map or list for nested JSON. Callers must check the runtime type before
     * casting. The same holds for the other Object fields below.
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
     * Primitive int: if the key is absent from the JSON, Gson leaves the Java default 0, so a
     * missing id cannot be told apart from an id of 0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("id_society")
    private int idSociety;
    @Expose
    @SerializedName("user_society_id")
    private int userSocietyId;
    @Expose
    @SerializedName("user_id")
    private int userId;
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
    private int shared;
    @Expose
    @SerializedName("is_expired")
    private int isExpired;
    @Expose
    @SerializedName("total_likes")
    private int totalLikes;
    /**
     * Boxed Boolean, so a missing or null is_liked stays null; writeToParcel keeps that third
     * state through its byte encoding.
     */
    @Expose
    @SerializedName("is_liked")
    private Boolean isLiked;
    @Expose
    @SerializedName("going")
    private int going;
    @Expose
    @SerializedName("not_going")
    private int notGoing;
    @Expose
    @SerializedName("maybe")
    private int maybe;
    @Expose
    @SerializedName("did_rsvpd")
    private Boolean didRsvpd;

    /**
     * Read and written alongside rsvpActionInt; the two are stored independently and nothing here
     * keeps them consistent with each other.
     */
    @Expose
    @SerializedName("rsvp_action")
    private String rsvpAction;
    @Expose
    @SerializedName("rsvp_action_int")
    private int rsvpActionInt;
    /**
     * DocumentsEvent comes from the usermodel package and must be Parcelable with a public
     * CREATOR, because the Parcel constructor uses it to rebuild this list.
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

    public void setAction(Object action) {
        this.action = action;
    }

    public Object getCanceledBy() {
        return canceledBy;
    }

    public void setCanceledBy(Object canceledBy) {
        this.canceledBy = canceledBy;
    }

    public Object getCancelerId() {
        return cancelerId;
    }

    public void setCancelerId(Object cancelerId) {
        this.cancelerId = cancelerId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventAt() {
        return eventAt;
    }

    public void setEventAt(String eventAt) {
        this.eventAt = eventAt;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public Object getEventType() {
        return eventType;
    }

    public void setEventType(Object eventType) {
        this.eventType = eventType;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public int getGoing() {
        return going;
    }

    public void setGoing(int going) {
        this.going = going;
    }

    public int getNotGoing() {
        return notGoing;
    }

    public void setNotGoing(int notGoing) {
        this.notGoing = notGoing;
    }

    public int getMaybe() {
        return maybe;
    }

    public void setMaybe(int maybe) {
        this.maybe = maybe;
    }

    public Boolean getDidRsvpd() {
        return didRsvpd;
    }

    public void setDidRsvpd(Boolean didRsvpd) {
        this.didRsvpd = didRsvpd;
    }

    public ArrayList<DocumentsEvent> getEventDocuments() {
        return eventDocuments;
    }

    public void setEventDocuments(ArrayList<DocumentsEvent> eventDocuments) {
        this.eventDocuments = eventDocuments;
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

    public ArrayList<GoingList> getGoingArrayList() {
        return goingArrayList;
    }

    public void setGoingArrayList(ArrayList<GoingList> goingArrayList) {
        this.goingArrayList = goingArrayList;
    }

    public ArrayList<NotGoingList> getNotGoingArrayList() {
        return notGoingArrayList;
    }

    public void setNotGoingArrayList(ArrayList<NotGoingList> notGoingArrayList) {
        this.notGoingArrayList = notGoingArrayList;
    }

    public ArrayList<MaybeList> getMaybeArrayList() {
        return maybeArrayList;
    }

    public void setMaybeArrayList(ArrayList<MaybeList> maybeArrayList) {
        this.maybeArrayList = maybeArrayList;
    }

    public ArrayList<Feedback> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(ArrayList<Feedback> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public String getRsvpAction() {
        return rsvpAction;
    }

    public void setRsvpAction(String rsvpAction) {
        this.rsvpAction = rsvpAction;
    }

    public int getRsvpActionInt() {
        return rsvpActionInt;
    }

    public void setRsvpActionInt(int rsvpActionInt) {
        this.rsvpActionInt = rsvpActionInt;
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the protected constructor, so there is one read order to maintain.
     */
    public static final Creator<UpComingPastEvent> CREATOR = new Creator<UpComingPastEvent>() {
        @Override
        public UpComingPastEvent createFromParcel(Parcel in) {
            return new UpComingPastEvent(in);
        }

        @Override
        public UpComingPastEvent[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Creator contract requires
            // for typed array reads.
            return new UpComingPastEvent[size];
        }
    };

    /**
     * The Parcel constructor reads these values back one for one. Adding, removing or reordering a
     * write without the matching read shifts every later value and corrupts the copy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idSociety);
        dest.writeInt(userSocietyId);
        dest.writeString(description);
        dest.writeInt(userId);
        dest.writeString(eventName);
        dest.writeString(eventAt);
        dest.writeString(fromTime);
        dest.writeString(toTime);
        dest.writeString(createdAt);
        dest.writeInt(shared);
        dest.writeString(status);
        dest.writeInt(isExpired);
        // Packs the three states of a Boolean into one byte: null gives 0, true gives 1, false
        // gives 2. Example: isLiked = false writes 2; the reader sees that 2 is not 0 and not 1
        // and restores false.
        dest.writeByte((byte) (isLiked == null ? 0 : isLiked ? 1 : 2));
        dest.writeInt(totalLikes);
        dest.writeInt(going);
        dest.writeInt(notGoing);
        dest.writeInt(maybe);
        dest.writeByte((byte) (didRsvpd == null ? 0 : didRsvpd ? 1 : 2));
        dest.writeString(rsvpAction);
        dest.writeInt(rsvpActionInt);
        // writeTypedList writes -1 for a null list, or otherwise the size followed by each
        // element, so a null list comes back null rather than empty.
        dest.writeTypedList(eventDocuments);
        dest.writeTypedList(sharedwith);
        dest.writeTypedList(likedUsers);
        dest.writeTypedList(goingArrayList);
        dest.writeTypedList(notGoingArrayList);
        dest.writeTypedList(maybeArrayList);
        dest.writeTypedList(feedbacks);
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors or other special objects.
        return 0;
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Fields that writeToParcel skips keep
     * their Java defaults here, which is null for the Object fields.
     */
    protected UpComingPastEvent(Parcel in) {
        id = in.readInt();
        idSociety = in.readInt();
        userSocietyId = in.readInt();
        description = in.readString();
        userId = in.readInt();
        eventName = in.readString();
        eventAt = in.readString();
        fromTime = in.readString();
        toTime = in.readString();
        createdAt = in.readString();
        shared = in.readInt();
        status = in.readString();
        isExpired = in.readInt();
        byte tmpIsLiked = in.readByte();
        // Byte 0 restores null. Any other byte restores true only when it equals 1, so the
        // writer's 2 becomes false.
        isLiked = tmpIsLiked == 0 ? null : tmpIsLiked == 1;
        totalLikes = in.readInt();
        going = in.readInt();
        notGoing = in.readInt();
        maybe = in.readInt();
        byte tmpDidRsvpd = in.readByte();
        didRsvpd = tmpDidRsvpd == 0 ? null : tmpDidRsvpd == 1;
        rsvpAction = in.readString();
        rsvpActionInt = in.readInt();
        // createTypedArrayList returns null when the stored length is -1, so a list that was null
        // before parcelling stays null.
        eventDocuments = in.createTypedArrayList(DocumentsEvent.CREATOR);
        sharedwith = in.createTypedArrayList(Sharedwith.CREATOR);
        likedUsers = in.createTypedArrayList(LikedUser.CREATOR);
        goingArrayList = in.createTypedArrayList(GoingList.CREATOR);
        notGoingArrayList = in.createTypedArrayList(NotGoingList.CREATOR);
        maybeArrayList = in.createTypedArrayList(MaybeList.CREATOR);
        feedbacks = in.createTypedArrayList(Feedback.CREATOR);
    }

}
