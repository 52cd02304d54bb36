/*
 * Loads five separate lists of Serie (a main list plus Arabic, USA, shows and Turkey) by calling
 * ScrapingSeries.getSeries on a background thread and posting each result into its own LiveData on
 * the main thread. Each public loader calls a private overload with one retry allowed, so a first
 * empty result starts the same request once more. All five loaders share one isCompleted flag and
 * one isError flag, so observers see whichever load event happened last. Every subscription goes
 * into one CompositeDisposable, which onCleared clears when the ViewModel is destroyed.
 */
package com.dornenex.mycimavip.ViewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.mycimavip.Model.Serie;
import com.dornenex.mycimavip.Scraping.ScrapingSeries;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModelHome_Serie extends ViewModel {

    /**
     * Only getAllSerie fills this list, and that loader's onComplete also reads it back to decide
     * whether to set isCompleted.
     */
    private MutableLiveData<ArrayList<Serie>> listMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Serie>> listArabic = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Serie>> listUsa = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Serie>> listShows = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Serie>> list_turkey = new MutableLiveData<>();
    private MutableLiveData<Boolean> isnotLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> num = new MutableLiveData<>();
    /**
     * Shared by all five loaders: each onSubscribe sets it false and each finished load sets it
     * true. If the main and USA loads start together and the main one finishes first, the value
     * reads true while the USA list is still pending.
     */
    public MutableLiveData<Boolean> isCompleted = new MutableLiveData<>();
    /**
     * Every loader sets this to true on failure, and nothing in this class sets it back to false.
     */
    public MutableLiveData<Boolean> isError = new MutableLiveData<>();
    /**
     * Each loader's onSubscribe adds its Disposable here, so onCleared can stop callbacks for
     * every request still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Returns a raw ArrayList, so the callable's ArrayList<Serie> return is an unchecked
     * conversion and the element type is not checked at compile time. Any exception from getSeries
     * propagates into fromCallable and arrives at the observer's onError.
     */
    private static ArrayList fetchSeries(ScrapingSeries scrapingSeries, String url) throws Exception{
        return  scrapingSeries.getSeries(url);
    }


    /**
     * Same body as fetchSeries; each loader calls its own copy with its own url.
     */
    private static ArrayList fetchSeriesArabic(ScrapingSeries scrapingSeries, String url) throws Exception{
        return  scrapingSeries.getSeries(url);
    }



    private static ArrayList fetchSeriesShows(ScrapingSeries scrapingSeries, String url) throws Exception{
        return  scrapingSeries.getSeries(url);
    }


    private static ArrayList fetchSeriesTurkey(ScrapingSeries scrapingSeries, String url) throws Exception{
        return  scrapingSeries.getSeries(url);
    }

    private static ArrayList fetchSeriesUsa(ScrapingSeries scrapingSeries, String url) throws Exception{
        return  scrapingSeries.getSeries(url);
    }


    /**
     * Starts the main list load with one retry allowed (retriesLeft = 1).
     */
    public void getAllSerie(String url){
        getAllSerie(url, 1);
    }

    /**
     * retriesLeft counts the attempts still allowed after this one: the public call passes 1, the
     * retry passes 0, and at 0 an empty result is accepted as final.
     */
    private void getAllSerie(String url, int retriesLeft) {
        ScrapingSeries scrapingSeries = new ScrapingSeries();
        Callable<ArrayList<Serie>> callable = new Callable<ArrayList<Serie>>() {
            @Override
            public ArrayList<Serie> call() throws Exception {
                return  fetchSeries(scrapingSeries,url);
            }
        };
        // fromCallable runs the callable once per subscription on the io scheduler and emits its
        // single result followed by completion. observeOn moves both events to the main thread,
        // where LiveData.setValue must be called.
        Observable<ArrayList<Serie>> observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observer<ArrayList<Serie>> observer = new Observer<ArrayList<Serie>>() {
            @Override
            public void onError(Throwable e) {
                // isCompleted is not touched here, so after a failure it keeps the false set in
                // onSubscribe.
                isError.setValue(true);
                Log.d("TAG", "onError: "+e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs synchronously on the thread that calls subscribe, so
                // getAllSerie must be called on the main thread for this setValue.
                disposables.add(d);
                getIsCompleted().setValue(false);
            }


            @Override
            public void onComplete() {
                // Reads the list as it currently stands. For a first result of 3 items, onNext has
                // already set isCompleted true and this sets it true again. For an empty first
                // result, the list is still empty, so the false set by the retry's onSubscribe is
                // left in place.
                ArrayList<Serie> last = getListMutableLiveData().getValue();
                if (last != null && last.size() != 0) {
                    getIsCompleted().setValue(true);
                }
            }


            @Override
            public void onNext(ArrayList<Serie> seriesList) {
                // The list is posted before the size check, so observers receive the empty list
                // even when a retry follows.
                getListMutableLiveData().setValue(seriesList);
                // An empty scrape result triggers one more attempt
                if (seriesList.size() == 0 && retriesLeft > 0){
                    // The retry reuses the same url with a fresh ScrapingSeries, once, and sets
                    // isCompleted to false on subscribe. An empty retry result still completes.
                    getAllSerie(url, retriesLeft - 1);
                }else {
                    getIsCompleted().setValue(true);
                }

            }


        };
        // subscribe returns at once. The result arrives later through the observer on the main
        // thread.
        observable.subscribe(observer);
    }


    /**
     * Same flow as getAllSerie, but it fills listArabic. onComplete does nothing here, so
     * isCompleted turns true only from onNext. A first empty result runs this method once more.
     */
    public void getAllSerieArabic(String url){
        getAllSerieArabic(url, 1);
    }

    private void getAllSerieArabic(String url, int retriesLeft) {
        ScrapingSeries scrapingSeries = new ScrapingSeries();
        Callable<ArrayList<Serie>> callable = new Callable<ArrayList<Serie>>() {
            @Override
            public ArrayList<Serie> call() throws Exception {
                return  fetchSeriesArabic(scrapingSeries,url);
            }
        };
        Observable<ArrayList<Serie>> observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observer<ArrayList<Serie>> observer = new Observer<ArrayList<Serie>>() {
            @Override
            public void onError(Throwable e) {
                // Unlike getAllSerie, the error is not logged here, and isCompleted stays at the
                // false set in onSubscribe.
                isError.setValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The retry call also runs this and sets isCompleted false again, even if another
                // loader has just set it true.
                disposables.add(d);
                getIsCompleted().setValue(false);
            }


            @Override
            public void onComplete() {

            }


            @Override
            public void onNext(ArrayList<Serie> seriesList) {
                getListArabic().setValue(seriesList);
                // Builds the string of the whole list on the main thread for every result,
                // including each retry.
                Log.d("karim", "onNext: "+seriesList.toString());
                if (seriesList.size() == 0 && retriesLeft > 0){
                    getAllSerieArabic(url, retriesLeft - 1);
                }else {
                    getIsCompleted().setValue(true);
                }

            }


        };
        observable.subscribe(observer);
    }


    /**
     * Same flow, filling listShows. A first empty result runs this method once more.
     */
    public void getAllSerie_shows(String url){
        // Starts the shows load with one retry allowed.
        getAllSerie_shows(url, 1);
    }

    private void getAllSerie_shows(String url, int retriesLeft) {
        ScrapingSeries scrapingSeries = new ScrapingSeries();
        Callable<ArrayList<Serie>> callable = new Callable<ArrayList<Serie>>() {
            @Override
            public ArrayList<Serie> call() throws Exception {
                return  fetchSeriesShows(scrapingSeries,url);
            }
        };
        Observable<ArrayList<Serie>> observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observer<ArrayList<Serie>> observer =new Observer<ArrayList<Serie>>() {
            @Override
            public void onError(Throwable e) {
                isError.setValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                getIsCompleted().setValue(false);
            }


            @Override
            public void onComplete() {

            }


            @Override
            public void onNext(ArrayList<Serie> seriesList) {
                // Replaces the whole list, read through the getter at event time, so a LiveData
                // installed with setListShows receives it.
                getListShows().setValue(seriesList);
                if (seriesList.size() == 0 && retriesLeft > 0){
                    getAllSerie_shows(url, retriesLeft - 1);
                }else {
                    getIsCompleted().setValue(true);
                }

            }


        };
        observable.subscribe(observer);
    }



    /**
     * Same flow, filling list_turkey. A first empty result runs this method once more.
     */
    public void getAllSerie_turkey(String url){
        // Starts the Turkey load with one retry allowed.
        getAllSerie_turkey(url, 1);
    }

    private void getAllSerie_turkey(String url, int retriesLeft) {
        ScrapingSeries scrapingSeries = new ScrapingSeries();
        Callable<ArrayList<Serie>> callable = new Callable<ArrayList<Serie>>() {
            @Override
            public ArrayList<Serie> call() throws Exception {
                return  fetchSeriesTurkey(scrapingSeries,url);
            }
        };
        Observable<ArrayList<Serie>> observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observer<ArrayList<Serie>> observer = new Observer<ArrayList<Serie>>() {
            @Override
            public void onError(Throwable e) {
                isError.setValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                getIsCompleted().setValue(false);
            }


            @Override
            public void onComplete() {

            }


            @Override
            public void onNext(ArrayList<Serie> seriesList) {
                // An empty list is posted before the retry decision, just as in the other loaders.
                getList_turkey().setValue(seriesList);
                if (seriesList.size() == 0 && retriesLeft > 0){
                    getAllSerie_turkey(url, retriesLeft - 1);
                }else {
                    getIsCompleted().setValue(true);
                }

            }


        };
        observable.subscribe(observer);
    }


    /**
     * Same flow, filling listUsa. A first empty result runs this method once more.
     */
    public void getAllSerie_usa(String url){
        // Starts the USA load with one retry allowed.
        getAllSerie_usa(url, 1);
    }

    private void getAllSerie_usa(String url, int retriesLeft) {
        ScrapingSeries scrapingSeries = new ScrapingSeries();
        Callable<ArrayList<Serie>> callable = new Callable<ArrayList<Serie>>() {
            @Override
            public ArrayList<Serie> call() throws Exception {
                return  fetchSeriesUsa(scrapingSeries,url);
            }
        };
        Observable<ArrayList<Serie>> observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observer<ArrayList<Serie>> observer = new Observer<ArrayList<Serie>>() {
            @Override
            public void onError(Throwable e) {
                isError.setValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                getIsCompleted().setValue(false);
            }


            @Override
            public void onComplete() {

            }


            @Override
            public void onNext(ArrayList<Serie> seriesList) {
                // After the retry (retriesLeft 0), an empty result falls into the else branch and
                // isCompleted becomes true with an empty list.
                getListUsa().setValue(seriesList);
                if (seriesList.size() == 0 && retriesLeft > 0){
                    getAllSerie_usa(url, retriesLeft - 1);
                }else {
                    getIsCompleted().setValue(true);
                }

            }


        };
        observable.subscribe(observer);
    }

    public MutableLiveData<ArrayList<Serie>> getListArabic() {
        return listArabic;
    }

    /**
     * The loaders fetch the field through the getter at each event, so results go to the new
     * instance. Observers still attached to the old instance receive nothing more.
     */
    public void setListArabic(MutableLiveData<ArrayList<Serie>> listArabic) {
        this.listArabic = listArabic;
    }

    public MutableLiveData<ArrayList<Serie>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public void setListMutableLiveData(MutableLiveData<ArrayList<Serie>> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }

    /**
     * The single flag read by every loader in this class.
     */
    public MutableLiveData<Boolean> getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(MutableLiveData<Boolean> isCompleted) {
        this.isCompleted = isCompleted;
    }

    public MutableLiveData<ArrayList<Serie>> getListUsa() {
        return listUsa;
    }

    public void setListUsa(MutableLiveData<ArrayList<Serie>> listUsa) {
        this.listUsa = listUsa;
    }

    public MutableLiveData<ArrayList<Serie>> getListShows() {
        return listShows;
    }

    public void setListShows(MutableLiveData<ArrayList<Serie>> listShows) {
        this.listShows = listShows;
    }

    public MutableLiveData<ArrayList<Serie>> getList_turkey() {
        return list_turkey;
    }

    public void setList_turkey(MutableLiveData<ArrayList<Serie>> list_turkey) {
        this.list_turkey = list_turkey;
    }

    public MutableLiveData<Integer> getNum() {
        return num;
    }

    public void setNum(MutableLiveData<Integer> num) {
        this.num = num;
    }
    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    @Override
    protected void onCleared() {
        // clear disposes each collected subscription so that no observer callback runs after the
        // ViewModel is cleared, while the container itself stays usable.
        disposables.clear();
        super.onCleared();
    }
}
