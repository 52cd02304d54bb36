/*
 * Wraps one history insertion as an RxJava Action: run calls insert on the DAO returned by
 * seriesDao(), synchronously on the calling thread, and lets any exception propagate.
 */
package app.media.store;

import io.reactivex.rxjava3.functions.Action;

import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;

public final class HistoryInsertTask implements Action {
    public final HistorieDataBase database;
    public final SeriesTask seriesTask;

    public HistoryInsertTask(HistorieDataBase database, SeriesTask seriesTask) {
        this.database = database;
        this.seriesTask = seriesTask;
    }
    @Override
    public void run() throws Throwable {
        database.seriesDao().insert(seriesTask);
    }
}
