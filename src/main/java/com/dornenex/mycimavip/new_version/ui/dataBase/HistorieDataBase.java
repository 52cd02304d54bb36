/*
 * Provides one process-wide Room database stored under the name SereisConWatche. The synchronized
 * getInstance builds it lazily from the application context, and seriesDao exposes its HistoryDao.
 * Because of fallbackToDestructiveMigration, a schema version change without a migration drops and
 * recreates the stored rows.
 */
package com.dornenex.mycimavip.new_version.ui.dataBase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.media.store.HistoryDao;

public abstract class HistorieDataBase extends RoomDatabase {

    public static HistorieDataBase instance;

    public abstract HistoryDao seriesDao();

    public static synchronized HistorieDataBase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<HistorieDataBase> builder = Room.databaseBuilder(context.getApplicationContext(), HistorieDataBase.class, "SereisConWatche");
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }

}
