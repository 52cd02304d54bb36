/*
 * Starts two scrape requests for a caller-given URL, one for movies and one for series. Each
 * request wraps a static helper and a fresh scraper in a Callable and passes it to the sb.c_2
 * chain, whose callbacks receive the result. The movie request hands its list to moviesCarton and
 * marks its start on num and isCompleted. The series request hands its list to listMutableLiveData
 * and touches no flag. Setters swap whole holders, and the callbacks read the fields when they
 * run, so a swap made before a callback fires redirects that callback's output.
 */
package com.dornenex.mycimavip.ViewModel;

import android.util.Log;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.Model.Serie;
import com.dornenex.mycimavip.Scraping.ScrapingMovies;
import com.dornenex.mycimavip.Scraping.ScrapingSeries;

import hb.i_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModel_Carton extends f0_2 {
    private t_2<ArrayList<Serie>> listMutableLiveData = new t_2<>();
    private t_2<ArrayList<Movie>> moviesCarton = new t_2<>();

    /**
     * getAllMovies gives it 0 at each start, and no other method here gives it a value.
     */
    public t_2<Integer> num = new t_2<>();
    public t_2<Boolean> isCompleted = new t_2<>();

    /**
     * Static, so the lambda that calls it captures only the scraper and the URL, not this object.
     */
    private static ArrayList<Movie> fetchMovies(ScrapingMovies movies, String urlA) throws Exception {
        return movies.getMovies(urlA);
    }

    public void getAllMovies(String url) {
        num.k(0);
        ScrapingMovies movies = new ScrapingMovies();
        // Building the lambda runs nothing; fetchMovies runs only when the chain calls the
        // Callable.
        Callable<ArrayList<Movie>> callable_movies = () -> fetchMovies(movies, url);
        new sb.c_2<>(callable_movies).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {
                        // isCompleted goes false as the request starts and true in onComplete
                        // or onError, so a failed request also ends the wait.
                        getIsCompleted().k(false);

                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies) {
                        // The list goes on exactly as given, so an empty list also reaches
                        // moviesCarton.
                        getMoviesCarton().k(movies);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is only logged, and moviesCarton is given nothing on this
                        // path.
                        Log.e("TAG", "getAllMovies: ", e);
                        isCompleted.k(true);
                    }

                    @Override
                    public void onComplete() {
                        isCompleted.k(true);
                    }
                });

    }

    private static ArrayList<Serie> fetchSeries(ScrapingSeries series, String urlA) throws Exception {
        return series.getSeries(urlA);
    }

    /**
     * Leaves num and isCompleted untouched, so its only output is the list handed on in onNext.
     */
    public void getAllSerie(String url) {
        Log.d("TAG", "getAllSerie: ");
        ScrapingSeries scrapingSeries = new ScrapingSeries();
        Callable<ArrayList<Serie>> callable_series = () -> fetchSeries(scrapingSeries, url);
        new sb.c_2<>(callable_series).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ArrayList<Serie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ArrayList<Serie> series) {
                        getListMutableLiveData().k(series);

                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public t_2<Boolean> getIsCompleted() {
        return isCompleted;
    }

    public t_2<ArrayList<Serie>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public t_2<ArrayList<Movie>> getMoviesCarton() {
        return moviesCarton;
    }

    public t_2<Integer> getNum() {
        return num;
    }

    /**
     * Swaps the holder itself, so a holder fetched earlier through getIsCompleted stops receiving
     * this class's updates.
     */
    public void setIsCompleted(t_2<Boolean> isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setListMutableLiveData(t_2<ArrayList<Serie>> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }

    public void setMoviesCarton(t_2<ArrayList<Movie>> moviesCarton) {
        this.moviesCarton = moviesCarton;
    }

    public void setNum(t_2<Integer> num) {
        this.num = num;
    }
}
