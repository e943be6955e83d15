package com.lorvarel.filepickerlibrary.AttachmentView.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A document picked in FilePickerActivity: its path on the device. */
public class PickedFile implements Parcelable {

    private final String path;

    public PickedFile(String path) {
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

    public static final Creator<PickedFile> CREATOR = new Creator<PickedFile>() {
        @Override
        public PickedFile createFromParcel(Parcel in) {
            return new PickedFile(in.readString());
        }

        @Override
        public PickedFile[] newArray(int size) {
            return new PickedFile[size];
        }
    };
}
