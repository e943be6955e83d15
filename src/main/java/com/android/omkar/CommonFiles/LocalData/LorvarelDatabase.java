/*
 * Builds a single Room database over the application context the first time it is asked for and
 * returns that same instance afterwards; it exposes the notice-board DAO.
 */
package com.android.omkar.CommonFiles.LocalData;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Process-wide holder of the single Room database named "LORVAREL".
 */
public abstract class LorvarelDatabase extends RoomDatabase {
    private static LorvarelDatabase instance;


    public abstract NoticeBoardDao getNoticeBoardReadDao();

    public static LorvarelDatabase getInstance(Context context) {

        if (instance == null) {
            RoomDatabase.Builder databaseBuilder;
            // The application context keeps no Activity alive, and the database file is named
            // "LORVAREL_NOTICES".
            databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), LorvarelDatabase.class, "LORVAREL_NOTICES");
            // This lets DAO calls run on the UI thread.
            databaseBuilder.allowMainThreadQueries();
            // If the schema version changes and no migration is given, Room drops and recreates
            // the tables, which loses the stored read flags.
            databaseBuilder.fallbackToDestructiveMigration();
            instance = (LorvarelDatabase) databaseBuilder.build();
        }
        return instance;
    }
}
