package com.dornenex.scraping.model;

import c9.a_2;

import java.util.ArrayList;
import java.util.List;

import v8.i_2;

/**
 * One named group of movies, with a link for more.
 */
public class Genre {
    private String name;

    private List<Movie> movies = new ArrayList<>();

    private String  linkMore;

    /**
     * Converts movie lists to and from strings. Null maps to null in both directions.
     */
    public static class ConverterList {
        public List<Movie> toOptionValuesList(String optionValuesString) {
            if (optionValuesString == null) {
                return null;
            }
            i_2 gson = new i_2();
            return (List<Movie>) gson.e(optionValuesString, new a_2<List<Movie>>() {
            }.getType());
        }

        public String fromOptionValuesList(List<Movie> optionValues) {
            if (optionValues == null) {
                return null;
            }
            i_2 gson = new i_2();
            String json = gson.j(optionValues, new a_2<List<Movie>>() {
            }.getType());
            return json;
        }
    }

    public static class ConverterClass {

        /**
         * Whole-object conversion. Unlike ConverterList, neither method checks for null first.
         */
        public  String fromGenretoString(Genre genre){
            return new i_2().i(genre);
        }
        public   Genre fromStringtoGenre(String genreNote){
            return (Genre) new i_2().c(Genre.class, genreNote);
        }

    }

    /**
     * The list is stored as passed, so a null movies argument replaces the empty default.
     */
    public Genre(String name, List<Movie> movies, String linkMore) {
        this.name = name;
        this.movies = movies;
        this.linkMore = linkMore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    public String getLinkMore() {
        return linkMore;
    }

    public void setLinkMore(String linkMore) {
        this.linkMore = linkMore;
    }

}
