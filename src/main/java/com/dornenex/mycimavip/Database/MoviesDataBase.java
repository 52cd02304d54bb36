/*
 * Builds and holds one process-wide Room database named "MoviesFav" and hands out its DAO. The
 * getter is synchronized, so concurrent first calls build it once, from the application context.
 */
package com.dornenex.mycimavip.Database;

import android.content.Context;


import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class MoviesDataBase extends RoomDatabase {

    public static MoviesDataBase instance;

    public static synchronized MoviesDataBase getInstance(Context context){

        if (instance == null) {

            RoomDatabase.Builder<MoviesDataBase> dataBseBuilder;

            dataBseBuilder = Room.databaseBuilder(context.getApplicationContext(), MoviesDataBase.class, "MoviesFav");

            // When no migration matches a schema version change, the tables are dropped and
            // recreated, so stored rows are lost.
            dataBseBuilder.fallbackToDestructiveMigration();

            instance = dataBseBuilder.build();


        }
        return instance;
    }

    public abstract MoviesDao moviesDao();

}
