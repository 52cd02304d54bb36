/*
 * Loads the app configuration: loadConfig runs a ContentFetchTask, built with this model, a fixed
 * config page URL and 2, on the IO scheduler, and a ConfigObserver delivers the outcome to
 * configData and loadingData on the main thread.
 */
package app.movies;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.main.ContentFetchTask;
import app.scraper.MovieScraper;
import com.dornenex.scraping.model.ConfigApp;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class ConfigViewModel extends ViewModel
{
    public MutableLiveData<ConfigApp> configData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    public MovieScraper scraper;

    public ConfigViewModel()
    {
        // These two objects are created and dropped at once; configData and loadingData already
        // hold instances from their field initializers.
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.scraper = new MovieScraper(5);
    }

    /**
     * The Context is used only by ConfigObserver, to show its error toast.
     */
    public final void loadConfig(Context context)
    {
        ContentFetchTask task = new ContentFetchTask(this,"https://config.example/p/app-config.html",2);
        Observable subject = Observable.fromCallable(task);
        subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigObserver(this,context));
    }
}
