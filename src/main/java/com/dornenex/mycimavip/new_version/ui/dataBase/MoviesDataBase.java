package com.dornenex.mycimavip.new_version.ui.dataBase;

import android.content.Context;

import h1.r_2;
import h1.u_2;

import app.media.store.FavoriteDao;

public abstract class MoviesDataBase extends u_2 {
    public static MoviesDataBase instance;

    public abstract FavoriteDao moviesDao();

    /**
     * One shared instance per process, built on the application context. It is synchronized so
     * concurrent callers cannot build two.
     */
    public static synchronized MoviesDataBase getInstance(Context context) {
        if (instance == null) {
            u_2.a_2 builder = r_2.a(context.getApplicationContext(), "MoviesFav", MoviesDataBase.class);
            builder.f = false;
            builder.g = true;
            instance = (MoviesDataBase) builder.a();
        }
        return instance;
    }

}
