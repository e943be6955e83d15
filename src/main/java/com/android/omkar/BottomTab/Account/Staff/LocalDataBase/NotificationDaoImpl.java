/*
 * Reads and writes NotificationRecord rows in the NotificationDatabase table through Room. insert
 * upserts one record, deleteById and deleteAll remove rows, and six lookups, five of them with
 * their own query, each return at most one record whose chosen text column matches the argument
 * under LIKE. Each write runs in its own transaction, which commits only if the statement finishes
 * without throwing. Each read binds its single argument into a pooled query, copies the first
 * cursor row field by field into a new record, and frees the cursor and the query in a finally
 * block. The insert adapter and the two delete statements are built once in the constructor and
 * shared by every call on the instance, so each use acquires them and then releases them.
 */
package com.android.omkar.BottomTab.Account.Staff.LocalDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * All state is final and set in the constructor: the database handle plus three prepared-statement
 * holders. Calls on one instance share those holders rather than compiling SQL again. Every public
 * method first asserts that it is not inside a suspending transaction, before it touches the
 * database.
 */
@SuppressWarnings("unchecked")
public final class NotificationDaoImpl implements NotificationDao {
  /**
   * Room database that every method runs against. It supplies the transactions, the query
   * execution and the suspending-transaction check that each method performs first.
   */
  private final RoomDatabase db;

  /**
   * Holds the upsert used by insert. Room compiles createQuery once and calls bind for each
   * record, so parameter positions in bind must stay in step with the column list in that query.
   */
  private final EntityInsertionAdapter<NotificationRecord> insertionAdapter;

