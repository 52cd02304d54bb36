/*
 * Fills four home-screen sections, a main list plus Arabic, USA and WWE lists, by scraping each
 * section's url on an io thread and publishing the result on the main thread. All four sections
 * share isCompleted and isError, so these flags reflect the most recent event from any section. A
 * subscription sets isCompleted false, a final delivered list sets it true, and an error sets
 * isError true. Each public loader allows one retry when the scraped list is empty. Every
 * subscription is added to one CompositeDisposable, which onCleared disposes so that pending
 * results are dropped once the ViewModel is cleared.
 */
package com.dornenex.mycimavip.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.Scraping.ScrapingMovies;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

// view model for the home screen
public class ViewModelHomeMovies extends ViewModel {
    /**
     * Holds the main section filled by getAllMovies; unlike the other sections, its onComplete
     * also reads this list.
     */
    private MutableLiveData<ArrayList<Movie>> listMutableLiveData =  new MutableLiveData<>();
    public MutableLiveData<Boolean> isCompleted =  new MutableLiveData<>();
    private MutableLiveData<ArrayList<Movie>> listMoviesArabic =  new MutableLiveData<>();
    private MutableLiveData<ArrayList<Movie>> listMoviesUsa =  new MutableLiveData<>();
    private MutableLiveData<ArrayList<Movie>> listWWe =  new MutableLiveData<>();
    private MutableLiveData<Boolean> isnotLoading =  new MutableLiveData<>();

    /**
     * Set to true when a section errors and back to false when a section receives a result.
     */
    public MutableLiveData<Boolean> isError =  new MutableLiveData<>();

    /**
     * Collects the Disposable of every request, retries included; once it has been disposed, any
     * Disposable added later is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * The four helpers are identical wrappers over getMovies and differ only in which loader uses
     * them.
     */
    private static ArrayList getAllMoviesFromScraper(ScrapingMovies scrapingMovies , String url) throws Exception {
        ArrayList data = scrapingMovies.getMovies(url);
        return data;
    }
    private static ArrayList getArabicMoviesFromScraper(ScrapingMovies scrapingMovies , String url) throws Exception {
        ArrayList data = scrapingMovies.getMovies(url);
        return data;
    }
    private static ArrayList getUsaMoviesFromScraper(ScrapingMovies scrapingMovies , String url) throws Exception {
        ArrayList data = scrapingMovies.getMovies(url);
        return data;
    }
    private static ArrayList getWweMoviesFromScraper(ScrapingMovies scrapingMovies , String url) throws Exception {
        ArrayList data = scrapingMovies.getMovies(url);
        return data;
    }
    /**
     * Starts with a retry budget of one, so one call makes at most two requests.
     */
    public void getAllMovies (String url) {
        getAllMovies(url, 1);
    }

