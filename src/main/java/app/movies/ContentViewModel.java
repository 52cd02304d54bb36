/*
 * Fetches content for a details screen on IO threads and publishes it on the main thread through
 * four LiveData fields. loadLink resolves one link with a LinkFetcher in mode 0, and loadMovies
 * fetches a list of Info with a ContentFetchTask of kind 1; each routes its result by the
 * isDownload flag. Every subscription's Disposable goes into one CompositeDisposable, which
 * onCleared clears so no result arrives after the model is cleared. Errors in either load are
 * dropped, leaving the LiveData as it was.
 */
package app.movies;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.main.ContentFetchTask;
import app.sites.SiteRouter;
import com.dornenex.scraping.model.Info;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public final class ContentViewModel extends ViewModel
{
    public MutableLiveData<ArrayList<Info>> watchInfo = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Info>> downloadInfo = new MutableLiveData<>();
    public MutableLiveData<String> linkData = new MutableLiveData<>();
    public MutableLiveData<String> downloadLinkData = new MutableLiveData<>();
    /**
     * Collects every live subscription from both loads so they can all be disposed in one step
     * when the model is cleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each call makes a new SiteRouter and LinkFetcher, so several fetches can be in flight at
     * once; each one that finishes sets its LiveData, and the last to finish wins.
     */
    public final void loadLink(String url, boolean isDownload)
    {
        SiteRouter scraper = new SiteRouter();
        LinkFetcher task = new LinkFetcher(0,scraper,url);
        Observable subject = Observable.fromCallable(task);
        subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public final void onNext(Object value)
                    {
                        String link = (String) value;
                        // With isDownload true the link goes to linkData, and with false to
                        // downloadLinkData.
                        if (isDownload) {
                            ContentViewModel.this.linkData.setValue(link);
                        } else {
                            ContentViewModel.this.downloadLinkData.setValue(link);
                        }
                    }

                    @Override
                    public final void onSubscribe(Disposable disposable)
                    {
                        // Adding the Disposable here lets onCleared cancel a fetch still running,
                        // so onNext is not called on a cleared model.
                        ContentViewModel.this.disposables.add(disposable);
                    }

                    @Override
                    public final void onComplete()
                    {
                    }

                    // LinkFetcher catches its own IOExceptions and returns an empty string, so
                    // errors reaching here are other failures, and they are ignored.
                    @Override
                    public final void onError(Throwable th)
                    {
                    }
                });
    }
    /**
     * Runs a ContentFetchTask of kind 1 for the URL; its result is expected to be an ArrayList of
     * Info.
     */
    public final void loadMovies(String url, boolean isDownload)
    {
        SiteRouter scraper = new SiteRouter();
        ContentFetchTask task = new ContentFetchTask(scraper,url,1);
        Observable subject = Observable.fromCallable(task);
        subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public final void onNext(Object value)
                    {
                        ArrayList<Info> list = (ArrayList<Info>) value;
                        if (isDownload)
                        {
                            // The size is appended straight after the text, so a list of 3 logs
                            // "onNext: is download3".
                            String str = new StringBuilder("onNext: is download").append(list.size()).toString();
                            Log.d("TAG", str);
                            ContentViewModel.this.downloadInfo.setValue(list);
                        }
                        else
                        {
                            Log.d("TAG", "onNext: is watch");
                            ContentViewModel.this.watchInfo.setValue(list);
                        }
                    }

                    @Override
                    public final void onSubscribe(Disposable disposable)
                    {
                        ContentViewModel.this.disposables.add(disposable);
                    }

                    @Override
                    public final void onComplete()
                    {
                    }

                    // As in loadLink, a failed load leaves both lists unchanged.
                    @Override
                    public final void onError(Throwable th)
                    {
                    }
                });
    }

    @Override
    protected void onCleared()
    {
        // clear disposes every collected subscription but leaves the container usable; it runs
        // before the superclass cleanup.
        disposables.clear();
        super.onCleared();
    }
}
