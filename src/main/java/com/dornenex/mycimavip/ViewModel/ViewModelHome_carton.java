/*
 * Loads one list of Serie from a url by running ScrapingSeries.getSeries on an io thread and
 * posting the result on the main thread. isCompleted is set false when the request subscribes and
 * true when it ends, whether it succeeds or fails. There is no retry and no error flag.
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

public class ViewModelHome_carton extends ViewModel {

    /**
     * Holds the last successful result. An empty list is stored like any other.
     */
    private MutableLiveData<ArrayList<Serie>> listMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> num = new MutableLiveData<>();
    public MutableLiveData<Boolean> isCompleted = new MutableLiveData<>();


    /**
     * The raw ArrayList return makes the callable's ArrayList<Serie> an unchecked conversion.
     * Exceptions from getSeries reach onError.
     */
    private static ArrayList fetchSeries(ScrapingSeries scrapingSeries, String url) throws Exception{
        return  scrapingSeries.getSeries(url);
    }

    /**
     * Call on the main thread, since onSubscribe sets isCompleted synchronously. An error sets
     * isCompleted true and the list keeps its previous value.
     */
    public void getAllSerie(String url){
        ScrapingSeries scrapingSeries = new ScrapingSeries();
        Callable<ArrayList<Serie>> callable = new Callable<ArrayList<Serie>>() {
            @Override
            public ArrayList<Serie> call() throws Exception {
                return  fetchSeries(scrapingSeries,url);
            }
        };
        // The request runs once per getAllSerie call on the io scheduler, and all observer events
        // are delivered on the main thread.
        Observable<ArrayList<Serie>> observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observer<ArrayList<Serie>> observer = new Observer<ArrayList<Serie>>() {
            @Override
            public void onError(Throwable e) {
                // Sets the same value as onComplete, so isCompleted alone does not tell a failure
                // from a success.
                getIsCompleted().setValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                getIsCompleted().setValue(false);
            }


            @Override
            public void onComplete() {
                getIsCompleted().setValue(true);
            }


            @Override
            public void onNext(ArrayList<Serie> seriesList) {

                // fromCallable emits exactly one value, so each call replaces the whole list. An
                // empty list is posted here, and onComplete then sets isCompleted true.
                getListMutableLiveData().setValue(seriesList);
            }


        };
        observable.subscribe(observer);
    }




    public MutableLiveData<ArrayList<Serie>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    /**
     * Replacing the LiveData leaves observers of the old instance without further updates. onNext
     * reads the field through the getter at delivery time.
     */
    public void setListMutableLiveData(MutableLiveData<ArrayList<Serie>> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }

    public MutableLiveData<Boolean> getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(MutableLiveData<Boolean> isCompleted) {
        this.isCompleted = isCompleted;
    }

    public MutableLiveData<Integer> getNum() {
        return num;
    }

    public void setNum(MutableLiveData<Integer> num) {
        this.num = num;
    }
}
