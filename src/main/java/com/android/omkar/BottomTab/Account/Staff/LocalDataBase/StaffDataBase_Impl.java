/*
 * Concrete Room database for StaffDataBase. createOpenHelper hands Room a schema-version-4
 * delegate that creates or drops the LorvarelStaff and NotificationDatabase tables, records the
 * identity hash, and after a migration checks that both tables match the expected layout.
 * createInvalidationTracker registers the same two tables for change tracking, clearAllTables
 * empties them in one transaction, and each DAO accessor builds its DAO once and then keeps
 * returning it.
 */
package com.android.omkar.BottomTab.Account.Staff.LocalDataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class StaffDataBase_Impl extends StaffDataBase {
  /**
   * volatile so the unlocked first read in staffDao sees a DAO that another thread fully assigned
   * inside the synchronized block.
   */
  private volatile StaffDao _staffDao;

  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version; with fallbackToDestructiveMigration set in StaffDataBase, an
    // upgrade that has no registered migration drops the tables through dropAllTables and rebuilds
    // them through createAllTables, losing stored rows.
    RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // staff_id has no AUTOINCREMENT, so the caller supplies each id and a repeated id collides
        // with the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LorvarelStaff` (`staff_id` INTEGER NOT NULL, `staff_firstname` TEXT, `staff_latname` TEXT, `ImagePath` TEXT, PRIMARY KEY(`staff_id`))");
        // not_id is AUTOINCREMENT, so SQLite assigns the key when an insert gives it no value and
        // does not reuse numbers of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationDatabase` (`not_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `image` TEXT, `timestamp` TEXT, `user_id` TEXT, `ntype` TEXT, `notice_id` TEXT, `event_id` TEXT, `gatekeeper_id` TEXT, `sender_id` TEXT, `force_close` TEXT, `complaint_id` TEXT, `osr_appointment_id` TEXT, `facility_booking_id` TEXT, `invoice_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same literal as the first hash passed to RoomOpenHelper
        // below; Room compares the stored value on open, so both must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae1acd2f92975023768ead7569a5ed51')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `LorvarelStaff`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationDatabase`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs any registered callbacks after the tables are first created; mCallbacks may be null when
        // none were added.
        if (mCallbacks != null) {
          // The size is read once before the loop; callbacks run in the order they were added.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before internalInitInvalidationTracker runs and before callbacks fire, so both see a
        // usable handle.
        StaffDataBase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column gives name, type, notNull and primary-key position; staff_id is
        // the only NOT NULL column and sits at key position 1, while 0 marks the others as outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsStaff = new HashMap<String, TableInfo.Column>(4);
        _columnsStaff.put("staff_id", new TableInfo.Column("staff_id", "INTEGER", true, 1));
        _columnsStaff.put("staff_firstname", new TableInfo.Column("staff_firstname", "TEXT", false, 0));
        _columnsStaff.put("staff_latname", new TableInfo.Column("staff_latname", "TEXT", false, 0));
        _columnsStaff.put("ImagePath", new TableInfo.Column("ImagePath", "TEXT", false, 0));
        // Empty sets mean the expected table has no foreign keys or indices, so any that a
        // migrated table gained would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaff = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaff = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaff = new TableInfo("LorvarelStaff", _columnsStaff, _foreignKeysStaff, _indicesStaff);
        final TableInfo _existingStaff = TableInfo.read(_db, "LorvarelStaff");
        // A mismatch throws at open time with both layouts in the message, rather than letting
        // later queries run against a wrong schema.
        if (! _infoStaff.equals(_existingStaff)) {
          throw new IllegalStateException("Migration didn't properly handle LorvarelStaff(com.android.omkar.BottomTab.Account.Staff.LocalDataBase.LorvarelStaff).\n"
                  + " Expected:\n" + _infoStaff + "\n"
                  + " Found:\n" + _existingStaff);
        }
        // Same check for the notification table; its sixteen columns and single key column must
        // match the CREATE statement in createAllTables exactly.
        final HashMap<String, TableInfo.Column> _columnsNotificationDatabase = new HashMap<String, TableInfo.Column>(16);
        _columnsNotificationDatabase.put("not_id", new TableInfo.Column("not_id", "INTEGER", true, 1));
        _columnsNotificationDatabase.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotificationDatabase.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsNotificationDatabase.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsNotificationDatabase.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0));
        _columnsNotificationDatabase.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsNotificationDatabase.put("ntype", new TableInfo.Column("ntype", "TEXT", false, 0));
        _columnsNotificationDatabase.put("notice_id", new TableInfo.Column("notice_id", "TEXT", false, 0));
        _columnsNotificationDatabase.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0));
        _columnsNotificationDatabase.put("gatekeeper_id", new TableInfo.Column("gatekeeper_id", "TEXT", false, 0));
        _columnsNotificationDatabase.put("sender_id", new TableInfo.Column("sender_id", "TEXT", false, 0));
        _columnsNotificationDatabase.put("force_close", new TableInfo.Column("force_close", "TEXT", false, 0));
        _columnsNotificationDatabase.put("complaint_id", new TableInfo.Column("complaint_id", "TEXT", false, 0));
        _columnsNotificationDatabase.put("osr_appointment_id", new TableInfo.Column("osr_appointment_id", "TEXT", false, 0));
        _columnsNotificationDatabase.put("facility_booking_id", new TableInfo.Column("facility_booking_id", "TEXT", false, 0));
        _columnsNotificationDatabase.put("invoice_id", new TableInfo.Column("invoice_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationDatabase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationDatabase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationDatabase = new TableInfo("NotificationDatabase", _columnsNotificationDatabase, _foreignKeysNotificationDatabase, _indicesNotificationDatabase);
        final TableInfo _existingNotificationDatabase = TableInfo.read(_db, "NotificationDatabase");
        if (! _infoNotificationDatabase.equals(_existingNotificationDatabase)) {
          throw new IllegalStateException("Migration didn't properly handle NotificationDatabase(com.android.omkar.BottomTab.Account.Staff.LocalDataBase.NotificationDatabase).\n"
                  + " Expected:\n" + _infoNotificationDatabase + "\n"
                  + " Found:\n" + _existingNotificationDatabase);
        }
      }
    }, "ae1acd2f92975023768ead7569a5ed51", "ff4d1b13de0db8b4930f604f2d5618ab");
    // The platform helper gets the database name from configuration and RoomOpenHelper as its
    // callback, which is how the delegate's create, open and migrate hooks are reached.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views; only the two listed
    // table names are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LorvarelStaff","NotificationDatabase");
  }

  @Override
  public void clearAllTables() {
    // The thread check and opening the writable database happen before the transaction starts, so
    // a failure there leaves nothing to roll back.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or, if one throws,
      // neither change is committed; with no foreign keys the order doesn't matter.
      _db.execSQL("DELETE FROM `LorvarelStaff`");
      _db.execSQL("DELETE FROM `NotificationDatabase`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public StaffDao staffDao() {
    // Fast path without locking once the DAO exists.
    if (_staffDao != null) {
      return _staffDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above; only the first
        // creates the DAO.
        if(_staffDao == null) {
          _staffDao = new StaffDao_Impl(this);
        }
        return _staffDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern as staffDao, guarded by the same lock on this instance.
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }
}
