/*
 * Deletes one SeriesTask from the history database when the dialog's clear button is pressed. The
 * delete runs on an I/O thread and reports to HistoryDeleteObserver on the main thread. The dialog
 * that HistoryFragment stored is then closed.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;

import app.media.store.HistoryDeleteObserver;
import app.media.store.HistoryDeleteTask;
import app.media.store.SeriesTask;

public final class HistoryClearClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final SeriesTask history;

    public HistoryClearClickListener(HistoryFragment fragment, SeriesTask history) {
        this.fragment = fragment;
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        HistorieDataBase base = HistorieDataBase.getInstance(activity);
        HistoryDeleteTask deleteTask = new HistoryDeleteTask(base, history);
        io.reactivex.rxjava3.core.Completable completable = io.reactivex.rxjava3.core.Completable.fromAction(deleteTask).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler mainThread = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        completable.observeOn(mainThread).subscribe(new HistoryDeleteObserver(activity));
        // The dialog closes at once, before the delete has finished; fragment.dialog must already
        // hold the dialog from the long press.
        fragment.dialog.dismiss();
    }
}
