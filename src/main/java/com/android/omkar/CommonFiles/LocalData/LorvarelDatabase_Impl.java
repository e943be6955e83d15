/*
 * Supplies the concrete database for Room. createOpenHelper builds a version-2 delegate that
 * creates, drops and validates the single NoticeBoardRead table, and it wraps that delegate in a
 * SupportSQLiteOpenHelper from the configured factory. Room calls the delegate's hooks when the
 * file is created, opened or migrated. Each hook runs after Room's own table work and then passes
 * control to any registered RoomDatabase callbacks. The DAO is created on first request and cached
 * for this database instance.
 */
package com.android.omkar.CommonFiles.LocalData;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class LorvarelDatabase_Impl extends LorvarelDatabase {
    private volatile NoticeBoardDao _noticeBoardDao;

    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Version 2: opening a file with an older version goes through migration, which the
        // builder's destructive fallback turns into drop-and-recreate.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {

            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // noticeBoard_id is the primary key, so each notice has at most one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NoticeBoardRead` (`noticeBoard_id` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`noticeBoard_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room compares this stored identity hash with the one passed to the delegate on
                // open to detect a changed schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49b7bb3e28bcd38546566fb68968797c')");
            }

            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `NoticeBoardRead`");
            }

            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (LorvarelDatabase_Impl.this.mCallbacks != null) {
                    int size = LorvarelDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LorvarelDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The opened database is stored and the invalidation tracker is set up before user
                // callbacks run, so those callbacks can already query through Room.
                LorvarelDatabase_Impl.this.mDatabase = db;
                LorvarelDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (LorvarelDatabase_Impl.this.mCallbacks != null) {
                    int size = LorvarelDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LorvarelDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Removes any full-text sync triggers before the migration steps run.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
                HashMap<String, androidx.room.util.TableInfo.Column> hashMap = new HashMap<>(2);
                // Column arguments are name, type, not-null, and primary-key position, where 1
                // marks the key and 0 means it is not part of it.
                hashMap.put("noticeBoard_id", new androidx.room.util.TableInfo.Column("noticeBoard_id", "INTEGER", true, 1));
                hashMap.put("isRead", new androidx.room.util.TableInfo.Column("isRead", "INTEGER", true, 0));
                androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("NoticeBoardRead", hashMap, new HashSet(0), new HashSet(0));
                androidx.room.util.TableInfo found = androidx.room.util.TableInfo.read(db, "NoticeBoardRead");
                // After a migration, any difference in columns, foreign keys or indices throws
                // with both table descriptions.
                if (!expected.equals(found)) {
                    throw new IllegalStateException("Migration didn't properly handle NoticeBoardRead(com.android.omkar.CommonFiles.LocalData.NoticeBoardRead).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
            }
        }, "49b7bb3e28bcd38546566fb68968797c", "ae9fb214bb15a7cf9bfbf835df49d8cb");
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder configBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        configBuilder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Only NoticeBoardRead is watched, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "NoticeBoardRead");
    }

    public void clearAllTables() {
        // Deletes every row but keeps the schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `NoticeBoardRead`");
    }

    public NoticeBoardDao getNoticeBoardReadDao() {
        NoticeBoardDao noticeBoardDao;
        // Fast path reads the volatile field without locking; the synchronized block then makes
        // sure only one NoticeBoardDaoImpl is created per database.
        if (this._noticeBoardDao != null) {
            return this._noticeBoardDao;
        }
        synchronized (this) {
            if (this._noticeBoardDao == null) {
                this._noticeBoardDao = new NoticeBoardDaoImpl(this);
            }
            noticeBoardDao = this._noticeBoardDao;
        }
        return noticeBoardDao;
    }
}
