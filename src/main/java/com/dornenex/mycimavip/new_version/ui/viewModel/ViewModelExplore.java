/*
 * Loads movie lists and filter data for a browse screen and publishes them through three holders.
 * Every public method builds a new useCaseMovies, wraps the blocking work in a Callable and runs
 * it through the sb.c_2 chain. onNext writes the result, while onError only logs, so a failed load
 * leaves its holder as it was. movies is shared by the filtered load, getAllMoviesF and getSearch;
 * moviesloading is fed only by getAllMoviesLoading, and filters only by getAllMovies(String, int).
 */
package com.dornenex.mycimavip.new_version.ui.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import com.dornenex.scraping.model.Filter;
import com.dornenex.scraping.model.Item;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.useCase.useCaseMovies;

import hb.i_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModelExplore extends f0_2 {

    private t_2<Filter> filters = new t_2<>();
    private t_2<ArrayList<Movie>> movies = new t_2<>();
    private t_2<ArrayList<Movie>> moviesloading = new t_2<>();


    /**
     * Two steps run inside one Callable: the four chosen Items and the topimdb flag first become a
     * URL through getMoviesFilterAkwame, then that URL and page go to getMovies. A throw from
     * either step reaches onError.
     */
    public void getAllMovies(final Item filterQualities, final Item filterGenres
            , final Item filterCounter, final Item filterRates, final boolean topimdb
            , final Context context, final int page) {
        useCaseMovies cima4u = new useCaseMovies();

        Callable<ArrayList<Movie>> callable = () -> {
            String url = cima4u.getMoviesFilterAkwame(
                    filterQualities, filterGenres, filterCounter, filterRates, topimdb, context);
            return cima4u.getMovies(url, page);
        };

        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ArrayList<Movie> movieArrayList) {

                        // This path writes movies with k, whereas getAllMoviesF and getSearch
                        // write the same holder with j.
                        movies.k(movieArrayList);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("TAG", "onError: " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Despite its name, this overload fetches a Filter rather than movies and writes it to
     * filters.
     */
    public void getAllMovies(String link, int page) {
        useCaseMovies cima4u = new useCaseMovies();
        Callable<Filter> callable = () -> loadFilters(link, page, cima4u);
        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<Filter>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(Filter filter) {
                        // Goes through getFilters() rather than the field, which reads the same
                        // current holder.
                        getFilters().k(filter);
                    }


                    @Override
                    public void onError(Throwable e) {

                        Log.e("TAG", "onError: " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs inside the Callable. Page 5 is the one value that changes the request: getAllFilters is
     * called with "x/movies" for a link "x", while any other page, say 2, passes "x" unchanged.
     * The page itself is forwarded in both cases.
     */
    private static Filter loadFilters(String link, int page, useCaseMovies cima4u) throws Exception {
        Log.d("TAG", "getAllMovies: " + link + "  " + page);
        if (page != 5) {
            return cima4u.getAllFilters(link, page);
        } else
            return cima4u.getAllFilters(link + "/movies", page);
    }


    /**
     * Plain paged load of a given link into the shared movies holder, with no filter step.
     */
    public void getAllMoviesF(String link, int page) {
        useCaseMovies cima4u = new useCaseMovies();
        Callable<ArrayList<Movie>> callable = () -> loadMovies(cima4u, link, page);
        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies1) {

                        movies.j(movies1);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("TAG", "onError: " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Makes the same getMovies(link, page) call that the filtered load makes after it builds its
     * URL.
     */
    private static ArrayList loadMovies(useCaseMovies cima4u, String link, int page) throws Exception {
        return cima4u.getMovies(link, page);
    }

    /**
     * Search results go to the same movies holder as browse loads, so a reader of getMovies() gets
     * both kinds of list from one source, with no marker of which load produced them.
     */
    public void getSearch(final String link, final int page, final Context context) {
        useCaseMovies cima4u = new useCaseMovies();
        Callable<ArrayList<Movie>> callable = () -> searchMovies(cima4u, page, link, context);
        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ArrayList<Movie> arrayList) {
                        movies.j(arrayList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onError: " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * Here page comes before link, the reverse of getMovies(link, page).
     */
    private static ArrayList searchMovies(useCaseMovies cim4u, int page, String link, Context context) throws Exception {
        return cim4u.MoviesSearch(page, link, context);
    }

    /**
     * Paged load kept apart from movies: its results go to moviesloading, so loading more pages
     * never writes the main list.
     */
    public void getAllMoviesLoading(String link, int page, Context context) {
        useCaseMovies cim4u = new useCaseMovies();

        Callable<ArrayList<Movie>> callable = () -> {
            Log.d("TAG", "getAllMoviesLoading: 15" + page);
            return cim4u.LoadingMore(link, page, context);
        };

        new sb.c_2<>(callable)
                .d(zb.a_2.c)
                .a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies1) {
                        moviesloading.j(movies1);
                    }

                    // Like the other loads in this class, this load logs its failure message.
                    @Override
                    public void onError(Throwable e) {

                        Log.d("TAG", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public t_2<Filter> getFilters() {
        return filters;
    }

    public void setFilters(t_2<Filter> filters) {
        this.filters = filters;
    }

    public t_2<ArrayList<Movie>> getMovies() {
        return movies;
    }

    /**
     * As with the other setters, replacing a holder redirects the writes of loads already running,
     * because the callbacks read the field only when they fire.
     */
    public void setMovies(t_2<ArrayList<Movie>> movies) {
        this.movies = movies;
    }


    public t_2<ArrayList<Movie>> getMoviesloading() {
        return moviesloading;
    }

    public void setMoviesloading(t_2<ArrayList<Movie>> moviesloading) {
        this.moviesloading = moviesloading;
    }


}
