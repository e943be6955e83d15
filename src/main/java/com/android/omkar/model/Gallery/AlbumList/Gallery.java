/*
 * Describes one image inside an album: its id, caption, file metadata, the album name and event
 * date, and three strings named url, medium and thumb. Gson fills it from JSON through the
 * annotated keys. The Parcel constructor and writeToParcel copy the same eleven fields in one
 * shared order, so Album can nest a list of them. The public constructor builds an instance
 * directly from all eleven values.
 */
package com.android.omkar.model.Gallery.AlbumList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gallery implements Parcelable{

    /**
     * Every field is exposed and bound to the JSON key shown. Adding a field means adding a key
     * here and also a read and a write at matching positions in the two parcel methods.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("caption")
    private String caption;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("image_file_name")
    private String imageFileName;
    @Expose
    @SerializedName("image_content_type")
    private String imageContentType;
    @Expose
    @SerializedName("image_file_size")
    private int imageFileSize;
    @Expose
    @SerializedName("album_name")
    private String albumName;
    @Expose
    @SerializedName("event_date")
    private String eventDate;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("medium")
    private String medium;
    @Expose
    @SerializedName("thumb")
    private String thumb;

    /**
     * Mirrors writeToParcel exactly: one int, four strings, one int, then five strings. A field
     * added to one method but not the other shifts every later value.
     */
    protected Gallery(Parcel in) {
        id = in.readInt();
        caption = in.readString();
        createdAt = in.readString();
        imageFileName = in.readString();
        imageContentType = in.readString();
        imageFileSize = in.readInt();
        albumName = in.readString();
        eventDate = in.readString();
        url = in.readString();
        medium = in.readString();
        thumb = in.readString();
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Each field is written as a plain int or string in the order
     * the Parcel constructor reads it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(caption);
        dest.writeString(createdAt);
        dest.writeString(imageFileName);
        dest.writeString(imageContentType);
        dest.writeInt(imageFileSize);
        dest.writeString(albumName);
        dest.writeString(eventDate);
        dest.writeString(url);
        dest.writeString(medium);
        dest.writeString(thumb);
    }

    /**
     * Album's Parcel constructor uses this creator through createTypedArrayList to rebuild each
     * element of its galleries list.
     */
    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    public String getAlbumName() {
        return albumName;
    }

    public String getCaption() {
        return caption;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEventDate() {
        return eventDate;
    }

    public int getId() {
        return id;
    }

    public String getImageContentType() {
        return imageContentType;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public int getImageFileSize() {
        return imageFileSize;
    }

    public String getMedium() {
        return medium;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageContentType(String imageContentType) {
        this.imageContentType = imageContentType;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setImageFileSize(int imageFileSize) {
        this.imageFileSize = imageFileSize;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stores each argument as given, with no null or range checks. The parameters follow the
     * parcel order, so imageFileSize sits between the content type and the album name.
     */
    public Gallery(int id, String caption, String createdAt, String imageFileName, String imageContentType, int imageFileSize,  String albumName, String eventDate, String url, String medium, String thumb) {
        this.id = id;
        this.caption = caption;
        this.createdAt = createdAt;
        this.imageFileName = imageFileName;
        this.imageContentType = imageContentType;
        this.imageFileSize = imageFileSize;
        this.albumName = albumName;
        this.eventDate = eventDate;
        this.url = url;
        this.medium = medium;
        this.thumb = thumb;
    }
}
