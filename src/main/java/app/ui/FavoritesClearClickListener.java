/*
 * Deletes one saved favorite from the movies database when the dialog's clear button is pressed.
 * The delete runs on an I/O thread and reports to FavoriteDeleteObserver on the main thread. The
 * dialog that FavoritesFragment opened on long press is then closed.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesDataBase;

import app.media.store.DownloadItem;
import app.media.store.FavoriteDeleteObserver;
import app.media.store.FavoriteDeleteTask;

public final class FavoritesClearClickListener implements View.OnClickListener {
    public final FavoritesFragment fragment;
    public final DownloadItem favorite;

    public FavoritesClearClickListener(FavoritesFragment fragment, DownloadItem favorite) {
        this.fragment = fragment;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        MoviesDataBase base = MoviesDataBase.getInstance(activity);
        FavoriteDeleteTask deleteTask = new FavoriteDeleteTask(base, favorite);
        // fromAction holds the delete back until subscribe, and subscribeOn runs it on the I/O
        // pool so the database write stays off the main thread.
        io.reactivex.rxjava3.core.Completable completable = io.reactivex.rxjava3.core.Completable.fromAction(deleteTask).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler mainThread = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        completable.observeOn(mainThread).subscribe(new FavoriteDeleteObserver(activity));
        // The dialog closes right away and does not wait for the delete to finish.
        fragment.dialog.dismiss();
    }
}
