package app.movies;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.sites.SiteRouter;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;
import observables.Observable;
import schedulers.IoScheduler;
import uithread.MainScheduler;

import java.util.ArrayList;

public final class CategoryViewModel extends ViewModel
{
    public MutableLiveData<ArrayList<Info>> infoData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Movie>> downloadMovies = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Movie>> watchMovies = new MutableLiveData<>();

    /**
     * The page task runs on the IO scheduler, and ShowUpdateObserver receives the result on the
     * main thread. Every call creates its own SiteRouter.
     */
    public final void loadAllMovies(int type, String value)
    {
        SiteRouter scraper = new SiteRouter();
        UrlCallable task = new UrlCallable(type, scraper,value);
        Observable subject = new Observable<>(task);
        subject.subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ShowUpdateObserver(this));
    }
}
