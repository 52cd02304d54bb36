/*
 * Loads a list of series and a list of types for a given link off the main thread and publishes
 * them through LiveData fields that a screen observes. Each load builds a fresh ScrapingSeries and
 * wraps its call in Observable.fromCallable. The call runs on the io scheduler and its result is
 * delivered on the Android main thread. getAllSerie also drives isCompleted and isError, so the
 * screen can tell a finished, empty or failed load apart; getTypeModvies only fills
 * listMutableTypes.
 */
package com.dornenex.mycimavip.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.mycimavip.Model.Info;
import com.dornenex.mycimavip.Model.Serie;
import com.dornenex.mycimavip.Scraping.ScrapingSeries;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ViewModel_lastSeries extends ViewModel {
    /**
     * Holds the most recent series list; getAllSerie writes into whichever LiveData object this
     * field points to at the time the result arrives.
     */
    private MutableLiveData<ArrayList<Serie>> listMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> num = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Info>> listMutableTypes = new MutableLiveData<>();

    public MutableLiveData<Boolean> isError = new MutableLiveData<>();
    public MutableLiveData<Boolean> isCompleted = new MutableLiveData<>();


    /**
     * The static helpers keep each lambda to a single call; fromCallable turns any Exception they
     * throw into an onError signal instead of a crash.
     */
    private static ArrayList<Serie> fetchSeries(ScrapingSeries scrapingSeries, String  link) throws Exception {
        return scrapingSeries.getSeries(link);
    }
    private static ArrayList<Info> fetchTypes(ScrapingSeries scrapingSeries, String  link) throws Exception {
        return scrapingSeries.getTypesSerie(link);
    }
    /**
     * Flags run in a fixed order: isCompleted goes false at subscribe, then comes either onNext
     * followed by onComplete, or onError alone. An empty result publishes the empty list, sets
     * isError true and then isCompleted true. A thrown exception sets isError true and leaves
     * isCompleted false.
     */
    public void getAllSerie(String link) {
        ScrapingSeries s = new ScrapingSeries();
        Callable<ArrayList<Serie>> callable = () -> fetchSeries(s ,link);

        Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<Serie>>() {

@Override
public void onSubscribe(@NonNull Disposable d) {
        // onSubscribe runs on the thread that called getAllSerie, because observeOn moves only the
        // later callbacks, so this setValue needs getAllSerie to be called from the main thread.
        isCompleted.setValue(false);

        }

@Override
public void onNext(ArrayList<Serie> users) {
     listMutableLiveData.setValue(users);

        // An empty list is treated as an error, but it is still published first and onComplete
        // still follows.
        if(users.size() == 0 ){
        isError.setValue(true);
        }



        }

@Override
public void onError(@NonNull Throwable e) {

        isError.setValue(true);
        }

@Override
public void onComplete() {
        isCompleted.setValue(true);

        }
        });

        }

    public MutableLiveData<ArrayList<Info>> getListMutableTypes() {
        return listMutableTypes;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    /**
     * Swapping the whole LiveData object detaches observers of the old one, so later loads reach
     * only observers of the new object.
     */
    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }


    public MutableLiveData<Boolean> getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(MutableLiveData<Boolean> isCompleted) {
        this.isCompleted = isCompleted;
    }


    public MutableLiveData<ArrayList<Serie>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public void setListMutableLiveData(MutableLiveData<ArrayList<Serie>> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }

    public MutableLiveData<Integer> getNum() {
        return num;
    }

    public void setNum(MutableLiveData<Integer> num) {
        this.num = num;
    }


    /**
     * Only onNext acts here: a failed fetch sets no flag and leaves listMutableTypes at its
     * previous value.
     */
    public void getTypeModvies(String link){
        ScrapingSeries scrapingMovies = new ScrapingSeries();
        Callable<ArrayList<Info>> callable = () -> fetchTypes(scrapingMovies, link);

Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<Info>>() {

@Override
public void onSubscribe(@NonNull Disposable d) {


        }

@Override
public void onNext(ArrayList<Info> users) {
        listMutableTypes.setValue(users);


        }

@Override
public void onError(@NonNull Throwable e) {



        }

@Override
public void onComplete() {


        }
        });

        }

    public void setListMutableTypes(MutableLiveData<ArrayList<Info>> listMutableTypes) {
        this.listMutableTypes = listMutableTypes;
    }
}
