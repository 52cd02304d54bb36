/*
 * Loads two movie lists: one from a caller-given URL, retried once when it comes back empty, and
 * one from ScrapingMovies.getSlider. Each request has its own completion flag, isCompleted and
 * isCompleted2, but both share isError, so a true isError does not say which request failed. No
 * method here gives isError false, so once true it stays true unless setIsError swaps the holder.
 */
package com.dornenex.mycimavip.ViewModel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.Scraping.ScrapingMovies;

import hb.i_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModel_Slider extends f0_2 {
    private t_2<ArrayList<Movie>> listMutableLiveData = new t_2<>();
    private t_2<ArrayList<Movie>> slidelive = new t_2<>();
    /**
     * Neither request touches it; only getNum and setNum reach it.
     */
    public t_2<Integer> num = new t_2<>();
    public t_2<Boolean> isError = new t_2<>();
    public t_2<Boolean> isCompleted = new t_2<>();
    public t_2<Boolean> isCompleted2 = new t_2<>();

    private static ArrayList<Movie> fetchMovies(ScrapingMovies movies, String urlA) throws Exception {
        return movies.getMovies(urlA);
    }

    /**
     * Allows one retry, so a single call makes at most two requests.
     */
    public void getAllMovies(String url) {
        getAllMovies(url, 1);
    }

    /**
     * retriesLeft counts the extra attempts still allowed. Example: starting at 1, an empty list
     * starts this method again with 0; if that result is empty too, the check fails and no third
     * request follows. A thrown error never retries.
     */
    private void getAllMovies(String url, int retriesLeft) {
        ScrapingMovies movies = new ScrapingMovies();
        Callable<ArrayList<Movie>> callable_movies = () -> fetchMovies(movies, url);
        new sb.c_2<>(callable_movies).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {
                        getIsCompleted().k(false);
                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies) {
                        // The empty list is handed on before any retry starts, so
                        // listMutableLiveData may get an empty list and then the retry's list.
                        getListMutableLiveData().k(movies);
                        // an empty result means the scrape failed, so try again once
                        if (movies.size() == 0) {
                            isError.k(true);
                            if (retriesLeft > 0) {
                                getAllMovies(url, retriesLeft - 1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This path starts no retry and does not touch isCompleted.
                        isError.k(true);
                    }

                    @Override
                    public void onComplete() {
                        isCompleted.k(true);
                    }
                });

    }

    /**
     * Its lambda calls getSlider directly and takes no URL. Its result goes to slidelive and its
     * end to isCompleted2, so it is separate from getAllMovies except for isError.
     */
    public void getAllMoviesSlide() {
        ScrapingMovies movies = new ScrapingMovies();
        Callable<ArrayList<Movie>> callable_slide = () -> movies.getSlider();

        new sb.c_2<>(callable_slide).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {
                        getIsCompleted2().k(false);
                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies) {
                        slidelive.k(movies);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a thrown error marks isError here; an empty slider list goes to
                        // slidelive without marking it.
                        isError.k(true);
                    }

                    @Override
                    public void onComplete() {
                        isCompleted2.k(true);
                    }
                });

    }

    public t_2<Boolean> getIsCompleted() {
        return isCompleted;
    }

    public t_2<Boolean> getIsCompleted2() {
        return isCompleted2;
    }

    public t_2<Boolean> getIsError() {
        return isError;
    }

    public t_2<ArrayList<Movie>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public t_2<Integer> getNum() {
        return num;
    }

    public t_2<ArrayList<Movie>> getSlidelive() {
        return slidelive;
    }

    public void setIsCompleted(t_2<Boolean> isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsCompleted2(t_2<Boolean> isCompleted2) {
        this.isCompleted2 = isCompleted2;
    }

    public void setIsError(t_2<Boolean> isError) {
        this.isError = isError;
    }

    public void setListMutableLiveData(t_2<ArrayList<Movie>> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }

    public void setNum(t_2<Integer> num) {
        this.num = num;
    }

    public void setSlidelive(t_2<ArrayList<Movie>> slidelive) {
        this.slidelive = slidelive;
    }
}
