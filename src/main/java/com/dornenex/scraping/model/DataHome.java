package com.dornenex.scraping.model;

import c9.a_2;

import java.util.ArrayList;
import java.util.List;

import v8.i_2;

/**
 * Row model for dataHomeTable: an id plus two lists that the table stores as TEXT.
 */
public class DataHome {

    public int id;

    /**
     * genres starts empty but sliderMovies starts null, so a fresh instance treats the two
     * differently.
     */
    public List<Genre> genres = new ArrayList<>();

    public List<SliderMovie> sliderMovies;


    /**
     * String conversions for the list columns. Each pair maps null to null in both directions, and
     * other input is passed to i_2.
     */
    public static class ConverterListGenre {
        public List<Genre> toOptionValuesList(String optionValuesString) {
            if (optionValuesString == null) {
                return null;
            }
            i_2 gson = new i_2();
            return (List<Genre>) gson.e(optionValuesString, new a_2<List<Genre>>() {}.getType());
        }

        public String fromOptionValuesList(List<Genre> optionValues) {
            if (optionValues == null) {
                return null;
            }
            i_2 gson = new i_2();
            String json = gson.j(optionValues, new a_2<List<Genre>>() {}.getType());
            return json;
        }



        /**
         * The names ending in t handle Movie lists, and those ending in s below handle SliderMovie
         * lists.
         */
        public List<Movie> toOptionValuesListt(String optionValuesString) {
            if (optionValuesString == null) {
                return null;
            }
            i_2 gson = new i_2();
            return (List<Movie>) gson.e(optionValuesString, new a_2<List<Movie>>() {}.getType());
        }

        public String fromOptionValuesListt(List<Movie> optionValues) {
            if (optionValues == null) {
                return null;
            }
            i_2 gson = new i_2();
            String json = gson.j(optionValues, new a_2<List<Movie>>() {}.getType());
            return json;
        }

        public List<SliderMovie> toOptionValuesLists(String optionValuesString) {
            if (optionValuesString == null) {
                return null;
            }
            i_2 gson = new i_2();
            return (List<SliderMovie>) gson.e(optionValuesString, new a_2<List<SliderMovie>>() {}.getType());
        }

        public String fromOptionValuesLists(List<SliderMovie> optionValues) {
            if (optionValues == null) {
                return null;
            }
            i_2 gson = new i_2();
            String json = gson.j(optionValues, new a_2<List<SliderMovie>>() {}.getType());
            return json;
        }
    }

    /**
     * Empty; the slider conversions are in ConverterListGenre above.
     */
    public static class ConverterListSlider {

    }

    /**
     * Both lists are stored as given, without copying.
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
