/*
 * Data access contract for saved favorite movies: insert, delete by entity, and a query returning
 * the saved entries.
 */
package com.dornenex.mycimavip.new_version.ui.dataBase;

import hb.b_2;

import java.util.List;

public interface DaoMoviesFav {

    void insertMovie(MoviesFavoriter moviesRoom);
    b_2<List<MoviesFavoriter>> getMovis();
    void deleteMovie(MoviesFavoriter moviesRoom);

}
