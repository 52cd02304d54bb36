/*
 * Loads seasons and a series list into LiveData, each on the io scheduler with callbacks on the
 * main thread. loadSeasons resets seasonIndex to 0 and drives seasonLoading, while loadSeries only
 * publishes its list. Neither load reacts to errors.
 */
package app.main;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.client.HttpClient;
import app.scraper.ScraperLock;
import app.model.Movie2;
import app.model.Serie;

import java.util.ArrayList;

public final class SeriesViewModel2 extends ViewModel {


    public MutableLiveData<ArrayList<Serie>> seriesItems = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Movie2>> seasonItems = new MutableLiveData();
    public MutableLiveData<Integer> seasonIndex = new MutableLiveData();
    public MutableLiveData<Boolean> seasonLoading = new MutableLiveData();


    public void loadSeasons(final String url) {
        // The index is reset first, so observers see season 0 selected before the new season list
        // arrives.
        this.seasonIndex.setValue(0);
        ScraperLock scraper = new ScraperLock(3);

        // The Observable is typed to an ArrayList of Movie2, so FetchTask must return that list
        // for type 1, or onNext fails with a ClassCastException.
        FetchTask task = new FetchTask(scraper, url, 1);

        io.reactivex.rxjava3.core.Observable<ArrayList<Movie2>> observable = io.reactivex.rxjava3.core.Observable.fromCallable(task);
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<ArrayList<Movie2>>() {

            @Override
            public void onNext(ArrayList<Movie2> serverItems) {
                SeriesViewModel2.this.seasonItems.setValue(serverItems);
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                SeriesViewModel2.this.seasonLoading.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                SeriesViewModel2.this.seasonLoading.setValue(true);
            }
        }

        );
    }

    public void loadSeries(final String url) {
        Log.d("TAG", "getAllSerie: ");
        HttpClient scraper = new HttpClient();
        // Type 2 makes FetchTask2 call HttpClient.fetchSeries, the same fetch as
        // HomeViewModel2.loadSeries with type 0.
        FetchTask2 task = new FetchTask2(scraper, url, 2);
        io.reactivex.rxjava3.core.Observable<ArrayList<Serie>> observable = io.reactivex.rxjava3.core.Observable.fromCallable(task);
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<ArrayList<Serie>>() {

            @Override
            public void onNext(ArrayList<Serie> movieAll) {
                seriesItems.setValue(movieAll);
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            }

            // A failed load leaves seriesItems unchanged, since this handler does nothing.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
