package com.android.omkar.model.usermodel.Directory;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

import java.util.ArrayList;

/**
 * Response with a numeric "code" and a "directories" list of Directory entries.
 */
public class PersonalDirectory {

    @a_2
    @c_2("code")
    private int code;

    @a_2
    @c_2("directories")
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
