/*
 * A stateless facade over Scrapping_Movies. Each method builds a new Scrapping_Movies, calls the
 * one matching scraper with the given URL and returns its result unchanged. No result is cached,
 * so each call repeats the scrape. Failures inside the scraper come back as an empty list or an
 * empty string, never as an exception.
 */
package com.dornenex.domain.Reposter;

import com.dornenex.domain.model.Info;
import com.dornenex.domain.model.Movie;

import java.util.ArrayList;

public class Reposter_Movies {
    public ArrayList<Info> getCategory(String url_){
        ArrayList<Info> getCategory = new Scrapping_Movies().getTypesMovies(url_);
        return getCategory;
    }

    public ArrayList<Movie>  getMovieRemote(String url_){
        ArrayList<Movie> arrayList = new Scrapping_Movies().getAllMovies_Mycima(url_);
        return  arrayList;
    }

    /**
     * Returns "" when the next-page read throws IOException, so callers should test for "" before
     * loading another page.
     */
    public String getMovieNextPage(String url_){
        String nextpage = new Scrapping_Movies().getNextPage(url_);

        return  nextpage;
    }

    /**
     * The Fasel variant goes to getAllMovies_FaselHD, which uses a different page layout from
     * getMovieRemote.
     */
    public ArrayList<Movie>  getMovieRemoteFasel(String url){
        ArrayList<Movie> arrayList = new Scrapping_Movies().getAllMovies_FaselHD(url);
        return  arrayList;
    }

    /**
     * This is the genre widget reader, not the menu reader used by getCategory.
     */
    public ArrayList<Info>  getTypeRemote(String url){
        ArrayList<Info> arrayList = new Scrapping_Movies().getTypesMovies_Mycima(url);
        return  arrayList;
    }

    /**
     * getCategory, getCategorySeries and getCategoryAnime share one scraping routine and differ
     * only in the menu id used inside Scrapping_Movies.
     */
    public  ArrayList<Info> getCategorySeries(String url_){
        ArrayList<Info> getCategory = new Scrapping_Movies().getTypesSeries(url_);
        return getCategory;
    }
    public  ArrayList<Info> getCategoryAnime(String url_){
        ArrayList<Info> getCategory = new Scrapping_Movies().getTypesAnime(url_);
        return getCategory;
    }
    public ArrayList<Movie>  getMovieRemoteAnime(String url_){
        ArrayList<Movie> arrayList = new Scrapping_Movies().getSeriesAnime(url_);
        return  arrayList;
    }
}
