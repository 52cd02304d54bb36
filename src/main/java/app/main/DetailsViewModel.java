/*
 * Holds LiveData for a detail page and starts two background loads that fill it. Each load wraps a
 * task in Observable.fromCallable, runs it on the io scheduler and delivers callbacks on the
 * Android main thread, as LiveData's setValue requires. loadDetails also drives detailsLoading,
 * while loadDownloads reports nothing when it fails.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.client.HttpClient;
import app.model.SeriesContent;
import app.model.UrlPair;

import java.util.ArrayList;

public final class DetailsViewModel extends ViewModel {


    public MutableLiveData<SeriesContent> details = new MutableLiveData();
    public MutableLiveData<Boolean> detailsLoading = new MutableLiveData<>();
    public MutableLiveData<ArrayList<UrlPair>> downloadItems = new MutableLiveData();


    /**
     * detailsLoading gets true before the task starts and false in onComplete or onError.
     */
    public void loadDetails(final String url) {
        this.detailsLoading.setValue(true);
        HttpClient scraper = new HttpClient();

        // The code 2 is passed to SeriesTask, whose call() decides what it returns; here the
        // result must be a SeriesContent to match the Observable's type.
        SeriesTask task = new SeriesTask(scraper, url, 2);

        io.reactivex.rxjava3.core.Observable<SeriesContent> observable = io.reactivex.rxjava3.core.Observable.fromCallable(task);
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<SeriesContent>() {

            @Override
            public void onNext(SeriesContent series) {
                DetailsViewModel.this.details.setValue(series);
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                DetailsViewModel.this.detailsLoading.setValue(false);
            }

            @Override
            public void onComplete() {
                DetailsViewModel.this.detailsLoading.setValue(false);
            }
        });
    }

    public void loadDownloads(final String url) {
        HttpClient scraper = new HttpClient();

        // Type 1 sends EpisodeScrapeTask to its default branch, which returns the page's episode
        // anchors as UrlPair entries. Type 0 would return a series list instead.
        EpisodeScrapeTask task = new EpisodeScrapeTask(scraper, url, 1);

        io.reactivex.rxjava3.core.Observable<ArrayList<UrlPair>> observable = io.reactivex.rxjava3.core.Observable.fromCallable(task);
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<ArrayList<UrlPair>>() {

            @Override
            public void onNext(ArrayList<UrlPair> result) {
                // The list can be empty, both when the page has no episode anchors and when the
                // fetch failed inside the task.
                DetailsViewModel.this.downloadItems.setValue(result);
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
