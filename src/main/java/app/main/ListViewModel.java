/*
 * Loads a movie list and a genre list for a list screen, each fetched on the RxJava io scheduler
 * and delivered on the main thread. loadMovies drives loading, which is false at subscription and
 * true on completion, and emptyFlag, which shows whether the last result was empty or failed.
 * loadGenres scrapes genre links into Info2 entries and updates only genres, with no loading or
 * error signal.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.Info2;
import app.model.Movie2;
import app.scraper.ScraperLock;

public final class ListViewModel extends ViewModel {
    public MutableLiveData<ArrayList<Movie2>> movies;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<ArrayList<Info2>> genres;
    /**
     * No method here sets searchLoading; it is only created in the constructor.
     */
    public MutableLiveData<Boolean> searchLoading;
    public MutableLiveData<Boolean> emptyFlag;

    public ListViewModel() {
        super();
        this.movies = new MutableLiveData<ArrayList<Movie2>>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.genres = new MutableLiveData<ArrayList<Info2>>();
        this.loading = new MutableLiveData<Boolean>();
        this.searchLoading = new MutableLiveData<Boolean>();
        this.emptyFlag = new MutableLiveData<Boolean>();
    }

    public final void loadMovies(String url) {
        ScraperLock api = new ScraperLock(3);
        // FetchListTask kind 1 takes its default branch, which returns getMovies for the URL, the
        // same call as kind 0.
        io.reactivex.rxjava3.core.Observable.fromCallable(new FetchListTask(api, url, 1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                loading.setValue(false);
            }

            @Override
            public void onNext(Object o) {
                ArrayList t = (ArrayList) o;
                movies.setValue(t);
                // emptyFlag follows each result, so a later non-empty result clears it after an
                // empty result or error.
                emptyFlag.setValue(t.size() == 0);
            }

            @Override
            public void onError(Throwable e) {
                // loading stays false here, because onComplete does not follow onError.
                emptyFlag.setValue(true);
            }

            @Override
            public void onComplete() {
                loading.setValue(true);
            }
        });
    }

    public final void loadGenres(String url) {
        ScraperLock api = new ScraperLock(3);
        // ScrapeTask kind 2 takes its default branch. It downloads the page and returns one Info2
        // per link in the genre widget, or an empty list if the download throws an IOException.
        io.reactivex.rxjava3.core.Observable.fromCallable(new ScrapeTask(api, url, 2)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                ArrayList t = (ArrayList) o;
                genres.setValue(t);
            }

            @Override
            public void onError(Throwable d) {
            }

            @Override
            public void onComplete() {
            }
        });

    }
}
