package com.android.omkar.CommonFiles.LocalData;

import androidx.room.g_2;
import androidx.room.j_2;
import androidx.room.l;

import java.util.HashMap;
import java.util.HashSet;

public final class LorvarelDatabase_Impl extends LorvarelDatabase {
    private volatile NoticeBoardDao _noticeBoardDao;

    /**
     * Opens the database at schema version 2 and ties it to the identity hashes below.
     */
    protected b.r.a.c_2 f(androidx.room.a_2 configuration) {
        l openHelper = new l(configuration, new l.a_2(2) {

            public void a(b.r.a.b_2 db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `NoticeBoardRead` (`noticeBoard_id` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`noticeBoard_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash lets Room detect a schema that no longer matches the code.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49b7bb3e28bcd38546566fb68968797c')");
            }

            public void b(b.r.a.b_2 db) {
                db.execSQL("DROP TABLE IF EXISTS `NoticeBoardRead`");
            }

            protected void c(b.r.a.b_2 db) {
                if (LorvarelDatabase_Impl.this.g != null) {
                    int size = LorvarelDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ((j_2.b_2) LorvarelDatabase_Impl.this.g.get(i)).a(db);
                    }
                }
            }

            public void d(b.r.a.b_2 db) {
                LorvarelDatabase_Impl.this.a = db;
                LorvarelDatabase_Impl.this.m(db);
                if (LorvarelDatabase_Impl.this.g != null) {
                    int size = LorvarelDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ((j_2.b_2) LorvarelDatabase_Impl.this.g.get(i)).b(db);
                    }
                }
            }

            public void e(b.r.a.b_2 db) {
            }

            public void f(b.r.a.b_2 db) {
                androidx.room.q.b_2.a(db);
            }

            protected void g(b.r.a.b_2 db) {
                HashMap<String, androidx.room.q.d_2.a_2> hashMap = new HashMap<>(2);
                hashMap.put("noticeBoard_id", new androidx.room.q.d_2.a_2("noticeBoard_id", "INTEGER", true, 1));
                hashMap.put("isRead", new androidx.room.q.d_2.a_2("isRead", "INTEGER", true, 0));
                androidx.room.q.d_2 expected = new androidx.room.q.d_2("NoticeBoardRead", hashMap, new HashSet(0), new HashSet(0));
                // Throws when the table on disk differs from the expected two INTEGER NOT NULL
                // columns keyed on noticeBoard_id.
                androidx.room.q.d_2 found = androidx.room.q.d_2.a(db, "NoticeBoardRead");
                if (!expected.equals(found)) {
                    throw new IllegalStateException("Migration didn't properly handle NoticeBoardRead(com.android.omkar.CommonFiles.LocalData.NoticeBoardRead).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
            }
        }, "49b7bb3e28bcd38546566fb68968797c", "ae9fb214bb15a7cf9bfbf835df49d8cb");
        b.r.a.c_2.b_2.a_2 configBuilder = b.r.a.c_2.b_2.a(configuration.b);
        configBuilder.c(configuration.c);
        configBuilder.b(openHelper);
        return configuration.a.a(configBuilder.a());
    }

    protected g_2 e() {
        return new g_2(this, new HashMap(0), new HashMap(0), "NoticeBoardRead");
    }

    /**
     * Double-checked lazy creation; the volatile field makes the published DAO visible to other
     * threads.
     */
    public NoticeBoardDao getNoticeBoardReadDao() {
        NoticeBoardDao noticeBoardDao;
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
