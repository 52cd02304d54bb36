/*
 * Declares inserting, deleting and continuously observing FavoriteItem rows of the favorites
 * store.
 */
package com.dornenex.mycimavip.Database;

import app.model.FavoriteItem;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface MoviesDao {

    void insertMovie(FavoriteItem moviesDataBase);

    void deleteMovie(FavoriteItem moviesDataBase);

    Flowable<List<FavoriteItem>> getMovis();



}
