/*
 * Backs a home screen with five LiveData lists, each filled by its own load method, plus loading
 * and error flags that all the loads share. Each load runs a task through Observable.fromCallable
 * on the io scheduler, delivers on the main thread, and adds its Disposable to one
 * CompositeDisposable that onCleared disposes. loading is set false on subscribe and true once a
 * result arrives, and error is only ever set true in this class.
 */
package app.main;

import android.util.Log;

import app.client.HttpClient;
import app.model.Serie;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class HomeViewModel2 extends ViewModel {


    public MutableLiveData<ArrayList<Serie>> mainItems = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Serie>> categoryItems = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Serie>> episodeItems = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Serie>> seriesItems = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Serie>> menuItems = new MutableLiveData<>();
    /**
     * Both flags are created in the instance initializer below. All five loads share them, so
     * overlapping loads overwrite each other's state.
     */
    public MutableLiveData<Boolean> loading, error;
    /**
     * Collects the subscription of every load so that onCleared can cancel any that are still
     * running.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    {
        new MutableLiveData<String>();
        new MutableLiveData<String>();
        loading = new MutableLiveData<Boolean>();
        error = new MutableLiveData<Boolean>();

    }

    /**
     * Publishes to mainItems. Unlike the other loads, onError also logs the throwable, and
     * onComplete sets loading true a second time.
     */
    public void loadMainPage(final String url) {
        HttpClient scraper = new HttpClient();
        // Type 0 sends EpisodeScrapeTask to HttpClient.fetchSeries, so the main page list comes
        // from the same fetch as the series lists.
        EpisodeScrapeTask task = new EpisodeScrapeTask(scraper, url, 0);
        io.reactivex.rxjava3.core.Observable<ArrayList<Serie>> observable = io.reactivex.rxjava3.core.Observable.fromCallable(task);
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<ArrayList<Serie>>() {

            @Override
            public void onNext(ArrayList<Serie> movieAll) {
                // An empty result is published like any other, and the result passes true to
                // loading.
                mainItems.setValue(movieAll);
                loading.setValue(true);
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                // Every load passes false to loading when the subscription starts. Only a
                // result, or completion here, later passes true.
                disposables.add(d);
                loading.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                // loading keeps the false it got on subscribe, since no callback after a failure
                // sets it again.
                error.setValue(true);
                Log.d("TAG", "onError: " + e);
            }

            @Override
            public void onComplete() {
                loading.setValue(true);
            }
        });
    }

    /**
     * Same rule as loadMainPage: an empty list is published as loaded. Here completion does not
     * touch loading.
     */
    public void loadCategory(final String url) {
        HttpClient scraper = new HttpClient();
        SeriesTask task = new SeriesTask(scraper, url, 0);
        io.reactivex.rxjava3.core.Observable<ArrayList<Serie>> observable = io.reactivex.rxjava3.core.Observable.fromCallable(task);
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<ArrayList<Serie>>() {

            @Override
            public void onNext(ArrayList<Serie> movieAll) {
                categoryItems.setValue(movieAll);

                Log.d("jdoe", "onNext: " + movieAll.toString());

                loading.setValue(true);
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                disposables.add(d);
                loading.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                error.setValue(true);
            }

            // fromCallable emits exactly one item or an error, so onNext has already set loading
            // true by the time completion arrives.
            @Override
            public void onComplete() {

            }
        });
    }

    public void loadSeries(final String url) {
        HttpClient scraper = new HttpClient();
        // Type 0 is one of the codes that FetchTask2 maps to the same fetch; SeriesViewModel2
        // passes 2 and gets the same result.
        FetchTask2 task = new FetchTask2(scraper, url, 0);
        io.reactivex.rxjava3.core.Observable<ArrayList<Serie>> observable = io.reactivex.rxjava3.core.Observable.fromCallable(task);
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<ArrayList<Serie>>() {

            @Override
            public void onNext(ArrayList<Serie> movieAll) {
                seriesItems.setValue(movieAll);
                loading.setValue(true);
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                disposables.add(d);
                loading.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                error.setValue(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadMenu(final String url) {
        HttpClient scraper = new HttpClient();
        // Type 0 on MenuScrapeTask returns HttpClient.fetchSeries rather than the scrape in its
        // default branch, so menuItems receives a series list.
        MenuScrapeTask task = new MenuScrapeTask(scraper, url, 0);
        io.reactivex.rxjava3.core.Observable<ArrayList<Serie>> observable = io.reactivex.rxjava3.core.Observable.fromCallable(task);
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<ArrayList<Serie>>() {

            @Override
            public void onNext(ArrayList<Serie> movieAll) {
                menuItems.setValue(movieAll);
                loading.setValue(true);
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                disposables.add(d);
                loading.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                error.setValue(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadEpisodes(final String url) {
        HttpClient scraper = new HttpClient();
        // Same task class as loadCategory, told apart only by type 1. Empty results are treated
        // just as in the other methods.
        SeriesTask task = new SeriesTask(scraper, url, 1);
        io.reactivex.rxjava3.core.Observable<ArrayList<Serie>> observable = io.reactivex.rxjava3.core.Observable.fromCallable(task);
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<ArrayList<Serie>>() {

            @Override
            public void onNext(ArrayList<Serie> movieAll) {

                episodeItems.setValue(movieAll);
                loading.setValue(true);
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                disposables.add(d);
                loading.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                error.setValue(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onCleared() {
        // Disposing before super.onCleared cancels any load still running, so no callback writes
        // to this ViewModel's LiveData after it is cleared.
        disposables.dispose();
        super.onCleared();
    }

}
