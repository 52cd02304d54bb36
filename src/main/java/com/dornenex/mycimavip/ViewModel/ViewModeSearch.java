/*
 * Scrapes one url on an RxJava io thread and then, on the main thread, publishes the movie list
 * into one of three LiveData lists chosen by an integer type, together with two status flags.
 * isCompleted is set false when the subscription starts and true when it ends, by completion or by
 * error. notFound is true for an empty list or any error and false otherwise. A screen can observe
 * the list for the type it asked for and use the flags to switch between loading, empty and filled
 * states.
 */
package com.dornenex.mycimavip.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.Scraping.ScrapingMovies;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class ViewModeSearch extends ViewModel {
    public MutableLiveData<Boolean> isCompleted =  new MutableLiveData<>();
    public MutableLiveData<Boolean> notFound =  new MutableLiveData<>();
    private MutableLiveData<ArrayList<Movie>> listMutableLiveMovies =  new MutableLiveData<>();;
    private MutableLiveData<ArrayList<Movie>> listMutableLiveSerie =  new MutableLiveData<>();;
    private MutableLiveData<ArrayList<Movie>> listMutableLiveCarton =  new MutableLiveData<>();;

    private static ArrayList getMoviesFromScraper(ScrapingMovies scrapingMovies , String url) throws Exception {
        ArrayList data = scrapingMovies.getMovies(url);
        return data;
    }

    // type: 1 = movies, 2 = series, 3 = cartoons
    public void getAllMovies (String url, int type) {

        // Each call builds its own scraper and its own stream, so two calls run independently and
        // the later delivery wins on any LiveData they share.
        ScrapingMovies scrapingMovies = new ScrapingMovies();

        // fromCallable waits until subscription to scrape, and an exception thrown by getMovies,
        // or a null result, arrives as onError instead of onNext.
        Observable<ArrayList<Movie>> postList = Observable.fromCallable(() -> getMoviesFromScraper(scrapingMovies , url));
        // subscribeOn moves the network work off the main thread, and observeOn brings the
        // callbacks back to it, which setValue requires.
        postList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                        getIsCompleted().setValue(false);
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<Movie> aryList) {

                        // A type outside 1 to 3 stores no list but still updates notFound; for
                        // example, type 4 with five movies only sets notFound to false.
                        if (type == 1) {
                            getListMutableLiveMovies().setValue(aryList);
                        } else if (type == 2) {
                            getListMutableLiveSerie().setValue(aryList);
                        } else if (type == 3) {
                            getListMutableLiveCarton().setValue(aryList);
                        }
                        if (aryList.size() == 0) {
                            notFound.setValue(true);
                        } else {
                            notFound.setValue(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // An error ends the stream without onComplete, so completion has to be
                        // signalled here as well.
                        notFound.setValue(true);
                        getIsCompleted().setValue(true);
                    }

                    @Override
                    public void onComplete() {

                        getIsCompleted().setValue(true);
                    }
                });

    }

    public MutableLiveData<Boolean> getIsCompleted() {
        return isCompleted;
    }

    public MutableLiveData<ArrayList<Movie>> getListMutableLiveCarton() {
        return listMutableLiveCarton;
    }

    public MutableLiveData<ArrayList<Movie>> getListMutableLiveMovies() {
        return listMutableLiveMovies;
    }

    public MutableLiveData<ArrayList<Movie>> getListMutableLiveSerie() {
        return listMutableLiveSerie;
    }

    public MutableLiveData<Boolean> getNotFound() {
        return notFound;
    }

    /**
     * Setters swap the LiveData object itself, so observers attached to the old instance receive
     * nothing from later loads.
     */
    public void setIsCompleted(MutableLiveData<Boolean> isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setListMutableLiveCarton(MutableLiveData<ArrayList<Movie>> listMutableLiveCarton) {
        this.listMutableLiveCarton = listMutableLiveCarton;
    }

    public void setListMutableLiveMovies(MutableLiveData<ArrayList<Movie>> listMutableLiveMovies) {
        this.listMutableLiveMovies = listMutableLiveMovies;
    }

    public void setListMutableLiveSerie(MutableLiveData<ArrayList<Movie>> listMutableLiveSerie) {
        this.listMutableLiveSerie = listMutableLiveSerie;
    }

    public void setNotFound(MutableLiveData<Boolean> notFound) {
        this.notFound = notFound;
    }
}
