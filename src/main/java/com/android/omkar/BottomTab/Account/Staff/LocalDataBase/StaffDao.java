package com.android.omkar.BottomTab.Account.Staff.LocalDataBase;

/**
 * Data access for the LorvarelStaff table.
 */
public interface StaffDao {

    void deleteAll();
}
