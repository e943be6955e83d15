package com.android.omkar.BottomTab.Account.Staff.LocalDataBase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class StaffDataBase extends RoomDatabase {

    private static StaffDataBase instance;

    /**
     * Lazily builds one shared instance on first call; the method is synchronized, so threads
     * racing here share a single database object.
     */
    public static synchronized StaffDataBase getInstance(Context context){

        if(instance==null){

            // The application context is used so the singleton does not hold on to an activity;
            // "LORVAREL" is the file name on disk.
            RoomDatabase.Builder<StaffDataBase> builder = Room.databaseBuilder(context.getApplicationContext(), StaffDataBase.class, "LORVAREL");
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }

        return instance;
    }

    public abstract StaffDao staffDao();
    public abstract NotificationDao notificationDao();
}
