/*
 * Fetches the app configuration from the scraper on an io thread and publishes it on the main
 * thread to configAppMutableLiveData, with isCompleted marking the start and end of the load.
 * isCompleted goes false at subscription and true after a result, an error or completion. On error
 * the configuration LiveData keeps its previous value, which is null if nothing has loaded yet.
 */
package com.dornenex.mycimavip.ViewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.mycimavip.Model.ConfigApp;
import com.dornenex.mycimavip.Scraping.ScrapingMovies;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ViewModelConfigApp extends ViewModel {
    public MutableLiveData<ConfigApp> configAppMutableLiveData =  new MutableLiveData<>();
    public MutableLiveData<Boolean> isCompleted =  new MutableLiveData<>();

    private static ConfigApp getConfigAppFromScraper(ScrapingMovies scrapingMovies) throws Exception {
        return scrapingMovies.getConfigApp();
    }

    public void getConfigApp () {
        ScrapingMovies scrapingMovies = new ScrapingMovies();
        Observable<ConfigApp> postList = Observable.fromCallable(() -> getConfigAppFromScraper(scrapingMovies) );
        postList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfigApp>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                            isCompleted.setValue(false);
                        Log.d("TAG", "onSubscribe: config");

                    }

                    @Override
                    public void onNext(@NonNull ConfigApp configApp) {

                        configAppMutableLiveData.setValue(configApp);
                        // isCompleted is set true here and again in onComplete, so a successful
                        // load sends true to observers twice.
                        isCompleted.setValue(true);


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // No value is stored on failure, so observers that react to isCompleted
                        // should check the configuration for null.
                        isCompleted.setValue(true);
                    }

                    @Override
                    public void onComplete() {

                        isCompleted.setValue(true);
                    }
                });
    }

}
