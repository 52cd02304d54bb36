package com.dornenex.mycimavip.Database;

import androidx.fragment.app.r_2;

import app.dao.MovieDao;

import h1.u_2;

public abstract class MoviesDataBase extends u_2 {

    public static MoviesDataBase instance;

    /**
     * Synchronized so that concurrent first calls build only one "MoviesFav" database. Later calls
     * return that same instance and ignore the context passed in.
     */
    public static synchronized MoviesDataBase getInstance(r_2 context){

        if (instance == null) {

            u_2.a_2 dataBseBuilder;

            dataBseBuilder = h1.r_2.a(context.getApplicationContext(), "MoviesFav", MoviesDataBase.class);

            dataBseBuilder.f = false;
            dataBseBuilder.g = true;

            instance = (MoviesDataBase) dataBseBuilder.a();


        }
        return instance;
    }

    public abstract MovieDao movieDao();

}
