/*
 * Feeds the home screen four lists, each loaded on the RxJava io scheduler and delivered on the
 * main thread into its own LiveData. All four loaders share loading and errorFlag. Each public
 * loader starts a private overload with one retry left; onNext publishes the list even when empty,
 * then either calls the overload again with the count lowered or sets loading true. Because
 * loading is shared, two loads in flight overwrite each other's state, and the first to finish
 * sets it true while the other still runs. Each loader uses a different task class, but all four
 * end in ScraperLock.getMovies on the URL.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.Movie2;
import app.scraper.ScraperLock;

/**
 * Holds the home screen lists. Each loader retries once on an empty result and sets errorFlag
 * on failure.
 */
public final class HomeViewModel extends ViewModel {
    /**
     * Unlike the other fields, this one is initialised at its declaration, and the constructor
     * does not assign it again.
     */
    public MutableLiveData<ArrayList<Movie2>> movies = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<ArrayList<Movie2>> series;
    public MutableLiveData<ArrayList<Movie2>> genres;
    public MutableLiveData<ArrayList<Movie2>> episodes;
    /**
     * Set true on any loader's error and never set back to false in this class.
     */
    public MutableLiveData<Boolean> errorFlag;

    public HomeViewModel() {
        super();
        new MutableLiveData<>();
        this.loading = new MutableLiveData<Boolean>();
        this.series = new MutableLiveData<ArrayList<Movie2>>();
        this.genres = new MutableLiveData<ArrayList<Movie2>>();
        this.episodes = new MutableLiveData<ArrayList<Movie2>>();
        this.errorFlag = new MutableLiveData<Boolean>();
    }

    /**
     * Every retry builds a new ScraperLock and a new subscription. An empty result is fetched
     * once more; if that is empty too, loading turns true with the empty list.
     */
    public final void loadMovies(String str) {
        loadMovies(str, 1);
    }

    /**
     * retriesLeft counts the further fetches allowed after an empty result. The anonymous observer
     * captures it, so each recursive call keeps its own count.
     */
    private void loadMovies(String str, int retriesLeft) {
        ScraperLock api = new ScraperLock(3);
        io.reactivex.rxjava3.core.Observable.fromCallable(new FetchTask(api, str, 0)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                // The retry subscribes again and sets loading false, so loading stays false until
                // its result arrives.
                loading.setValue(false);
            }

            @Override
            public void onNext(Object o) {
                ArrayList arrayList = (ArrayList) o;
                // The list is published before the retry check, so observers see the empty list
                // while the retry runs.
                movies.setValue(arrayList);
                ArrayList it = arrayList;
                // An empty result is fetched again, once
                if (it.size() == 0 && retriesLeft > 0) {
                    loadMovies(str, retriesLeft - 1);
                } else {
                    loading.setValue(true);
                }
            }

            @Override
            public void onError(Throwable th) {
                // After an error loading stays false, since neither onNext nor onComplete runs for
                // this subscription.
                errorFlag.setValue(true);
            }

            @Override
            public void onComplete() {
                // Only a non-empty result sets loading true here; an empty one is retried above.
                ArrayList<Movie2> current = movies.getValue();
                // Null means onNext never delivered a value. For a final empty list onNext has
                // already set loading true, so skipping it here loses nothing.
                if (current != null && !current.isEmpty()) {
                    loading.setValue(true);
                }
            }
        });
    }

    public final void loadSeries(String str) {
        loadSeries(str, 1);
    }

    private void loadSeries(String str, int retriesLeft) {
        ScraperLock api2 = new ScraperLock(3);
        // DownloadTask with kind 1 calls ScraperLock.getMovies, which is the same scraper call as
        // loadMovies but feeding its own LiveData.
        io.reactivex.rxjava3.core.Observable.fromCallable(new DownloadTask(api2, str, 1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                loading.setValue(false);
            }

            @Override
            public void onNext(Object o) {
                ArrayList arrayList = (ArrayList) o;
                series.setValue(arrayList);
                ArrayList it = arrayList;
                if (it.size() == 0 && retriesLeft > 0) {
                    // Retries with the same str once, like loadMovies.
                    loadSeries(str, retriesLeft - 1);
                } else {
                    loading.setValue(true);
                }
            }

            @Override
            public void onError(Throwable th) {
                errorFlag.setValue(true);
            }

            // For this loader loading is set only in onNext, so a stream that completes without a
            // value leaves it false.
            @Override
            public void onComplete() {

            }
        });
    }

    public final void loadGenres(String str) {
        loadGenres(str, 1);
    }

    private void loadGenres(String str, int retriesLeft) {
        ScraperLock api3 = new ScraperLock(3);
        // ScrapeTask kind 0 also returns getMovies for the URL; the resulting Movie2 list goes
        // into genres.
        io.reactivex.rxjava3.core.Observable.fromCallable(new ScrapeTask(api3, str, 0)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                loading.setValue(false);
            }

            @Override
            public void onNext(Object o) {
                ArrayList arrayList = (ArrayList) o;
                genres.setValue(arrayList);
                ArrayList it = arrayList;
                if (it.size() == 0 && retriesLeft > 0) {
                    // Retries with the same str once.
                    loadGenres(str, retriesLeft - 1);
                } else {
                    loading.setValue(true);
                }
            }

            @Override
            public void onError(Throwable th) {
                errorFlag.setValue(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void loadEpisodes(String str) {
        loadEpisodes(str, 1);
    }

    private void loadEpisodes(String str, int retriesLeft) {
        ScraperLock api4 = new ScraperLock(3);
        // FetchListTask kind 0 returns getMovies for the URL, so episodes gets the same kind of
        // Movie2 list.
        io.reactivex.rxjava3.core.Observable.fromCallable(new FetchListTask(api4, str, 0)).
                subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {

                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        loading.setValue(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        ArrayList arrayList = (ArrayList) o;
                        episodes.setValue(arrayList);
                        ArrayList it = arrayList;
                        if (it.size() == 0 && retriesLeft > 0) {
                            // Retries with the same str once.
                            loadEpisodes(str, retriesLeft - 1);
                        } else {
                            loading.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        // As in the other loaders, an error sets only errorFlag and leaves
                        // episodes and loading as they were.
                        errorFlag.setValue(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
