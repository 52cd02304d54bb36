/*
 * Wraps one history removal as an RxJava Action: run calls delete on the DAO returned by
 * seriesDao(), synchronously on the calling thread, and lets any exception propagate.
 */
package app.media.store;

import io.reactivex.rxjava3.functions.Action;

import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;

public final class HistoryDeleteTask implements Action {
    public final HistorieDataBase database;
    public final SeriesTask seriesTask;

    public HistoryDeleteTask(HistorieDataBase database, SeriesTask seriesTask) {
        this.database = database;
        this.seriesTask = seriesTask;
    }
    @Override
    public void run() throws Throwable {
        database.seriesDao().delete(seriesTask);
    }
}
