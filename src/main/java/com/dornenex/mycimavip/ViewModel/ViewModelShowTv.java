/*
 * Loads one list of Serie from a url through ScrapingSeries.getSeries on an io thread and posts it
 * on the main thread. Each load first resets isCompleted and isError to false. It then sets
 * isError true on failure or on an empty result, and sets isCompleted true when the request
 * completes normally.
 */
package com.dornenex.mycimavip.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.mycimavip.Model.Serie;
import com.dornenex.mycimavip.Scraping.ScrapingSeries;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModelShowTv extends ViewModel {

    private MutableLiveData<ArrayList<Serie>> listMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isError = new MutableLiveData<>();
    /**
     * Becomes true only through onComplete, so after a failure it stays false while isError is
     * true.
     */
    public MutableLiveData<Boolean> isCompleted = new MutableLiveData<>();


    /**
     * The raw ArrayList return is converted unchecked to ArrayList<Serie>. Exceptions from
     * getSeries reach onError.
     */
    private static ArrayList fetchSeries(ScrapingSeries scrapingSeries, String url) throws Exception{
        return  scrapingSeries.getSeries(url);
    }



    /**
     * Call on the main thread, since onSubscribe sets isCompleted synchronously. isError is
     * cleared when a load starts and set to true on failure or an empty result.
     */
    public void getAllSerie(String url){
        ScrapingSeries scrapingSeries = new ScrapingSeries();
        Callable<ArrayList<Serie>> callable = new Callable<ArrayList<Serie>>() {
            @Override
            public ArrayList<Serie> call() throws Exception {
                return fetchSeries(scrapingSeries,url);
            }
        };
        // Runs the scrape once per getAllSerie call on the io scheduler and delivers the single
        // result and completion on the main thread.
        Observable<ArrayList<Serie>> observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observer<ArrayList<Serie>> observer = new Observer<ArrayList<Serie>>() {
            @Override
            public void onError(Throwable e) {
                // The list keeps its previous value. isCompleted stays false because onComplete
                // does not follow an error.
                isError.setValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Both flags are reset in the synchronous onSubscribe, before any result can
                // arrive from the io thread.
                getIsCompleted().setValue(false);
                isError.setValue(false);
            }


            @Override
            public void onComplete() {
                // Also runs after an empty result. For example, a result of 0 items leaves the
                // list empty, isError true and isCompleted true.
                getIsCompleted().setValue(true);
            }


            @Override
            public void onNext(ArrayList<Serie> seriesList) {

                getListMutableLiveData().setValue(seriesList);
                // The empty list has already been posted, so observers may see it before isError
                // changes.
                if (seriesList.size() == 0){
                    isError.setValue(true);
                }
            }


        };
        observable.subscribe(observer);
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    /**
     * getAllSerie writes through the field, so observers of the replaced LiveData miss later error
     * states.
     */
    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public MutableLiveData<ArrayList<Serie>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public void setListMutableLiveData(MutableLiveData<ArrayList<Serie>> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }

    public MutableLiveData<Boolean> getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(MutableLiveData<Boolean> isCompleted) {
        this.isCompleted = isCompleted;
    }


}