    private void getAllMovies(String url, int retriesLeft) {

        // A fresh scraper is built for each attempt, so a retry shares no state with the request
        // that triggered it.
        ScrapingMovies scrapingMovies = new ScrapingMovies();



        Observable<ArrayList<Movie>> postList = Observable.fromCallable(() -> getAllMoviesFromScraper(scrapingMovies , url));
        postList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                        // Registered before any result arrives so that onCleared can cancel a
                        // request still in flight.
                        disposables.add(d);
                        getIsCompleted().setValue(false);
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<Movie> aryList) {

                        // The list is stored before the retry check, so observers see the empty
                        // list first and then the retry's result. For example, an empty list with
                        // retriesLeft 1 starts a retry with 0; if that list is also empty, the
                        // else branch sets isCompleted true with an empty list stored.
                        getListMutableLiveData().setValue(aryList);
                        isError.setValue(false);
                        if (aryList.size() == 0 && retriesLeft > 0) {
                            // An empty list re-issues the same request once. Its onSubscribe sets
                            // isCompleted to false, and this call's onComplete leaves it false
                            // while the retry is still running.
                            getAllMovies(url, retriesLeft - 1);
                        } else {
                            getIsCompleted().setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // No retry happens on error, and isCompleted is not set here, so it stays
                        // false from onSubscribe unless another section sets it later.
                        isError.setValue(true);

                    }

                    @Override
                    public void onComplete() {

                        // After a non-empty result, onNext has already set true, so this sends
                        // true a second time; for example, twelve movies give two true
                        // notifications.
                        ArrayList<Movie> list = getListMutableLiveData().getValue();
                        if (list != null && !list.isEmpty()) {
                            getIsCompleted().setValue(true);
                        }
                    }
                });

    }

    /**
     * Arabic section loader, with the same one-retry budget as the main section.
     */
    public void getAllMovies_arabic (String url) {
        getAllMovies_arabic(url, 1);
    }

    private void getAllMovies_arabic(String url, int retriesLeft) {

        ScrapingMovies s = new ScrapingMovies();

        Observable<ArrayList<Movie>> postList = Observable.fromCallable(() -> getArabicMoviesFromScraper(s , url));
        postList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                        disposables.add(d);
                        // Shared flag: starting this section marks the whole screen as loading,
                        // even if other sections have finished.
                        getIsCompleted().setValue(false);
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<Movie> aryList) {

                        // Stored first, as in the main section, so the empty list is visible while
                        // the retry runs.
                        getListMoviesArabic().setValue(aryList);
                        isError.setValue(false);
                        if (aryList.size() == 0 && retriesLeft > 0) {
                            // An empty list re-issues the request once. With an empty onComplete,
                            // isCompleted stays false until the retry's result arrives.
                            getAllMovies_arabic(url, retriesLeft - 1);
                        } else {
                            getIsCompleted().setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // isError is shared, so a later success in any section sets it back to
                        // false.
                        isError.setValue(true);
                    }

                    // Left empty, so unlike the main section a successful load sends true only
                    // once, from onNext.
                    @Override
                    public void onComplete() {

                    }
                });



    }

    /**
     * USA section loader with the same one-retry budget.
     */
    public void getAllUsa (String url) {
        getAllUsa(url, 1);
    }

    private void getAllUsa(String url, int retriesLeft) {

        ScrapingMovies s = new ScrapingMovies();

        Observable<ArrayList<Movie>> postList = Observable.fromCallable(() -> getUsaMoviesFromScraper(s , url));
        postList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                        disposables.add(d);
                        getIsCompleted().setValue(false);
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<Movie> aryList) {

                        getListMoviesUsa().setValue(aryList);
                        isError.setValue(false);
                        if (aryList.size() == 0 && retriesLeft > 0) {
                            // Same retry rule as the Arabic section: isCompleted stays false until
                            // the retry's result arrives.
                            getAllUsa(url, retriesLeft - 1);
                        } else {
                            getIsCompleted().setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        isError.setValue(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }

    /**
     * WWE section loader with the same one-retry budget.
     */
    public void getAllWwe (String url) {
        getAllWwe(url, 1);
    }

    private void getAllWwe(String url, int retriesLeft) {

        ScrapingMovies s = new ScrapingMovies();

        Observable<ArrayList<Movie>> postList = Observable.fromCallable(() -> getWweMoviesFromScraper(s , url));
        postList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Movie>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                        disposables.add(d);
                        getIsCompleted().setValue(false);
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<Movie> aryList) {

                        getListWWe().setValue(aryList);
                        isError.setValue(false);
                        if (aryList.size() == 0 && retriesLeft > 0) {
                            // Same retry rule: one more request with the same url.
                            getAllWwe(url, retriesLeft - 1);
                        } else {
                            getIsCompleted().setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // The WWE list keeps its previous value; only isError reports the failure.
                        isError.setValue(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }


    /**
     * Disposes every tracked request before the base cleanup, so no callback calls setValue on a
     * cleared ViewModel.
     */
    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    public MutableLiveData<Boolean> getIsCompleted() {
        return isCompleted;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public MutableLiveData<ArrayList<Movie>> getListMoviesArabic() {
        return listMoviesArabic;
    }

    public MutableLiveData<ArrayList<Movie>> getListMoviesUsa() {
        return listMoviesUsa;
    }

    public MutableLiveData<ArrayList<Movie>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public MutableLiveData<ArrayList<Movie>> getListWWe() {
        return listWWe;
    }

    /**
     * Replacing a flag's LiveData redirects all four sections, since they write through the getter
     * or the field, and observers on the old object stop receiving updates.
     */
    public void setIsCompleted(MutableLiveData<Boolean> isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public void setListMoviesArabic(MutableLiveData<ArrayList<Movie>> listMoviesArabic) {
        this.listMoviesArabic = listMoviesArabic;
    }

    public void setListMoviesUsa(MutableLiveData<ArrayList<Movie>> listMoviesUsa) {
        this.listMoviesUsa = listMoviesUsa;
    }

    public void setListMutableLiveData(MutableLiveData<ArrayList<Movie>> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }

    public void setListWWe(MutableLiveData<ArrayList<Movie>> listWWe) {
        this.listWWe = listWWe;
    }
}
