/*
 * Wraps one favorite removal as an RxJava Action: run calls delete on the DAO returned by
 * moviesDao(), synchronously on the calling thread, and lets any exception propagate.
 */
package app.media.store;

import io.reactivex.rxjava3.functions.Action;

import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesDataBase;

public final class FavoriteDeleteTask implements Action {
    public final MoviesDataBase database;
    public final DownloadItem seriesTask;

    public FavoriteDeleteTask(MoviesDataBase database, DownloadItem seriesTask) {
        this.database = database;
        this.seriesTask = seriesTask;
    }
    @Override
    public void run() throws Throwable {
        database.moviesDao().delete(seriesTask);
    }
}
