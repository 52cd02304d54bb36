/*
 * Loads a list of servers for a url into serverItems and reports progress through serverLoading,
 * using the same io-to-main-thread pattern as the other view models. The ServerTask is handed this
 * view model itself, and the constructor stores a MovieScraper as repository.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.scraper.MovieScraper;
import app.model.Movie2;
import app.task.ServerTask;

import java.util.ArrayList;

public final class ServerViewModel extends ViewModel {
    public MovieScraper repository;
    public MutableLiveData<ArrayList<Movie2>> serverItems;
    public MutableLiveData<Boolean> serverLoading;


    public ServerViewModel() {
        MovieScraper scraper = new MovieScraper(2);

        this.repository = scraper;
        this.serverItems = new MutableLiveData<ArrayList<Movie2>>();

        this.serverLoading = new MutableLiveData();

    }


    public void loadServers(final String url) {
        // The task gets this instance and the code 1; what it reads from the view model is up to
        // ServerTask.
        ServerTask task = new ServerTask(1, this, url);
        io.reactivex.rxjava3.core.Observable<ArrayList<Movie2>> observable = io.reactivex.rxjava3.core.Observable.fromCallable(task);
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<ArrayList<Movie2>>() {


            @Override
            public void onNext(ArrayList<Movie2> serverItems) {
                ServerViewModel.this.serverItems.setValue(serverItems);
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                ServerViewModel.this.serverLoading.setValue(false);
            }

            // An error ends loading with an empty list.
            @Override
            public void onError(Throwable e) {
                ServerViewModel.this.serverItems.setValue(new ArrayList<>());
                ServerViewModel.this.serverLoading.setValue(true);
            }

            @Override
            public void onComplete() {
                // On success serverLoading ends true with the emitted list. The error path also
                // ends true, but with an empty list, so observers can read true as finished in
                // both cases.
                ServerViewModel.this.serverLoading.setValue(true);
            }
        }

        );
    }
}
