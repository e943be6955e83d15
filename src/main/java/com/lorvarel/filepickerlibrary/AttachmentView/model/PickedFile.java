/*
 * Uses its parent's path-only parcel form, but declares its own CREATOR, so unparcelling through
 * this class yields PickedFile instances rather than ImageFile.
 */
package com.lorvarel.filepickerlibrary.AttachmentView.model;

import android.os.Parcel;

/** A document picked in FilePickerActivity: its path on the device. */
public class PickedFile extends ImageFile {

    public PickedFile(String path) {
        super(path);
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
