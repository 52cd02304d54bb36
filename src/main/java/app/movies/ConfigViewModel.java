package app.movies;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.main.ContentFetchTask;
import app.scraper.MovieScraper;
import com.dornenex.scraping.model.ConfigApp;
import observables.Observable;
import schedulers.IoScheduler;
import uithread.MainScheduler;

public final class ConfigViewModel extends ViewModel
{
    public MutableLiveData<ConfigApp> configData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    public MovieScraper scraper;

    public ConfigViewModel()
    {
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.scraper = new MovieScraper(5);
    }

    /**
     * Fetches the config page with ContentFetchTask mode 2 on the IO scheduler. ConfigObserver
     * receives the result on the main thread and needs the Context for its toasts.
     */
    public final void loadConfig(Context context)
    {
        ContentFetchTask task = new ContentFetchTask(this,"https://config.example/p/app-config.html",2);
        Observable subject = new Observable<>(task);
        subject.subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ConfigObserver(this,context));
    }
}
