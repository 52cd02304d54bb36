/*
 * Loads four movie lists and one list of Info types, each from a URL the caller passes and each
 * into its own holder. The movie helpers fetchMovies, fetchArabicMovies, fetchUsaMovies and
 * fetchWweMovies all call getMovies(urlA) the same way, so what a list holds depends only on the
 * URL. The four movie methods share one flow: a new ScrapingMovies, a Callable passed to the
 * sb.c_2 chain, and callbacks that hand the list to that method's holder and report on the shared
 * isCompleted and isError. Because those flags are shared, running several requests at once means
 * isCompleted can turn true while another is still loading, and isError does not say which list
 * failed.
 */
package com.dornenex.mycimavip.ViewModel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import com.dornenex.mycimavip.Model.Info;
import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.Scraping.ScrapingMovies;

import hb.i_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModel_lastMovies extends f0_2 {
    /**
     * Receives the list from getAllMovies; getListMutableLiveData returns this holder.
     */
    private t_2<ArrayList<Movie>> listMutableLiveData = new t_2<>();
    private t_2<ArrayList<Movie>> listMoviesArabic = new t_2<>();
    private t_2<ArrayList<Movie>> listMoviesUsa = new t_2<>();
    private t_2<ArrayList<Movie>> listWWe = new t_2<>();

    /**
     * Receives the Info list from getTypeModvies; no flag reports on that request.
     */
    private t_2<ArrayList<Info>> listMutableType = new t_2<>();
    /**
     * Each of the four movie methods gives it false in onSubscribe and true in onComplete.
     */
    public t_2<Boolean> isCompleted = new t_2<>();
    public t_2<Boolean> loading_ = new t_2<>();
    /**
     * Given true by an empty list or a thrown error in any of the four movie methods, and no
     * method here gives it false.
     */
    public t_2<Boolean> isError = new t_2<>();

    /**
     * Its body matches the other movie helpers; it is static, so the lambda captures only the
     * scraper and the URL.
     */
    private static ArrayList<Movie> fetchMovies(ScrapingMovies movies, String urlA) throws Exception {
        return movies.getMovies(urlA);
    }

    private static ArrayList<Movie> fetchArabicMovies(ScrapingMovies movies, String urlA) throws Exception {
        return movies.getMovies(urlA);
    }

    private static ArrayList<Movie> fetchUsaMovies(ScrapingMovies movies, String urlA) throws Exception {
        return movies.getMovies(urlA);
    }

    private static ArrayList<Movie> fetchWweMovies(ScrapingMovies movies, String urlA) throws Exception {
        return movies.getMovies(urlA);
    }

    /**
     * The one helper that calls getTypesMovies, so it yields Info items rather than Movie items.
     */
    private static ArrayList<Info> fetchTypeMovies(ScrapingMovies movies, String urlA) throws Exception {
        return movies.getTypesMovies(urlA);
    }

    private static ArrayList<Movie> fetchLoadingMovies(ScrapingMovies movies, String urlA) throws Exception {
        return movies.getMovies(urlA);
    }

    //scrap last movies
    public void getAllMovies(String url) {
        // A fresh scraper per call, so concurrent calls never share a scraper instance.
        ScrapingMovies movies = new ScrapingMovies();
        Callable<ArrayList<Movie>> callable_movies = () -> fetchMovies(movies, url);
        new sb.c_2<>(callable_movies).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {
                        // Any of the four movie requests gives the shared flag false when it
                        // starts, even while another request is running.
                        getIsCompleted().k(false);
                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies) {
                        // Handed on even when empty, before isError is marked.
                        getListMutableLiveData().k(movies);
                        // Example: a result of size 0 gives isError true, and onComplete can still
                        // give isCompleted true, leaving both flags true after the same request.
                        if (movies.size() == 0) {
                            isError.k(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This path does not touch isCompleted.
                        isError.k(true);
                    }

                    @Override
                    public void onComplete() {
                        getIsCompleted().k(true);
                    }
                });
    }

    //scrap arabic movies
    public void getAllMovies_arabic(String url) {
        // Same flow as getAllMovies, with only the holder changed to listMoviesArabic.
        ScrapingMovies movies = new ScrapingMovies();
        Callable<ArrayList<Movie>> callable_arabic = () -> fetchArabicMovies(movies, url);
        new sb.c_2<>(callable_arabic).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {
                        getIsCompleted().k(false);
                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies) {
                        getListMoviesArabic().k(movies);
                        if (movies.size() == 0) {
                            isError.k(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isError.k(true);
                    }

                    @Override
                    public void onComplete() {
                        getIsCompleted().k(true);
                    }
                });
    }

    //scrap  usa movies
    public void getAllUsa(String url) {
        // Same flow as getAllMovies, handing its results to listMoviesUsa.
        ScrapingMovies movies = new ScrapingMovies();
        Callable<ArrayList<Movie>> callable_usa = () -> fetchUsaMovies(movies, url);
        new sb.c_2<>(callable_usa).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {
                        getIsCompleted().k(false);
                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies) {
                        getListMoviesUsa().k(movies);
                        if (movies.size() == 0) {
                            isError.k(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isError.k(true);
                    }

                    @Override
                    public void onComplete() {
                        getIsCompleted().k(true);
                    }
                });
    }

    //scrap Wwe movies
    public void getAllWwe(String url) {
        // Same flow as getAllMovies, handing its results to listWWe.
        ScrapingMovies movies = new ScrapingMovies();
        Callable<ArrayList<Movie>> callable_wwe = () -> fetchWweMovies(movies, url);
        new sb.c_2<>(callable_wwe).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {
                        getIsCompleted().k(false);
                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies) {
                        getListWWe().k(movies);
                        if (movies.size() == 0) {
                            isError.k(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isError.k(true);
                    }

                    @Override
                    public void onComplete() {
                        getIsCompleted().k(true);
                    }
                });
    }

    /**
     * Loads Info items with no flags: onSubscribe, onError and onComplete do nothing, so a failure
     * gives listMutableType nothing and is reported nowhere.
     */
    public void getTypeModvies(String urlA) {
        ScrapingMovies movies = new ScrapingMovies();
        Callable<ArrayList<Info>> typesMovies = () -> fetchTypeMovies(movies, urlA);
        new sb.c_2<>(typesMovies).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ArrayList<Info>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ArrayList<Info> infoArrayList) {
                        // An empty list is handed on too; unlike in the movie methods, size 0 does
                        // not touch isError.
                        getListMutableType().k(infoArrayList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void loadingMovies(String url) {
        ScrapingMovies movies = new ScrapingMovies();
        Callable<ArrayList<Movie>> callable_loading = () -> fetchLoadingMovies(movies, url);
        new sb.c_2<>(callable_loading).d(zb.a_2.c).a(gb.b_2.a())
                .b(new i_2<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(ib.c_2 d) {

                    }

                    @Override
                    public void onNext(ArrayList<Movie> movies) {


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The callbacks of the four movie methods call this getter when they run, so setIsCompleted
     * redirects any request whose callbacks have not fired yet.
     */
    public t_2<Boolean> getIsCompleted() {
        return isCompleted;
    }

    /**
     * The callbacks read isError directly as a field, not through this getter.
     */
    public t_2<Boolean> getIsError() {
        return isError;
    }

    /**
     * Returns the holder that getAllMovies_arabic hands its list to through this same getter.
     */
    public t_2<ArrayList<Movie>> getListMoviesArabic() {
        return listMoviesArabic;
    }

    public t_2<ArrayList<Movie>> getListMoviesUsa() {
        return listMoviesUsa;
    }

    public t_2<ArrayList<Movie>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public t_2<ArrayList<Info>> getListMutableType() {
        return listMutableType;
    }

    public t_2<ArrayList<Movie>> getListWWe() {
        return listWWe;
    }

    public t_2<Boolean> getLoading_() {
        return loading_;
    }

    public void setIsCompleted(t_2<Boolean> isCompleted) {
        this.isCompleted = isCompleted;
    }

    /**
     * Swaps the shared error holder for all four movie methods at once, since their callbacks read
     * the field when they run.
     */
    public void setIsError(t_2<Boolean> isError) {
        this.isError = isError;
    }

    public void setListMoviesArabic(t_2<ArrayList<Movie>> listMoviesArabic) {
        this.listMoviesArabic = listMoviesArabic;
    }

    public void setListMoviesUsa(t_2<ArrayList<Movie>> listMoviesUsa) {
        this.listMoviesUsa = listMoviesUsa;
    }

    /**
     * getAllMovies reaches its holder through getListMutableLiveData, so a swap here redirects
     * results not yet delivered.
     */
    public void setListMutableLiveData(t_2<ArrayList<Movie>> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }

    /**
     * Swaps the holder that getTypeModvies' onNext reaches through getListMutableType.
     */
    public void setListMutableType(t_2<ArrayList<Info>> listMutableType) {
        this.listMutableType = listMutableType;
    }

    public void setListWWe(t_2<ArrayList<Movie>> listWWe) {
        this.listWWe = listWWe;
    }

    public void setLoading_(t_2<Boolean> loading_) {
        this.loading_ = loading_;
    }
}
