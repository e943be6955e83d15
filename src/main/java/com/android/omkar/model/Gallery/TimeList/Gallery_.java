/*
 * Describes one image entry within a day group: id, caption, creation time, file name, content
 * type, file size, and three strings named url, medium and thumb. Gson maps each field from the
 * annotated JSON key. The Parcel constructor and writeToParcel copy the nine fields in one shared
 * order, so lists of entries can travel inside a parcel. Unlike the album-side Gallery, it has no
 * album name or event date. Its only constructor takes a Parcel.
 */
package com.android.omkar.model.Gallery.TimeList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gallery_ implements Parcelable{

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
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("medium")
    private String medium;
    @Expose
    @SerializedName("thumb")
    private String thumb;

    /**
     * Read order must match writeToParcel: one int, four strings, one int, three strings. Changing
     * the layout in one method without the other shifts every later field.
     */
    protected Gallery_(Parcel in) {
        id = in.readInt();
        caption = in.readString();
        createdAt = in.readString();
        imageFileName = in.readString();
        imageContentType = in.readString();
        imageFileSize = in.readInt();
        url = in.readString();
        medium = in.readString();
        thumb = in.readString();
    }

    public String getCaption() {
        return caption;
    }

    public String getCreatedAt() {
        return createdAt;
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

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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
     * The TimeList Gallery's createTypedArrayList calls this for each non-null element after it
     * reads the element count.
     */
    public static final Creator<Gallery_> CREATOR = new Creator<Gallery_>() {
        @Override
        public Gallery_ createFromParcel(Parcel in) {
            return new Gallery_(in);
        }

        @Override
        public Gallery_[] newArray(int size) {
            return new Gallery_[size];
        }
    };

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(caption);
        dest.writeString(createdAt);
        dest.writeString(imageFileName);
        dest.writeString(imageContentType);
        dest.writeInt(imageFileSize);
        // The three image strings end the layout, written after the file size in the same order
        // they are read.
        dest.writeString(url);
        dest.writeString(medium);
        dest.writeString(thumb);
    }
}
