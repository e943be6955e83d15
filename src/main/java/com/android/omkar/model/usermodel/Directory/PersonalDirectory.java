/*
 * Holds a response carrying an integer "code" and a "directories" array that Gson maps into
 * Directory entries.
 */
package com.android.omkar.model.usermodel.Directory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PersonalDirectory {

    /**
     * Primitive, so a reply without "code" leaves 0.
     */
    @Expose
    @SerializedName("code")
    private int code;

    /**
     * Starts empty, so an absent key leaves an empty list.
     */
    @Expose
    @SerializedName("directories")
    private ArrayList<Directory> directories = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public ArrayList<Directory> getDirectories() {
        return directories;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDirectories(ArrayList<Directory> directories) {
        this.directories = directories;
    }
}
