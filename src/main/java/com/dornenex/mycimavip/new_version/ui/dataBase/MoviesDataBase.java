/*
 * Provides one process-wide Room database stored under the name MoviesFav. The synchronized
 * getInstance builds it lazily from the application context, and moviesDao exposes its
 * FavoriteDao. Because of fallbackToDestructiveMigration, a schema version change without a
 * migration discards and recreates the stored rows.
 */
package com.dornenex.mycimavip.new_version.ui.dataBase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.media.store.FavoriteDao;

public abstract class MoviesDataBase extends RoomDatabase {
    public static MoviesDataBase instance;

    public abstract FavoriteDao moviesDao();

    public static synchronized MoviesDataBase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<MoviesDataBase> builder = Room.databaseBuilder(context.getApplicationContext(), MoviesDataBase.class, "MoviesFav");
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }

}
