/*
 * Loads the list of downloaded media files from ReposeterFolder_Movies on an io thread and
 * delivers it on the main thread through mutableLiveData. Success stores the repository's list,
 * and any failure stores a new empty list instead. Observers therefore always get a list, but they
 * cannot tell an error from a folder with no files. No loading flag is kept, so the first delivery
 * is the only sign that the load has finished.
 */
package com.dornenex.mycimavip.ViewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.mycimavip.Data.ReposeterFolder_Movies;
import com.dornenex.mycimavip.Model.MediaFile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class ViewModelDownload extends ViewModel {
    public MutableLiveData<ArrayList<MediaFile>> mutableLiveData =  new MutableLiveData<>();

    /**
     * Wraps the repository call so the lambda below can throw; the raw ArrayList is accepted as
     * ArrayList<MediaFile> through an unchecked conversion.
     */
    private static ArrayList getVideoDownloadFromRepository(ReposeterFolder_Movies reposeterMovies) throws Exception {
        return reposeterMovies.getVideoDownload();
    }

    public void getMoviesDownload (String FolderPath , Context c) {

        ReposeterFolder_Movies reposeterFolder_movies = new ReposeterFolder_Movies();

        // The repository is read only when the stream is subscribed, and an exception it throws is
        // routed to onError.
        Observable<ArrayList<MediaFile>> postList = Observable.fromCallable(() -> getVideoDownloadFromRepository(reposeterFolder_movies));
        postList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<MediaFile>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    @Override
                    public void onNext(@NonNull ArrayList<MediaFile> mediaFiles) {
                        getMutableLiveData().setValue(mediaFiles);
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        getMutableLiveData().setValue(new ArrayList<>());
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }

    public MutableLiveData<ArrayList<MediaFile>> getMutableLiveData() {
        return mutableLiveData;
    }

    public void setMutableLiveData(MutableLiveData<ArrayList<MediaFile>> mutableLiveData) {
        this.mutableLiveData = mutableLiveData;
    }
}
