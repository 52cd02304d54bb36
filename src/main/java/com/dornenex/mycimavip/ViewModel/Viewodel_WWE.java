/*
 * Fetches a list of movies for a link on a background thread and publishes it on the main thread
 * through LiveData, with isCompleted and isError flags for the screen. getAllMovies runs
 * ScrapingMovies.getMovies through Observable.fromCallable on the io scheduler. Each
 * subscription's Disposable goes into a CompositeDisposable that onCleared empties, so a fetch
 * still running when the ViewModel is cleared delivers nothing afterwards. The setters swap whole
 * LiveData objects, so observers must attach after any such swap to see results.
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
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class Viewodel_WWE extends ViewModel {
    private MutableLiveData<ArrayList<Movie>> listMutableLiveData = new MutableLiveData<>();
    /**
     * Collects one Disposable per getAllMovies call so that every pending fetch can be cancelled
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<Boolean> isCompleted = new MutableLiveData<>();
    public MutableLiveData<Boolean> isError = new MutableLiveData<>();


    private static ArrayList<Movie> fetchMovies(ScrapingMovies scrapingMovies, String  link) throws Exception {
        return scrapingMovies.getMovies(link);
    }
    /**
     * Trace: isCompleted false at subscribe, then the list plus isCompleted true on success. An
     * empty list also sets isError true, while a thrown exception sets only isError true.
     */
    public void getAllMovies(String link) {
        ScrapingMovies s = new ScrapingMovies();
        Callable<ArrayList<Movie>> callable = () -> fetchMovies(s ,link);

        Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<Movie>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Registering first lets onCleared dispose this fetch even if it has not emitted
                // yet.
                disposables.add(d);
                isCompleted.setValue(false);

            }

            @Override
            public void onNext(ArrayList<Movie> users) {
                listMutableLiveData.setValue(users);

                // An empty result counts as an error, although the empty list has already been
                // published.
                if(users.size() == 0 ){
                    isError.setValue(true);
                }



            }

            @Override
            public void onError(@NonNull Throwable e) {

                isError.setValue(true);
            }

            @Override
            public void onComplete() {
                isCompleted.setValue(true);

            }
        });

    }


    @Override
    protected void onCleared() {
        // clear disposes every collected subscription but leaves the container reusable; it must
        // run before super.onCleared finishes tearing down.
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<Boolean> getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(MutableLiveData<Boolean> isCompleted) {
        this.isCompleted = isCompleted;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public MutableLiveData<ArrayList<Movie>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public void setListMutableLiveData(MutableLiveData<ArrayList<Movie>> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }
}
