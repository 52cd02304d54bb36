/*
 * Loads the app configuration off the main thread and publishes it through LiveData. loadConfig
 * runs a ConfigLoader on the RxJava io scheduler and receives the result on the Android main
 * thread. It stores the result in config and sets loading false at subscription, then true once a
 * value, an error or completion arrives.
 */
package app.main;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import config.ConfigLoader;
import app.model.ConfigApp2;
import app.scraper.ScraperLock;

public final class ConfigViewModel extends ViewModel {
    public MutableLiveData<ConfigApp2> config;
    public MutableLiveData<Boolean> loading;

    public ConfigViewModel() {
        super();
        this.config = new MutableLiveData();
        this.loading = new MutableLiveData();
    }

    public final void loadConfig() {
        ScraperLock api1 = new ScraperLock(3);
        // Each call builds a new ScraperLock and a subscription that is not kept. The result is
        // cast to ConfigApp2, so the loader must return that type.
        io.reactivex.rxjava3.core.Observable.fromCallable(new ConfigLoader(api1, 1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                loading.setValue(false);
                Log.d("TAG", "onSubscribe: config");
            }

            @Override
            public void onNext(Object o) {
                ConfigApp2 t = (ConfigApp2) o;
                config.setValue(t);
                loading.setValue(true);

            }

            @Override
            public void onError(Throwable e) {
                // On failure config keeps its previous value; only loading changes.
                loading.setValue(true);
            }

            @Override
            public void onComplete() {
                loading.setValue(true);
            }
        });
    }
}
