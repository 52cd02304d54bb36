/*
 * Holds list LiveData for a movie list screen and fills movies through loadItems; infos and
 * relatedMovies are written by FilterListObserver and LogListObserver.
 */
package app.movies;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.sites.SiteRouter;

import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;

public final class MovieListViewModel extends ViewModel {
    public MutableLiveData<ArrayList<Info>> infos=new MutableLiveData<>();
    public MutableLiveData<ArrayList<Movie>> movies=new MutableLiveData<>();
    public MutableLiveData<ArrayList<Movie>> relatedMovies=new MutableLiveData<>();

    /**
     * Runs FetchCallable in mode 1, which asks a new SiteRouter for site's movies at query on the
     * io scheduler; RecentListObserver then stores the list on the main thread.
     */
    public final void loadItems(int site,String query){
        SiteRouter api = new SiteRouter();
        Observable.fromCallable(new FetchCallable(api,query,site,1))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RecentListObserver(this));
    }
}
