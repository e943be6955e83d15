package com.android.omkar.CommonFiles.LocalData;

import android.content.Context;

import androidx.room.i_2;
import androidx.room.j_2;

/**
 * Process-wide holder of the single Room database named "LORVAREL".
 */
public abstract class LorvarelDatabase extends j_2 {
    private static LorvarelDatabase instance;


    public abstract NoticeBoardDao getNoticeBoardReadDao();

    public static LorvarelDatabase getInstance(Context context) {

        // Creation is not synchronized, so two threads arriving together can each build an
        // instance.
        if (instance == null) {
            j_2.a_2 databaseBuilder;
            // The application context keeps the singleton from holding an activity.
            databaseBuilder = i_2.a(context.getApplicationContext(), LorvarelDatabase.class, "LORVAREL");
            databaseBuilder.c();
            databaseBuilder.e();
            instance = (LorvarelDatabase) databaseBuilder.d();
        }
        return instance;
    }
}
