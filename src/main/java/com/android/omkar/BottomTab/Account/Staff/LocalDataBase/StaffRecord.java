package com.android.omkar.BottomTab.Account.Staff.LocalDataBase;

/**
 * Row of LorvarelStaff; id maps to staff_id, which is the primary key.
 */
public class StaffRecord {

    private int id;

    private String firstname;

    private String latname;

    private String imagePath;

    public String getFirstname() {
        return firstname;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLatname() {
        return latname;
    }
}
