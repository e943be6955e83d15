/*
 * Wraps one file path as a Parcelable so it can travel in Intents and Bundles. writeToParcel
 * writes only the path string and CREATOR rebuilds the object from that one string, so the two
 * must stay in step.
 */
package com.lorvarel.filepickerlibrary.AttachmentView.model;

import android.os.Parcel;
import android.os.Parcelable;

/** An image picked (or taken) in ImagePickActivity: its path on the device. */
public class ImageFile implements Parcelable {

    private final String path;

    public ImageFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back exactly the single string that writeToParcel wrote.
     */
    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in.readString());
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
