/*
 * Carries an id and two lists, one of Genre and one of SliderMovie, plus converters that turn such
 * lists into JSON text with Gson and back. Each converter method builds a fresh Gson and passes a
 * TypeToken for the exact list type, so parsing yields lists of the named element class rather
 * than generic maps.
 */
package com.dornenex.scraping.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class DataHome {

    public int id;

    /**
     * The only constructor overwrites this initial empty list with its argument, null included.
     */
    public List<Genre> genres = new ArrayList<>();

    public List<SliderMovie> sliderMovies;


    /**
     * String conversions for the list columns. Each pair maps null to null in both directions, and
     * other input is passed to Gson.
     */
    public static class ConverterListGenre {
        public List<Genre> toOptionValuesList(String optionValuesString) {
            if (optionValuesString == null) {
                return null;
            }
            Gson gson = new Gson();
            // The cast is unchecked; Gson builds the list from the TypeToken's type, so "[]" gives
            // an empty list, and malformed JSON makes fromJson throw JsonSyntaxException.
            return (List<Genre>) gson.fromJson(optionValuesString, new TypeToken<List<Genre>>() {}.getType());
        }

        public String fromOptionValuesList(List<Genre> optionValues) {
            if (optionValues == null) {
                return null;
            }
            Gson gson = new Gson();
            return gson.toJson(optionValues, new TypeToken<List<Genre>>() {}.getType());
        }



        /**
         * The methods ending in tt handle Movie lists, and those ending in s handle SliderMovie
         * lists, mirroring the Genre pair above.
         */
        public List<Movie> toOptionValuesListt(String optionValuesString) {
            if (optionValuesString == null) {
                return null;
            }
            Gson gson = new Gson();
            return (List<Movie>) gson.fromJson(optionValuesString, new TypeToken<List<Movie>>() {}.getType());
        }

        public String fromOptionValuesListt(List<Movie> optionValues) {
            if (optionValues == null) {
                return null;
            }
            Gson gson = new Gson();
            return gson.toJson(optionValues, new TypeToken<List<Movie>>() {}.getType());
        }

        public List<SliderMovie> toOptionValuesLists(String optionValuesString) {
            if (optionValuesString == null) {
                return null;
            }
            Gson gson = new Gson();
            return (List<SliderMovie>) gson.fromJson(optionValuesString, new TypeToken<List<SliderMovie>>() {}.getType());
        }

        public String fromOptionValuesLists(List<SliderMovie> optionValues) {
            if (optionValues == null) {
                return null;
            }
            Gson gson = new Gson();
            return gson.toJson(optionValues, new TypeToken<List<SliderMovie>>() {}.getType());
        }
    }

    /**
     * Declares no members, so all list conversion lives in ConverterListGenre.
     */
    public static class ConverterListSlider {

    }

    /**
     * Stores the given list references directly; no copies are made.
     */
    public DataHome(int id, List<Genre> genres, List<SliderMovie> sliderMovies) {
        this.id = id;
        this.genres = genres;
        this.sliderMovies = sliderMovies;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public List<SliderMovie> getSliderMovies() {
        return sliderMovies;
    }

    public void setSliderMovies(List<SliderMovie> sliderMovies) {
        this.sliderMovies = sliderMovies;
    }


}
