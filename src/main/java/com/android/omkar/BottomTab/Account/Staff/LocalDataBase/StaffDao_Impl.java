/*
 * Implements StaffDao on top of a RoomDatabase. The constructor prepares SQL for inserting,
 * deleting, updating and clearing LorvarelStaff rows, but only the clear statement is stored.
 * deleteAll runs that statement inside a transaction, taking it from its shared pool and giving it
 * back afterwards.
 */
package com.android.omkar.BottomTab.Account.Staff.LocalDataBase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StaffDao_Impl implements StaffDao {
  private final RoomDatabase __db;

  /**
   * A SharedSQLiteStatement compiles its DELETE once and hands it out per call; each acquire in
   * deleteAll must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StaffDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert, delete and update adapters are built but not kept
    new EntityInsertionAdapter<StaffRecord>(__db) {
      @Override
      public void bind(SupportSQLiteStatement _stmt, StaffRecord _value) {
        // Slot numbers follow the column order in createQuery: staff_id 1, staff_firstname 2,
        // staff_latname 3, ImagePath 4.
        _stmt.bindLong(1, _value.getId());
        // A null field is bound as SQL NULL; the three text columns allow it, while staff_id is
        // NOT NULL and is bound from the int id without a check.
        if (_value.getFirstname() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, _value.getFirstname());
        }
        if (_value.getLatname() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, _value.getLatname());
        }
        if (_value.getImagePath() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, _value.getImagePath());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means a record whose staff_id already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `LorvarelStaff`(`staff_id`,`staff_firstname`,`staff_latname`,`ImagePath`) VALUES (?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<StaffRecord>(__db) {
      @Override
      public void bind(SupportSQLiteStatement _stmt, StaffRecord _value) {
        _stmt.bindLong(1, _value.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `LorvarelStaff` WHERE `staff_id` = ?";
      }
    };
    new EntityDeletionOrUpdateAdapter<StaffRecord>(__db) {
      @Override
      public void bind(SupportSQLiteStatement _stmt, StaffRecord _value) {
        _stmt.bindLong(1, _value.getId());
        if (_value.getFirstname() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, _value.getFirstname());
        }
        if (_value.getLatname() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, _value.getLatname());
        }
        if (_value.getImagePath() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, _value.getImagePath());
        }
        // The id is bound twice: slot 1 sets staff_id and slot 5 picks the row in the WHERE
        // clause, so a record with id 7 updates the row whose staff_id is 7.
        _stmt.bindLong(5, _value.getId());
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LorvarelStaff` SET `staff_id` = ?,`staff_firstname` = ?,`staff_latname` = ?,`ImagePath` = ? WHERE `staff_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of LorvarelStaff is removed.
        final String _query = "DELETE FROM LorvarelStaff";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // assertNotSuspendingTransaction checks the thread before the statement is taken from the shared pool.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // The delete is only committed when setTransactionSuccessful is reached; an exception leaves the transaction to end
      // without it.
      __db.setTransactionSuccessful();
    } finally {
      // Both steps run in finally, ending the transaction first, so the statement returns to the
      // pool even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
