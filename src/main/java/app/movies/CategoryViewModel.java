/*
 * Holds the LiveData lists for a category screen and fills them off the main thread: loadMovies
 * runs a UrlCallable on the IO scheduler and delivers its result on the main thread to a
 * ShowUpdateObserver given this model.
 */
package app.movies;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.sites.SiteRouter;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public final class CategoryViewModel extends ViewModel
{
    public MutableLiveData<ArrayList<Info>> infoData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Movie>> downloadMovies = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Movie>> watchMovies = new MutableLiveData<>();

    /**
     * Each call builds a fresh SiteRouter and a new subscription and keeps no handle to it, so
     * repeated calls can run side by side.
     */
    public final void loadMovies(int type, String value)
    {
        SiteRouter scraper = new SiteRouter();
        UrlCallable task = new UrlCallable(type, scraper,value);
        Observable subject = Observable.fromCallable(task);
        // observeOn moves every callback to the main thread, so the observer may touch LiveData
        // and views directly.
        subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowUpdateObserver(this));
    }
}
