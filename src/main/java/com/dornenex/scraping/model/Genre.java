/*
 * Holds a name, a Movie list and a linkMore String, with Gson-based converters for the Movie list
 * and for a whole Genre. ConverterList maps null to null and otherwise uses a TypeToken, so
 * elements come back as Movie; ConverterClass serializes every field, including the private ones,
 * through Gson reflection.
 */
package com.dornenex.scraping.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class Genre {
    private String name;

    private List<Movie> movies = new ArrayList<>();

    private String  linkMore;

    public static class ConverterList {
        public List<Movie> toOptionValuesList(String optionValuesString) {
            if (optionValuesString == null) {
                return null;
            }
            Gson gson = new Gson();
            return (List<Movie>) gson.fromJson(optionValuesString, new TypeToken<List<Movie>>() {
            }.getType());
        }

        public String fromOptionValuesList(List<Movie> optionValues) {
            if (optionValues == null) {
                return null;
            }
            Gson gson = new Gson();
            return gson.toJson(optionValues, new TypeToken<List<Movie>>() {
            }.getType());
        }
    }

    public static class ConverterClass {

        public  String fromGenretoString(Genre genre){
            return new Gson().toJson(genre);
        }
        /**
         * Malformed JSON makes Gson throw JsonSyntaxException; unlike ConverterList, this method
         * has no explicit null check.
         */
        public   Genre fromStringtoGenre(String genreNote){
            return (Genre) new Gson().fromJson(genreNote, Genre.class);
        }

    }

    /**
     * The movies argument replaces the empty initial list, null included.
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
