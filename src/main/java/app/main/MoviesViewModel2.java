package app.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.MoviesContent;
import app.scraper.ScraperLock;

/**
 * Loads one film page (ScrapeTask kind 1) into a MoviesContent. The phone screen reads it as
 * movieDetails with the loading flag; the TV screen as detailsLiveData with pageLiveData.
 */
public final class MoviesViewModel2 extends ViewModel {
    public MutableLiveData<MoviesContent> movieDetails = new MutableLiveData<>();
    public MutableLiveData<MoviesContent> detailsLiveData = movieDetails;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> pageLiveData = loading;

    /** loading is true while the page is read and false once it has arrived or failed. */
    public void loadMovie(String url) {
        io.reactivex.rxjava3.core.Observable.fromCallable(new ScrapeTask(new ScraperLock(3), url, 1))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<Object>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        loading.setValue(true);
                    }

                    @Override
                    public void onNext(Object content) {
                        movieDetails.setValue((MoviesContent) content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loading.setValue(false);
                    }
                });
    }

    public void loadDetails(String url) {
        loadMovie(url);
    }
}