  /**
   * Reusable compiled statement that empties the table. acquire hands it out and release returns
   * it, so one compiled statement can serve repeated deleteAll calls.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Reusable compiled statement that deletes one row by not_id. Its single parameter is rebound on
   * every deleteById call, so a value left over from an earlier call is never used.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Building the adapters and statements here only defines their SQL. No query runs against the
   * database until one of the public methods is called.
   */
  public NotificationDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<NotificationRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a conflict on a unique key, such as an existing not_id, into a delete
        // of the old row followed by this insert, so inserting a record with a known id overwrites
        // that row. nullif(?, 0) stores NULL when notId is 0. If not_id is the table's INTEGER
        // PRIMARY KEY, SQLite then picks a fresh key instead of writing 0. The sixteen
        // placeholders map in order to the sixteen listed columns.
        return "INSERT OR REPLACE INTO `NotificationDatabase`(`not_id`,`title`,`message`,`image`,`timestamp`,`user_id`,`ntype`,`notice_id`,`event_id`,`gatekeeper_id`,`sender_id`,`force_close`,`complaint_id`,`osr_appointment_id`,`facility_booking_id`,`invoice_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRecord value) {
        // Position 1 feeds the nullif in the query. A record with notId 0, title "Hi" and a null
        // message binds 0, "Hi" and NULL, and SQLite then writes NULL, "Hi" and NULL into not_id,
        // title and message.
        stmt.bindLong(1, value.getNotId());
        // Each string field is bound as SQL NULL when it is null and as text otherwise, because
        // bindString does not take null. The same pattern repeats for positions 2 through 16, one
        // per column in query order.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimestamp());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getNtype() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNtype());
        }
        if (value.getNoticeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoticeId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventId());
        }
        if (value.getGatekeeperId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGatekeeperId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSenderId());
        }
        if (value.getForceClose() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getForceClose());
        }
        if (value.getComplaintId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComplaintId());
        }
        if (value.getOsrAppointmentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOsrAppointmentId());
        }
        if (value.getFacilityBookingId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFacilityBookingId());
        }
        if (value.getInvoiceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInvoiceId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<NotificationRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NotificationDatabase` WHERE `not_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRecord value) {
        stmt.bindLong(1, value.getNotId());
      }
    };
    new EntityDeletionOrUpdateAdapter<NotificationRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NotificationDatabase` SET `not_id` = ?,`title` = ?,`message` = ?,`image` = ?,`timestamp` = ?,`user_id` = ?,`ntype` = ?,`notice_id` = ?,`event_id` = ?,`gatekeeper_id` = ?,`sender_id` = ?,`force_close` = ?,`complaint_id` = ?,`osr_appointment_id` = ?,`facility_booking_id` = ?,`invoice_id` = ? WHERE `not_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRecord value) {
        stmt.bindLong(1, value.getNotId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimestamp());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getNtype() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNtype());
        }
        if (value.getNoticeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoticeId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventId());
        }
        if (value.getGatekeeperId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGatekeeperId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSenderId());
        }
        if (value.getForceClose() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getForceClose());
        }
        if (value.getComplaintId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComplaintId());
        }
        if (value.getOsrAppointmentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOsrAppointmentId());
        }
        if (value.getFacilityBookingId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFacilityBookingId());
        }
        if (value.getInvoiceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInvoiceId());
        }
        stmt.bindLong(17, value.getNotId());
      }
    };
    // The statement has no WHERE clause and no parameters, so running it removes every row in the
    // table.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationDatabase";
        return _query;
      }
    };
    // The single placeholder takes the id passed to deleteById. If no row has that not_id, the
    // delete affects zero rows and no error results.
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationDatabase WHERE not_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(NotificationRecord notification) {
    // Room's check that fails when the calling thread is inside a suspending transaction. It runs
    // before any transaction is opened, so a failure here leaves the database untouched.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter binds the record through bind and executes the upsert. If bind or the SQL
      // throws, setTransactionSuccessful is skipped and the transaction rolls back.
      insertionAdapter.insert(notification);
      // Marking success must be the last step inside try. Anything after it that threw would still
      // commit, because endTransaction only looks at this flag.
      db.setTransactionSuccessful();
    } finally {
      // In finally, this commits when the flag was set and rolls back otherwise, so a failed
      // insert leaves no partial row behind.
      db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The statement is borrowed from the shared
    // holder and must go back through release once the work is done.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    // The int id widens to a long for the binding. For example, deleteById(7) runs DELETE … WHERE
    // not_id = 7.
    _stmt.bindLong(1, id);
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted rows, which this method ignores. The
      // caller cannot tell a missing id from a successful delete.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Releasing after endTransaction, and inside finally, hands the statement back even when the
      // delete threw. Later calls on the instance can then reuse the same compiled statement.
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // No binding is needed, since the statement has no parameters. It is acquired here and
    // released in finally, just as in deleteById.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      // Running on an empty table deletes zero rows and still commits, so deleteAll on an empty
      // table ends without error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public NotificationRecord getByUserId(String user_id) {
    // The filter column is event_id, and the match uses LIKE with the caller's string as the whole
    // pattern. Without wildcards, LIKE in SQLite is case-insensitive for ASCII, so "ab1" also
    // matches "AB1". LIMIT 1 without ORDER BY means that, when several rows match, which one comes
    // back is not defined.
    final String _sql = "SELECT * From NotificationDatabase WHERE event_id LIKE ? LIMIT 1";
    // Takes a pooled query object sized for one argument. It must be returned through release,
    // which the finally block does on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and LIKE NULL is never true. The query then finds no row and
    // the method returns null.
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The string is the pattern itself, so % and _ in it act as wildcards. For example, "4%"
      // matches event_id "42" and "4", while "42" matches only "42", case aside.
      _statement.bindString(_argIndex, user_id);
    }
    db.assertNotSuspendingTransaction();
    // The suspending-transaction check runs before the query executes. The returned cursor must be
    // closed in finally, whatever happens while the row is read.
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Column indexes are looked up by name once before the row is read. getColumnIndexOrThrow
      // throws when a column is absent, which surfaces a schema mismatch at once instead of as
      // wrong data.
      final int _cursorIndexOfNotId = CursorUtil.getColumnIndexOrThrow(_cursor, "not_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ntype");
      final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfGatekeeperId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatekeeper_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfForceClose = CursorUtil.getColumnIndexOrThrow(_cursor, "force_close");
      final int _cursorIndexOfComplaintId = CursorUtil.getColumnIndexOrThrow(_cursor, "complaint_id");
      final int _cursorIndexOfOsrAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "osr_appointment_id");
      final int _cursorIndexOfFacilityBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_booking_id");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
      final NotificationRecord _result;
      // moveToFirst is false when no row matched. The method then returns null rather than an
      // empty record, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new NotificationRecord();
        // not_id is read with getInt. Every other column is read with getString, which yields null
        // for a NULL cell, so null fields written by insert come back as null.
        _result.setNotId(_cursor.getInt(_cursorIndexOfNotId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setNtype(_cursor.getString(_cursorIndexOfNtype));
        _result.setNoticeId(_cursor.getString(_cursorIndexOfNoticeId));
        _result.setEventId(_cursor.getString(_cursorIndexOfEventId));
        _result.setGatekeeperId(_cursor.getString(_cursorIndexOfGatekeeperId));
        _result.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _result.setForceClose(_cursor.getString(_cursorIndexOfForceClose));
        _result.setComplaintId(_cursor.getString(_cursorIndexOfComplaintId));
        _result.setOsrAppointmentId(_cursor.getString(_cursorIndexOfOsrAppointmentId));
        _result.setFacilityBookingId(_cursor.getString(_cursorIndexOfFacilityBookingId));
        _result.setInvoiceId(_cursor.getString(_cursorIndexOfInvoiceId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally frees both on every path,
      // including a throw from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationRecord getByNoticeId(String complaintId) {
    // This lookup filters on complaint_id with the same LIKE, LIMIT 1 and null rules as the
    // event_id query above.
    final String _sql = "SELECT * From NotificationDatabase WHERE complaint_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null complaintId binds NULL and so always yields null.
    if (complaintId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complaintId);
    }
    db.assertNotSuspendingTransaction();
    // The cursor comes back positioned before its first row. moveToFirst below decides between a
    // record and null.
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfNotId = CursorUtil.getColumnIndexOrThrow(_cursor, "not_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ntype");
      final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfGatekeeperId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatekeeper_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfForceClose = CursorUtil.getColumnIndexOrThrow(_cursor, "force_close");
      final int _cursorIndexOfComplaintId = CursorUtil.getColumnIndexOrThrow(_cursor, "complaint_id");
      final int _cursorIndexOfOsrAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "osr_appointment_id");
      final int _cursorIndexOfFacilityBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_booking_id");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
      final NotificationRecord _result;
      // At most one row can exist because of LIMIT 1. The first row is the only one read, and its
      // columns are copied into a new record.
      if(_cursor.moveToFirst()) {
        _result = new NotificationRecord();
        _result.setNotId(_cursor.getInt(_cursorIndexOfNotId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setNtype(_cursor.getString(_cursorIndexOfNtype));
        _result.setNoticeId(_cursor.getString(_cursorIndexOfNoticeId));
        _result.setEventId(_cursor.getString(_cursorIndexOfEventId));
        _result.setGatekeeperId(_cursor.getString(_cursorIndexOfGatekeeperId));
        _result.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _result.setForceClose(_cursor.getString(_cursorIndexOfForceClose));
        _result.setComplaintId(_cursor.getString(_cursorIndexOfComplaintId));
        _result.setOsrAppointmentId(_cursor.getString(_cursorIndexOfOsrAppointmentId));
        _result.setFacilityBookingId(_cursor.getString(_cursorIndexOfFacilityBookingId));
        _result.setInvoiceId(_cursor.getString(_cursorIndexOfInvoiceId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the query in finally, in the same order as the other
      // lookups.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The OSR appointment lookup; its query is the one written under getByEventId.
   */
  @Override
  public NotificationRecord getByOsrId(String osr_appointment_id) {
    return getByEventId(osr_appointment_id);
  }

  @Override
  public NotificationRecord getByEventId(String osr_appointment_id) {
    // getByEventId filters on osr_appointment_id, so it and getByOsrId return the same row for the
    // same argument. The LIKE, LIMIT 1 and null rules are the same as in the other lookups.
    final String _sql = "SELECT * From NotificationDatabase WHERE osr_appointment_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here means both getByEventId and getByOsrId return null for a null argument.
    if (osr_appointment_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, osr_appointment_id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfNotId = CursorUtil.getColumnIndexOrThrow(_cursor, "not_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ntype");
      final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfGatekeeperId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatekeeper_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfForceClose = CursorUtil.getColumnIndexOrThrow(_cursor, "force_close");
      final int _cursorIndexOfComplaintId = CursorUtil.getColumnIndexOrThrow(_cursor, "complaint_id");
      final int _cursorIndexOfOsrAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "osr_appointment_id");
      final int _cursorIndexOfFacilityBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_booking_id");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
      final NotificationRecord _result;
      // When no osr_appointment_id matches the pattern, both this method and getByOsrId get null
      // back.
      if(_cursor.moveToFirst()) {
        _result = new NotificationRecord();
        _result.setNotId(_cursor.getInt(_cursorIndexOfNotId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setNtype(_cursor.getString(_cursorIndexOfNtype));
        _result.setNoticeId(_cursor.getString(_cursorIndexOfNoticeId));
        _result.setEventId(_cursor.getString(_cursorIndexOfEventId));
        _result.setGatekeeperId(_cursor.getString(_cursorIndexOfGatekeeperId));
        _result.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _result.setForceClose(_cursor.getString(_cursorIndexOfForceClose));
        _result.setComplaintId(_cursor.getString(_cursorIndexOfComplaintId));
        _result.setOsrAppointmentId(_cursor.getString(_cursorIndexOfOsrAppointmentId));
        _result.setFacilityBookingId(_cursor.getString(_cursorIndexOfFacilityBookingId));
        _result.setInvoiceId(_cursor.getString(_cursorIndexOfInvoiceId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup here also covers calls that came in through getByOsrId, since that method runs
      // this same code.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationRecord getByGatekeeperId(String facility_booking_id) {
    // getByGatekeeperId filters on facility_booking_id, not on gatekeeper_id. The LIKE, wildcard
    // and LIMIT 1 rules are the same as above.
    final String _sql = "SELECT * From NotificationDatabase WHERE facility_booking_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null facility_booking_id binds NULL, so no row matches and the method returns null.
    if (facility_booking_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, facility_booking_id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfNotId = CursorUtil.getColumnIndexOrThrow(_cursor, "not_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ntype");
      final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfGatekeeperId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatekeeper_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfForceClose = CursorUtil.getColumnIndexOrThrow(_cursor, "force_close");
      final int _cursorIndexOfComplaintId = CursorUtil.getColumnIndexOrThrow(_cursor, "complaint_id");
      final int _cursorIndexOfOsrAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "osr_appointment_id");
      final int _cursorIndexOfFacilityBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_booking_id");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
      final NotificationRecord _result;
      // The first matching row, if any, is copied field by field with the same column mapping used
      // by every lookup.
      if(_cursor.moveToFirst()) {
        _result = new NotificationRecord();
        _result.setNotId(_cursor.getInt(_cursorIndexOfNotId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setNtype(_cursor.getString(_cursorIndexOfNtype));
        _result.setNoticeId(_cursor.getString(_cursorIndexOfNoticeId));
        _result.setEventId(_cursor.getString(_cursorIndexOfEventId));
        _result.setGatekeeperId(_cursor.getString(_cursorIndexOfGatekeeperId));
        _result.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _result.setForceClose(_cursor.getString(_cursorIndexOfForceClose));
        _result.setComplaintId(_cursor.getString(_cursorIndexOfComplaintId));
        _result.setOsrAppointmentId(_cursor.getString(_cursorIndexOfOsrAppointmentId));
        _result.setFacilityBookingId(_cursor.getString(_cursorIndexOfFacilityBookingId));
        _result.setInvoiceId(_cursor.getString(_cursorIndexOfInvoiceId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the pooled query in finally, on success or failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationRecord getBySenderId(String notice_id) {
    // getBySenderId filters on notice_id, not on sender_id. For example, the argument "N1" returns
    // one row whose notice_id equals "N1", ignoring ASCII case, or null when there is none.
    final String _sql = "SELECT * From NotificationDatabase WHERE notice_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null notice_id binds NULL, and LIKE NULL matches nothing, so the result is null.
    if (notice_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notice_id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfNotId = CursorUtil.getColumnIndexOrThrow(_cursor, "not_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ntype");
      final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfGatekeeperId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatekeeper_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfForceClose = CursorUtil.getColumnIndexOrThrow(_cursor, "force_close");
      final int _cursorIndexOfComplaintId = CursorUtil.getColumnIndexOrThrow(_cursor, "complaint_id");
      final int _cursorIndexOfOsrAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "osr_appointment_id");
      final int _cursorIndexOfFacilityBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_booking_id");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
      final NotificationRecord _result;
      // If a row matched, its sixteen columns fill a new record. Otherwise the else branch returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new NotificationRecord();
        _result.setNotId(_cursor.getInt(_cursorIndexOfNotId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setNtype(_cursor.getString(_cursorIndexOfNtype));
        _result.setNoticeId(_cursor.getString(_cursorIndexOfNoticeId));
        _result.setEventId(_cursor.getString(_cursorIndexOfEventId));
        _result.setGatekeeperId(_cursor.getString(_cursorIndexOfGatekeeperId));
        _result.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _result.setForceClose(_cursor.getString(_cursorIndexOfForceClose));
        _result.setComplaintId(_cursor.getString(_cursorIndexOfComplaintId));
        _result.setOsrAppointmentId(_cursor.getString(_cursorIndexOfOsrAppointmentId));
        _result.setFacilityBookingId(_cursor.getString(_cursorIndexOfFacilityBookingId));
        _result.setInvoiceId(_cursor.getString(_cursorIndexOfInvoiceId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query in finally, so an exception during mapping
      // does not leave either one open.
      _cursor.close();
      _statement.release();
    }
  }
}
