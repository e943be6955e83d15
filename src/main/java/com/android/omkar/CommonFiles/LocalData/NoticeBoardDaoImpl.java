/*
 * Implements NoticeBoardDao with statements bound by hand against the Room database. insert writes
 * one NoticeBoardRead row inside a transaction and replaces any row that has the same id. getAll
 * maps every table row into a new NoticeBoardRead. The adapters are built once in the constructor
 * and reused for each call.
 */
package com.android.omkar.CommonFiles.LocalData;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class NoticeBoardDaoImpl implements NoticeBoardDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * The delete adapter is built but not kept.
     */
    public NoticeBoardDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<NoticeBoardRead>(database) {

            protected void bind(SupportSQLiteStatement statement, NoticeBoardRead noticeBoardRead) {
                statement.bindLong(1, (long) noticeBoardRead.getNoticeBoardId());
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                statement.bindLong(2, noticeBoardRead.isRead() ? 1 : 0);
            }

            public String createQuery() {
                // OR REPLACE: inserting id 7 twice leaves one row that holds the last isRead
                // value.
                return "INSERT OR REPLACE INTO `NoticeBoardRead`(`noticeBoard_id`,`isRead`) VALUES (?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<NoticeBoardRead>(database) {

            protected void bind(SupportSQLiteStatement statement, NoticeBoardRead noticeBoardRead) {
                statement.bindLong(1, (long) noticeBoardRead.getNoticeBoardId());
            }

            public String createQuery() {
                return "DELETE FROM `NoticeBoardRead` WHERE `noticeBoard_id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NoticeBoardRead>(database) {

            protected void bind(SupportSQLiteStatement statement, NoticeBoardRead noticeBoardRead) {
                statement.bindLong(1, (long) noticeBoardRead.getNoticeBoardId());
                statement.bindLong(2, noticeBoardRead.isRead() ? 1 : 0);
                // The id is bound twice: once as the new key value, and once as the key in the
                // WHERE clause.
                statement.bindLong(3, (long) noticeBoardRead.getNoticeBoardId());
            }

            public String createQuery() {
                return "UPDATE OR ABORT `NoticeBoardRead` SET `noticeBoard_id` = ?,`isRead` = ? WHERE `noticeBoard_id` = ?";
            }
        };
    }

    @Override
    public void insert(NoticeBoardRead noticeBoardRead) {
        // Room uses this to reject a blocking call made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(noticeBoardRead);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction always runs; if an exception skipped setTransactionSuccessful, the
            // insert is rolled back.
            this.database.endTransaction();
        }
    }

    @Override
    public List<NoticeBoardRead> getAll() {
        // The query object comes from Room's pool with no arguments and goes back to the pool in
        // finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NoticeBoardRead", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);
        try {
            // Throws if the result lacks the column, rather than reading a wrong index.
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "noticeBoard_id");
            int readColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            // Sized to the row count; an empty table gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                NoticeBoardRead noticeBoardRead = new NoticeBoardRead();
                noticeBoardRead.setNoticeBoardId(cursor.getInt(idColumn));
                // Any nonzero stored value reads as true.
                noticeBoardRead.setRead(cursor.getInt(readColumn) != 0);
                arrayList.add(noticeBoardRead);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
