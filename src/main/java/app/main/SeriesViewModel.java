/*
 * Loads a series list for one URL on the RxJava io scheduler and publishes it into results on the
 * main thread. loading is false while the fetch runs and true on completion. emptyFlag is set true
 * for an empty result or an error and is never set back to false in this class, so it stays true
 * for later loads. The fetch goes through FetchTask2 with kind 3 and a fresh HttpClient on each
 * call.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.Info2;
import app.model.Serie;
import app.client.HttpClient;

public final class SeriesViewModel extends ViewModel {

    public MutableLiveData<ArrayList<Serie>> results;
    public MutableLiveData<ArrayList<Info2>> genres;
    public MutableLiveData<Boolean> emptyFlag;
    public MutableLiveData<Boolean> loading;
    public SeriesViewModel() {
        super();
        this.results = new MutableLiveData<ArrayList<Serie>>();
        new MutableLiveData<>();
        this.genres = new MutableLiveData<>();
        this.emptyFlag = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
    }

    public final void loadSeries(String url) {
        HttpClient api = new HttpClient();
        io.reactivex.rxjava3.core.Observable.fromCallable(new FetchTask2(api, url, 3)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                loading.setValue(false);
            }

            @Override
            public void onNext(Object o) {
                ArrayList t = (ArrayList) o;
                results.setValue(t);
                if (t.size() == 0) {
                    emptyFlag.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error results keeps its previous value and loading stays false, since
                // onComplete does not follow onError.
                emptyFlag.setValue(true);
            }

            @Override
            public void onComplete() {
                loading.setValue(true);
            }
        });
    }
}
