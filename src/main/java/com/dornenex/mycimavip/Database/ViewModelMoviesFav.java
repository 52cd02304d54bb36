/*
 * Runs favorites database work off the main thread with RxJava. Insert and delete each wrap one
 * DAO call in a Completable that runs on the io scheduler and reports back on the main thread.
 * getAllMovies subscribes to the DAO's Flowable and pushes each emitted list into
 * listMutableLiveData. Only that query subscription is kept, in favoritesSubscription, and it is
 * disposed in onCleared. Every method gets the database through MoviesDataBase.getInstance with
 * the Context it is given.
 */
package com.dornenex.mycimavip.Database;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Action;



public class ViewModelMoviesFav extends ViewModel {

    /**
     * Stays null until the first list arrives after getAllMovies is called.
     */
    public MutableLiveData<List<app.model.FavoriteItem>> listMutableLiveData;

    /**
     * Holds at most one disposable, because getAllMovies clears it before adding a new one.
     */
    private final CompositeDisposable favoritesSubscription = new CompositeDisposable();

    public ViewModelMoviesFav() {
        listMutableLiveData = new MutableLiveData<>();
    }

    public void insertMovies(final app.model.FavoriteItem moviesRoom, Context context) {
        final MoviesDataBase moviesDataBase = MoviesDataBase.getInstance(context);
        // fromAction defers the DAO call until subscription, so the insert happens on the io
        // thread.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public void run() throws Throwable {
                moviesDataBase.moviesDao().insertMovie(moviesRoom);
            }
        });
        // run on the io scheduler, deliver the result on the main thread
        Scheduler io = Schedulers.io();
        Objects.requireNonNull(io, "scheduler is null");
        Completable subscribedOn = completable.subscribeOn(io);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // The returned Disposable is not kept, so clearing the ViewModel does not cancel a pending
        // insert.
        subscribedOn.observeOn(mainThread).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d("movies database", "onSubscribe: ");
            }

            @Override
            public void onComplete() {
                Log.d("movies database", "onComplete: ");
            }

            @Override
            public void onError(Throwable e) {
                // A failed insert, such as an aborted conflicting row, is only logged.
                Log.d("movies database", "onError: " + e.getMessage());
            }
        });
    }


    public void deleteMovies(final app.model.FavoriteItem moviesRoom, final Context context) {
        final MoviesDataBase moviesDataBase = MoviesDataBase.getInstance(context);
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public void run() throws Throwable {
                moviesDataBase.moviesDao().deleteMovie(moviesRoom);
            }
        });
        // run on the io scheduler, deliver the result on the main thread
        Scheduler io = Schedulers.io();
        Objects.requireNonNull(io, "scheduler is null");
        Completable subscribedOn = completable.subscribeOn(io);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        subscribedOn.observeOn(mainThread).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                // This runs on the main thread because of observeOn, and it uses the Context
                // passed to deleteMovies.
                Toast.makeText(context, "تم حذف الفيلم من المجلد", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Every call replaces the previous subscription to the favorites query, and each list it emits is
     * stored in listMutableLiveData.
     */
    public void getAllMovies(Context context) {
        MoviesDataBase moviesDataBase = MoviesDataBase.getInstance(context);
        Flowable<List<app.model.FavoriteItem>> allNotes = moviesDataBase.moviesDao().getMovis();
        // subscribe on the io scheduler, observe on the main thread
        Scheduler io = Schedulers.io();
        Objects.requireNonNull(io, "scheduler is null");
        // requestOn is false only for a FlowableCreate source. Any other source gets its upstream
        // requests issued on the io scheduler as well.
        boolean requestOn = !(allNotes instanceof io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate);
        Flowable<List<app.model.FavoriteItem>> observed = allNotes.subscribeOn(io, requestOn).observeOn(AndroidSchedulers.mainThread());
        Consumer<List<app.model.FavoriteItem>> onNext =
                new Consumer<List<app.model.FavoriteItem>>() {
                    @Override
                    public void accept(List<app.model.FavoriteItem> allNotes) throws Throwable {
                        // setValue must run on the main thread, which observeOn(mainThread)
                        // ensures.
                        listMutableLiveData.setValue(allNotes);
                    }
                };
        Disposable subscriber = observed.subscribe(onNext);
        // clear disposes the earlier query subscription, so repeated calls leave only one live
        // query feeding listMutableLiveData.
        favoritesSubscription.clear();
        favoritesSubscription.add(subscriber);
    }

    @Override
    protected void onCleared() {
        // Disposing stops Room from re-running the query for this ViewModel. Anything added to the
        // composite afterwards is disposed at once.
        favoritesSubscription.dispose();
        super.onCleared();
    }
}
