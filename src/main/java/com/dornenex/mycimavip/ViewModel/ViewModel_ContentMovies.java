/*
 * Fetches one movie page's content with a new ScrapingMovies per call and hands it to
 * mutableLiveData. A loading flag and an error flag are kept in step by getContent and its
 * callbacks, so a reader can tell a request in progress, a finished one and a failed one apart.
 */
package com.dornenex.mycimavip.ViewModel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import com.dornenex.mycimavip.Model.MoviesContent;
import com.dornenex.mycimavip.Scraping.ScrapingMovies;

import hb.i_2;

import java.util.concurrent.Callable;

public class ViewModel_ContentMovies extends f0_2 {
    private t_2<MoviesContent> mutableLiveData = new t_2<>();
    private t_2<Boolean> loading = new t_2<>();
    private t_2<Boolean> error=new t_2<>();
    /**
     * Static, so the lambda captures only the scraper and the URL; anything getContentMovies
     * throws is thrown out of the Callable's call.
     */
    private static MoviesContent fetchContent(ScrapingMovies movies, String urlA) throws Exception {
        return movies.getContentMovies(urlA);
    }

    public void getContent(String url) {
        // Cleared before the request starts so that an error from an earlier call does not stay
        // visible while this one runs.
        getError().k(false);
        ScrapingMovies movies = new ScrapingMovies();
        Callable<MoviesContent> callable = () -> fetchContent(movies, url);
        new sb.c_2<>(callable).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<MoviesContent>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {
                        // loading is set back to false in onComplete and in onError, so after a
                        // failure error is true and loading is false.
                        getLoading().k(true);
                    }

                    @Override
                    public void onNext(MoviesContent moviesContent) {
                        // The field and getMutableLiveData read the same holder at the moment this
                        // runs.
                        mutableLiveData.k(moviesContent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getError().k(true);
                        getLoading().k(false);
                    }

                    @Override
                    public void onComplete() {
                        getLoading().k(false);
                    }
                });

    }


    public t_2<Boolean> getError() {
        return error;
    }

    public t_2<Boolean> getLoading() {
        return loading;
    }

    public t_2<MoviesContent> getMutableLiveData() {
        return mutableLiveData;
    }

    public void setError(t_2<Boolean> error) {
        this.error = error;
    }

    public void setLoading(t_2<Boolean> loading) {
        this.loading = loading;
    }

    public void setMutableLiveData(t_2<MoviesContent> mutableLiveData) {
        this.mutableLiveData = mutableLiveData;
    }
}
