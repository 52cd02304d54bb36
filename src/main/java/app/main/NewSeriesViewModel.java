package app.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.model.Movie2;
import app.scraper.ScraperLock;

/**
 * Holds one listing page (the newest series, the recent row) and the slider list. The callers read
 * the listing under several names: newSeries, episodes, movieItems and series are one LiveData.
 */
public final class NewSeriesViewModel extends ViewModel {
    public MutableLiveData<ArrayList<Movie2>> episodes = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Movie2>> newSeries = episodes;
    public MutableLiveData<ArrayList<Movie2>> movieItems = episodes;
    public MutableLiveData<ArrayList<Movie2>> series = episodes;
    public MutableLiveData<ArrayList<Movie2>> slides = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorFlag = new MutableLiveData<>();

    /** Loads the listing at url into episodes through SeriesListObserver. */
    public void loadNewSeries(String url) {
        io.reactivex.rxjava3.core.Observable.fromCallable(new FetchTask(new ScraperLock(3), url, 0))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SeriesListObserver(this));
    }

    public void load(String url) {
        loadNewSeries(url);
    }

    public void loadSeries(String url) {
        loadNewSeries(url);
    }
}
