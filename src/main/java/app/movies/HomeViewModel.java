/*
 * Holds one LiveData list per home-screen section and loads any of them on request. loadSections
 * runs FetchCallable in mode 0 on the io scheduler, then SectionObserver on the main thread stores
 * the result in the LiveData picked by the section number.
 */
package app.movies;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.sites.SiteRouter;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class HomeViewModel extends ViewModel {

    public MutableLiveData<ArrayList<Movie>> latest=new MutableLiveData<>();

    public MutableLiveData<ArrayList<Movie>> popular=new MutableLiveData<>();

    public MutableLiveData<ArrayList<Movie>> topRated=new MutableLiveData<>();

    public MutableLiveData<ArrayList<Movie>> upcoming=new MutableLiveData<>();

    public MutableLiveData<ArrayList<Movie>> genres=new MutableLiveData<>();
    public MutableLiveData<ArrayList<Movie>> actors=new MutableLiveData<>();
    public MutableLiveData<ArrayList<Movie>> studios=new MutableLiveData<>();
    public MutableLiveData<ArrayList<Movie>> recommended=new MutableLiveData<>();

    /**
     * Each call builds a new SiteRouter and starts a separate request; two calls for the same
     * section both write to it and the one that finishes last wins. Section numbers outside 1 to 8
     * still fetch but store nothing.
     */
    public final void loadSections(int site,final int section,String query) {
        SiteRouter api = new SiteRouter();
        Observable.fromCallable(new FetchCallable(api,query,site,0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SectionObserver(this, section));
    }
}
