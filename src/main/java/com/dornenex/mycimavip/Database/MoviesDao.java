package com.dornenex.mycimavip.Database;

import com.dornenex.mycimavip.Model.MoviesDataBase;

import hb.b_2;

import java.util.List;

/**
 * Favorites stored in the MoviesFav table.
 */
public interface MoviesDao {

    void insertMovie(MoviesDataBase moviesDataBase);

    void deleteMovie(MoviesDataBase moviesDataBase);

    b_2<List<MoviesDataBase>> getMovis();



}
