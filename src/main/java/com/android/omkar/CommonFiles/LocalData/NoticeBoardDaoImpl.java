package com.android.omkar.CommonFiles.LocalData;

import android.database.Cursor;

import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m;

import b.r.a.f_2;

import java.util.ArrayList;
import java.util.List;

public final class NoticeBoardDaoImpl implements NoticeBoardDao {
    private final j_2 database;
    private final b_2 updateAdapter;

    /**
     * The insert and delete adapters are built but not kept; only the update adapter is stored.
     */
    public NoticeBoardDaoImpl(j_2 database) {
        this.database = database;
        new c_2<NoticeBoardRead>(database) {

            public void g(f_2 statement, NoticeBoardRead noticeBoardRead) {
                statement.bindLong(1, (long) noticeBoardRead.getNoticeBoardId());
                statement.bindLong(2, noticeBoardRead.isRead() ? 1 : 0);
            }

            public String d() {
                return "INSERT OR REPLACE INTO `NoticeBoardRead`(`noticeBoard_id`,`isRead`) VALUES (?,?)";
            }
        };
        new b_2<NoticeBoardRead>(database) {

            public void g(f_2 statement, NoticeBoardRead noticeBoardRead) {
                statement.bindLong(1, (long) noticeBoardRead.getNoticeBoardId());
            }

            public String d() {
                return "DELETE FROM `NoticeBoardRead` WHERE `noticeBoard_id` = ?";
            }
        };
        // Binds the id twice: once as the new key value and once in the WHERE clause.
        this.updateAdapter = new b_2<NoticeBoardRead>(database) {

            public void g(f_2 statement, NoticeBoardRead noticeBoardRead) {
                statement.bindLong(1, (long) noticeBoardRead.getNoticeBoardId());
                statement.bindLong(2, noticeBoardRead.isRead() ? 1 : 0);
                statement.bindLong(3, (long) noticeBoardRead.getNoticeBoardId());
            }

            public String d() {
                return "UPDATE OR ABORT `NoticeBoardRead` SET `noticeBoard_id` = ?,`isRead` = ? WHERE `noticeBoard_id` = ?";
            }
        };
    }

    @Override
    public void insert(NoticeBoardRead noticeBoardRead) {
        // Asserts the call is not on the main thread before opening the transaction.
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.h(noticeBoardRead);
            // Marks success; without it the finally block rolls the update back.
            this.database.q();
        } finally {
            this.database.g();
        }
    }

    @Override
    public List<NoticeBoardRead> getAll() {
        m query = m.i("SELECT * FROM NoticeBoardRead", 0);
        this.database.b();
        Cursor cursor = androidx.room.q.b_2.b(this.database, query, false);
        try {
            int idColumn = androidx.room.q.a_2.b(cursor, "noticeBoard_id");
            int readColumn = androidx.room.q.a_2.b(cursor, "isRead");
            // The cursor count pre-sizes the list to the exact row count.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                NoticeBoardRead noticeBoardRead = new NoticeBoardRead();
                noticeBoardRead.setNoticeBoardId(cursor.getInt(idColumn));
                // SQLite has no boolean type, so any non-zero value reads as true.
                noticeBoardRead.setRead(cursor.getInt(readColumn) != 0);
                arrayList.add(noticeBoardRead);
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releases the query so Room can reuse its statement.
            query.p();
        }
    }
}
