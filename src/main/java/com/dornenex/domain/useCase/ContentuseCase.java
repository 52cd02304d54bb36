/*
 * Chooses which repository parser handles a title page, based on its URL, and returns the
 * ContentMovie it builds.
 */
package com.dornenex.domain.useCase;

import com.dornenex.domain.Reposter.getContentRepos;
import com.dornenex.domain.model.ContentMovie;

public class ContentuseCase {
    public getContentRepos reposter_movies;

    public ContentuseCase(getContentRepos reposter_movies) {
        this.reposter_movies = reposter_movies;
    }

    public ContentMovie getAllContentMovies(String url) {
        // Any URL without this substring goes to the other parser, an empty one included; a null
        // url throws NullPointerException here.
        if (url.contains("faselhd"))
            return reposter_movies.getMovieContentFasel(url);
        else
            return reposter_movies.getMovieContentMycima(url);

    }
}
