/*
 * Runs three kinds of movie load for a site and query and exposes their results as LiveData. Each
 * load wraps a callable in fromCallable, works on the io scheduler, delivers on the main thread
 * and hands the result to an observer that writes movies or filteredMovies. Every subscription is
 * added to one CompositeDisposable, which onCleared disposes so results arriving after the
 * ViewModel is gone are dropped.
 */
package app.movies;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.sites.SiteRouter;

import com.dornenex.scraping.model.Filter;
import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class SearchViewModel extends ViewModel {

    public MutableLiveData<Filter> filters = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Movie>> movies = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Movie>> filteredMovies = new MutableLiveData<>();

    /**
     * Collects the handle of each running load; once disposed, any handle added later is disposed
     * at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sends the result to FilterObserver; a new SiteRouter is built for each call, so separate
     * calls use separate instances.
     */
    public final void loadMovies(final int site, final String query) {
        SiteRouter api = new SiteRouter();
        Observable.fromCallable(new AllMoviesCallable(site, api, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposables.add((Disposable) d))
                .subscribe(new FilterObserver(this));
    }

    public final void loadMoviesForContext(final Context context, final int site, final String query) {
        SiteRouter api = new SiteRouter();
        // context must be a FragmentActivity, or this cast throws ClassCastException before any work
        // starts.
        Observable.fromCallable(new LoadingMoviesCallable(site, (FragmentActivity) context, api, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposables.add((Disposable) d))
                .subscribe(new FragmentMoviesObserver(this));
    }

    /**
     * Takes the activity directly, unlike loadMoviesForContext, and sends results to movies
     * through FilteredMoviesObserver.
     */
    public final void loadMoviesForFragment(final FragmentActivity activity, final int site, final String query) {
        SiteRouter api = new SiteRouter();
        Observable.fromCallable(new SearchCallable(site, activity, api, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposables.add((Disposable) d))
                .subscribe(new FilteredMoviesObserver(this));
    }

    @Override
    protected void onCleared() {
        // Disposing before the superclass call cancels pending deliveries, so no observer writes
        // LiveData of a cleared ViewModel.
        disposables.dispose();
        super.onCleared();
    }

}
