/*
 * Runs a search fetch on the RxJava io scheduler and lets ResultObserver place the list on the
 * main thread. kind picks the target LiveData, while the fetch itself is the same for every kind.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.Movie2;
import app.scraper.ScraperLock;

public final class SearchViewModel extends ViewModel {
    /**
     * ResultObserver sets this false while a search runs and true after it completes or fails.
     */
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Boolean> done;
    public MutableLiveData<ArrayList<Movie2>> results;
    public MutableLiveData<ArrayList<Movie2>> genres;
    public MutableLiveData<ArrayList<Movie2>> series;

    public SearchViewModel() {
        super();
        this.loading = new MutableLiveData<Boolean>();
        this.done = new MutableLiveData<Boolean>();
        this.results = new MutableLiveData<ArrayList<Movie2>>();
        this.genres = new MutableLiveData<ArrayList<Movie2>>();
        this.series = new MutableLiveData<ArrayList<Movie2>>();
    }

    public final void search(int kind, String url) {
        ScraperLock api = new ScraperLock(3);
        // DownloadTask kind 0 returns ScraperLock.getMovies for the URL. The subscription is not
        // kept.
        io.reactivex.rxjava3.core.Observable.fromCallable(new DownloadTask(api, url, 0)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, kind));
    }
}
