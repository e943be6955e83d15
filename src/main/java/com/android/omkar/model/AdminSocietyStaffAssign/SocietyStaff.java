/*
 * Models one society staff member that Gson decodes from JSON and that can be passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must walk the
 * fields in the same sequence. Nullable Integer fields are stored as a presence byte (0 for null,
 * 1 for present), followed by the int only when present. isBlocked uses a three-state byte so that
 * null survives the round trip. blockedBy and expiresInHash are not parcelled and come back null.
 * The ratings and staffWorkings lists are written element by element through each element type's
 * own Parcelable code.
 */
package com.android.omkar.model.AdminSocietyStaffAssign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.android.omkar.model.SocietyStaffs.ExpiresInHash;
import com.android.omkar.model.SocietyStaffs.Rating;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SocietyStaff implements Parcelable
{

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("society_id")
    private Integer societyId;
    @Expose
    @SerializedName("staff_type")
    private String staffType;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("active")
    private Integer active;
    @Expose
    @SerializedName("soc_staff_id")
    private String socStaffId;
    @Expose
    @SerializedName("expiry")
    private String expiry;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("is_blocked")
    private Boolean isBlocked;
    /**
     * Object-typed and absent from the parcel, so a copy made through a parcel loses it.
     */
    @Expose
    @SerializedName("blocked_by")
    private Object blockedBy;
    @Expose
    @SerializedName("blocked_on")
    private String blockedOn;
    @Expose
    @SerializedName("block_reason")
    private String blockReason;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("expires_in")
    private String expiresIn;
    /**
     * Not written by writeToParcel, so this nested object is null after unparcelling.
     */
    @Expose
    @SerializedName("expires_in_hash")
    private ExpiresInHash expiresInHash;
    @Expose
    @SerializedName("type_id")
    private Integer typeId;
    @Expose
    @SerializedName("work_type")
    private String workType;
    @Expose
    @SerializedName("document")
    private String document;
    @Expose
    @SerializedName("average_rating")
    private Integer averageRating;
    /**
     * Stays null when the JSON has no "ratings" key; null and empty are both possible values, so
     * callers must check for both.
     */
    @Expose
    @SerializedName("ratings")
    private List<Rating> ratings = null;
    @Expose
    @SerializedName("asso_with_count")
    private Integer assoWithCount;

    /**
     * Declared as ArrayList because createTypedArrayList returns that concrete type.
     */
    @Expose
    @SerializedName("staff_workings")
    private ArrayList<StaffWorking> staffWorkings = null;

    /**
     * Every nullable Integer follows the same pattern: one flag byte, then an int only if the flag
     * was 1. For example, id = 42 is written as byte 1 and int 42, while id = null is written as
     * byte 0 only, so the reader must not consume an int after a 0.
     */
    protected SocietyStaff(Parcel in)
    {
        if (in.readByte() == 0)
        {
            id = null;
        }
        else
        {
            id = in.readInt();
        }
        if (in.readByte() == 0)
        {
            societyId = null;
        }
        else
        {
            societyId = in.readInt();
        }
        staffType = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        mobile = in.readString();
        if (in.readByte() == 0)
        {
            userId = null;
        }
        else
        {
            userId = in.readInt();
        }
        if (in.readByte() == 0)
        {
            active = null;
        }
        else
        {
            active = in.readInt();
        }
        socStaffId = in.readString();
        expiry = in.readString();
        createdAt = in.readString();
        // Decodes the three-state byte written by writeToParcel: 0 gives null, 1 gives true, and
        // any other value (the writer uses 2) gives false.
        byte tmpIsBlocked = in.readByte();
        isBlocked = tmpIsBlocked == 0 ? null : tmpIsBlocked == 1;
        blockedOn = in.readString();
        blockReason = in.readString();
        url = in.readString();
        expiresIn = in.readString();
        if (in.readByte() == 0)
        {
            typeId = null;
        }
        else
        {
            typeId = in.readInt();
        }
        workType = in.readString();
        document = in.readString();
        if (in.readByte() == 0)
        {
            averageRating = null;
        }
        else
        {
            averageRating = in.readInt();
        }
        // Rebuilds each element with Rating.CREATOR; a list written as null comes back null rather
        // than empty.
        ratings = in.createTypedArrayList(Rating.CREATOR);
        if (in.readByte() == 0)
        {
            assoWithCount = null;
        }
        else
        {
            assoWithCount = in.readInt();
        }
        // This is the last read and must stay paired with the last write in writeToParcel.
        staffWorkings = in.createTypedArrayList(StaffWorking.CREATOR);
    }

    public static final Creator<SocietyStaff> CREATOR = new Creator<SocietyStaff>()
    {
        @Override
        public SocietyStaff createFromParcel(Parcel in)
        {
            return new SocietyStaff(in);
        }

        @Override
        public SocietyStaff[] newArray(int size)
        {
            return new SocietyStaff[size];
        }
    };

    public Integer getActive()
    {
        return active;
    }

    public Integer getAssoWithCount()
    {
        return assoWithCount;
    }

    public Integer getAverageRating()
    {
        return averageRating;
    }

    public String getBlockReason()
    {
        return blockReason;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it directly into a boolean throws a
     * NullPointerException when the flag was never set.
     */
    public Boolean getBlocked()
    {
        return isBlocked;
    }

    public Object getBlockedBy()
    {
        return blockedBy;
    }

    public String getBlockedOn()
    {
        return blockedOn;
    }

    public String getCreatedAt()
    {
        return createdAt;
    }

    public String getDocument()
    {
        return document;
    }

    public String getExpiresIn()
    {
        return expiresIn;
    }

    public ExpiresInHash getExpiresInHash()
    {
        return expiresInHash;
    }

    public String getExpiry()
    {
        return expiry;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public Integer getId()
    {
        return id;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getMobile()
    {
        return mobile;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object.
     */
    public List<Rating> getRatings()
    {
        return ratings;
    }

    public String getSocStaffId()
    {
        return socStaffId;
    }

    public Integer getSocietyId()
    {
        return societyId;
    }

    public String getStaffType()
    {
        return staffType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * object.
     */
    public ArrayList<StaffWorking> getStaffWorkings()
    {
        return staffWorkings;
    }

    public Integer getTypeId()
    {
        return typeId;
    }

    public String getUrl()
    {
        return url;
    }

    public Integer getUserId()
    {
        return userId;
    }

    public String getWorkType()
    {
        return workType;
    }

    public void setActive(Integer active)
    {
        this.active = active;
    }

    public void setAssoWithCount(Integer assoWithCount)
    {
        this.assoWithCount = assoWithCount;
    }

    public void setAverageRating(Integer averageRating)
    {
        this.averageRating = averageRating;
    }

    public void setBlockReason(String blockReason)
    {
        this.blockReason = blockReason;
    }

    public void setBlocked(Boolean blocked)
    {
        isBlocked = blocked;
    }

    public void setBlockedBy(Object blockedBy)
    {
        this.blockedBy = blockedBy;
    }

    public void setBlockedOn(String blockedOn)
    {
        this.blockedOn = blockedOn;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public void setDocument(String document)
    {
        this.document = document;
    }

    public void setExpiresIn(String expiresIn)
    {
        this.expiresIn = expiresIn;
    }

    public void setExpiresInHash(ExpiresInHash expiresInHash)
    {
        this.expiresInHash = expiresInHash;
    }

    public void setExpiry(String expiry)
    {
        this.expiry = expiry;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setRatings(List<Rating> ratings)
    {
        this.ratings = ratings;
    }

    public void setSocStaffId(String socStaffId)
    {
        this.socStaffId = socStaffId;
    }

    public void setSocietyId(Integer societyId)
    {
        this.societyId = societyId;
    }

    public void setStaffType(String staffType)
    {
        this.staffType = staffType;
    }

    public void setStaffWorkings(ArrayList<StaffWorking> staffWorkings)
    {
        this.staffWorkings = staffWorkings;
    }

    public void setTypeId(Integer typeId)
    {
        this.typeId = typeId;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    public void setWorkType(String workType)
    {
        this.workType = workType;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Mirror image of the Parcel constructor; any field added here must be read at the same
     * position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        if (id == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (societyId == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(societyId);
        }
        dest.writeString(staffType);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(mobile);
        if (userId == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }
        if (active == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(active);
        }
        dest.writeString(socStaffId);
        dest.writeString(expiry);
        dest.writeString(createdAt);
        // Packs the nullable Boolean into one byte: null becomes 0, true becomes 1 and false
        // becomes 2. A plain 0/1 encoding could not tell null apart from false.
        dest.writeByte((byte) (isBlocked == null ? 0 : isBlocked ? 1 : 2));
        dest.writeString(blockedOn);
        dest.writeString(blockReason);
        dest.writeString(url);
        dest.writeString(expiresIn);
        if (typeId == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(typeId);
        }
        dest.writeString(workType);
        dest.writeString(document);
        if (averageRating == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(averageRating);
        }
        // Delegates to each Rating's writeToParcel; a null list is written as a null marker, which
        // the reader turns back into null.
        dest.writeTypedList(ratings);
        if (assoWithCount == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(assoWithCount);
        }
        dest.writeTypedList(staffWorkings);
    }

    /**
     * Static accessor that returns the same CREATOR instance used by Parcel.
     */
    public static Creator<SocietyStaff> getCREATOR()
    {
        return CREATOR;
    }
}
