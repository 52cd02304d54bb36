/*
 * Fetches two things for a series page, each through ScrapingSeries on an io thread with the
 * result posted on the main thread. getContent loads a SeriesContent and drives the loading flag
 * around it. getEspo independently loads the list of Epso and changes only its own LiveData. The
 * two calls share no state apart from the ScrapingSeries type, since each builds its own instance,
 * and they can run in any order.
 */
package com.dornenex.mycimavip.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.mycimavip.Model.Epso;
import com.dornenex.mycimavip.Model.SeriesContent;
import com.dornenex.mycimavip.Scraping.ScrapingSeries;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModelSeriesContent extends ViewModel {

    /**
     * Holds the last SeriesContent delivered by getContent. A failed request leaves the earlier
     * value in place.
     */
    public MutableLiveData<SeriesContent> mutableLiveData = new MutableLiveData<>();
    /**
     * Tracks only getContent. getEspo never changes it.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Epso>> epsomutableLiveData = new MutableLiveData<>();
    /**
     * Exceptions from getContentSerie travel through fromCallable to onError, which ends the
     * loading state.
     */
    private static SeriesContent fetchContent(ScrapingSeries scrapingSeries, String url) throws Exception{
        return  scrapingSeries.getContentSerie(url);
    }


    /**
     * Returns a raw ArrayList, so the callable's ArrayList<Epso> result is an unchecked
     * conversion.
     */
    private static ArrayList fetchEpso(ScrapingSeries scrapingSeries, String url) throws Exception{
        return  scrapingSeries.getEpso(url);
    }


    /**
     * Call on the main thread, because loading is set with setValue before the request starts.
     * loading returns to false in onComplete or onError.
     */
    public void getContent(String url){
        loading.setValue(true);
        ScrapingSeries scrapingSeries = new ScrapingSeries();
        Callable<SeriesContent> seriesContentCallable = new Callable<SeriesContent>() {
            @Override
            public SeriesContent call() throws Exception {
                return fetchContent(scrapingSeries,url);
            }
        };

        // The callable runs on the io scheduler. onNext, onError and onComplete all run on the
        // main thread, so their setValue calls are legal.
        Observable<SeriesContent> seriesContentObservable = Observable.fromCallable(seriesContentCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observer<SeriesContent> seriesContentObserver = new Observer<SeriesContent>() {
            // The Disposable is not stored, so nothing here cancels the request when the ViewModel
            // is cleared.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SeriesContent seriesContent) {
                // Posted before onComplete, so when loading turns false the content value is
                // already updated.
                getMutableLiveData().setValue(seriesContent);
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
            }

            @Override
            public void onComplete() {
                loading.setValue(false);
            }
        };
        seriesContentObservable.subscribe(seriesContentObserver);
    }

    public MutableLiveData<ArrayList<Epso>> getEpsomutableLiveData() {
        return epsomutableLiveData;
    }

    /**
     * Each call starts an independent request with no retry and no status flag. Callers learn of a
     * result only through epsomutableLiveData changing.
     */
    public void getEspo(String url){
        ScrapingSeries scrapingSeries = new ScrapingSeries();
        Callable<ArrayList<Epso>> callable = new Callable<ArrayList<Epso>>() {
            @Override
            public ArrayList<Epso> call() throws Exception {
                return fetchEpso(scrapingSeries,url);
            }
        };
        Observable<ArrayList<Epso>> observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observer<ArrayList<Epso>> observer = new Observer<ArrayList<Epso>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArrayList<Epso> epsos) {
                // Replaces the whole episode list with the single emitted result, including an
                // empty one.
                epsomutableLiveData.setValue(epsos);
            }

            // Errors are dropped. epsomutableLiveData keeps its previous value and no flag reports
            // the failure.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
    }

    /**
     * getEspo writes to the field directly, so observers of the replaced LiveData receive no later
     * episode lists.
     */
    public void setEpsomutableLiveData(MutableLiveData<ArrayList<Epso>> epsomutableLiveData) {
        this.epsomutableLiveData = epsomutableLiveData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void setLoading(MutableLiveData<Boolean> loading) {
        this.loading = loading;
    }

    public MutableLiveData<SeriesContent> getMutableLiveData() {
        return mutableLiveData;
    }

    public void setMutableLiveData(MutableLiveData<SeriesContent> mutableLiveData) {
        this.mutableLiveData = mutableLiveData;
    }
}
