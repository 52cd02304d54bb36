/*
 * Forwards listing, category, type and next-page requests to a Reposter_Movies instance and
 * returns its results unchanged. The only state kept is that repository reference.
 */
package com.dornenex.domain.useCase;

import android.util.Log;

import com.dornenex.domain.Reposter.Reposter_Movies;
import com.dornenex.domain.model.Info;
import com.dornenex.domain.model.Movie;

import java.util.ArrayList;

public class MovieUseCase {
    public Reposter_Movies reposter_movies;

    public MovieUseCase(Reposter_Movies reposter_movies) {
        this.reposter_movies = reposter_movies;
    }

    public ArrayList<Info> getAllCategory(String urlType) {
        return reposter_movies.getCategory(urlType);
    }

    public ArrayList<Info> getAllCategoryAnime(String urlType) {
        return reposter_movies.getCategoryAnime(urlType);
    }

    public ArrayList<Info> getAllCategorySeires(String urlType) {
        return reposter_movies.getCategorySeries(urlType);
    }

    /**
     * Only url reaches the repository, and a debug line is logged before the call.
     */
    public ArrayList<Movie> getAllMovies(int page, String url) {
        Log.d("TAG", "getAllMovies: this");
        return reposter_movies.getMovieRemote(url);
    }

    /**
     * getAllMoviesFasel works like getAllMovies but calls getMovieRemoteFasel and logs nothing.
     */
    public ArrayList<Movie> getAllMoviesFasel(int page, String url) {
        return reposter_movies.getMovieRemoteFasel(url);
    }

    public ArrayList<Info> getAllType(String url) {
        return reposter_movies.getTypeRemote(url);
    }

    public ArrayList<Movie> getMovieAnime(String url) {
        return reposter_movies.getMovieRemoteAnime(url);
    }

    /**
     * Returns the repository's result for the given URL as it is, with no checks or changes.
     */
    public String getNextPageUseCase(String url) {
        return reposter_movies.getMovieNextPage(url);
    }

}
