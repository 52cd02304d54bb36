/*
 * Runs a movie search for a query through MovieUseCase on an io thread and posts the resulting
 * Movie list on the main thread. isComplete is false while the search runs and true once it
 * succeeds or fails. On failure the list is set to empty rather than left at its previous value.
 */
package com.dornenex.mycimavip.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.domain.Reposter.Reposter_Movies;
import com.dornenex.domain.model.Movie;
import com.dornenex.domain.useCase.MovieUseCase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModelSearchHtiyate extends ViewModel {

    private Reposter_Movies reposter_movies = new Reposter_Movies();
    /**
     * The use case wraps the repository instance created just above, and both live as long as this
     * ViewModel.
     */
    private MovieUseCase useCase = new MovieUseCase(reposter_movies);
    private MutableLiveData<ArrayList<Movie>> series = new MutableLiveData<>();
    private MutableLiveData<Boolean> isComplete = new MutableLiveData<>();



    /**
     * Passes a fixed first argument of 1 together with the query. The raw ArrayList result is
     * converted unchecked to ArrayList<Movie> in the callable.
     */
    private ArrayList searchMovies(String query) throws Exception {
        return useCase.getAllMoviesFasel(1,query);
    }

    public MutableLiveData<Boolean> getIsComplete() {
        return isComplete;
    }

    public void getSearch(String query){
        Callable<ArrayList<Movie>> callable = new Callable<ArrayList<Movie>>() {
            @Override
            public ArrayList<Movie> call() throws Exception {
                return searchMovies(query);
            }
        };
        // A new search runs on each getSearch call. Earlier searches are not cancelled, so their
        // results can still arrive and overwrite the list.
        Observable<ArrayList<Movie>> observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observer<ArrayList<Movie>> observer = new Observer<ArrayList<Movie>>() {
            @Override
            public void onError(Throwable e) {
                // The list is cleared before the flag is set, so an observer reacting to
                // isComplete sees the empty list rather than the results of an earlier search.
                series.setValue(new ArrayList<>());
                isComplete.setValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                isComplete.setValue(false);
            }


            @Override
            public void onComplete() {
                // Runs after onNext, so the list already holds the new results when isComplete
                // turns true.
                isComplete.setValue(true);
            }


            @Override
            public void onNext(ArrayList<Movie> seriesList) {

                series.setValue(seriesList);
            }


        };
        observable.subscribe(observer);
    }


    public MutableLiveData<ArrayList<Movie>> getSeries() {
        return series;
    }

    public void setIsComplete(MutableLiveData<Boolean> isComplete) {
        this.isComplete = isComplete;
    }

    /**
     * Observers of the replaced LiveData get no later results, because the observer writes to the
     * field itself.
     */
    public void setSeries(MutableLiveData<ArrayList<Movie>> series) {
        this.series = series;
    }
}
