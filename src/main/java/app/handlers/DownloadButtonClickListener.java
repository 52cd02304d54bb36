/*
 * Saves the activity's current title to MoviesDataBase when the button is clicked. It builds a
 * DownloadItem from contentMovies and the intent extras, inserts it on an io thread through
 * FavoriteInsertTask, and hands the completion or error to FavoriteInsertObserver on the main
 * thread. contentMovies must already be set when the click happens, because its name and image are
 * read straight away.
 */
package app.handlers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.view.View;

import app.media.store.DownloadItem;
import app.media.store.FavoriteInsertObserver;
import app.media.store.FavoriteInsertTask;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesDataBase;

/**
 * Saves the current title of MoviesContentNewActivity to MoviesDataBase.
 */
public final class DownloadButtonClickListener implements View.OnClickListener {

    private final MoviesContentNewActivity activity;

    public DownloadButtonClickListener(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The fourth argument is the "web" extra, or 4 when the launching intent did not carry
        // one. Both the image url and the page url go through extractPath before they are stored.
        DownloadItem item = new DownloadItem(
                activity.contentMovies.getName(),
                activity.extractPath(activity.contentMovies.getImg()),
                activity.extractPath(activity.getIntent().getStringExtra("url")),
                activity.getIntent().getIntExtra("web", 4)
        );
        MoviesContentNewActivity act = activity;
        MoviesDataBase database = MoviesDataBase.getInstance(act);
        FavoriteInsertTask task = new FavoriteInsertTask(database, item);
        // Insert on the io scheduler, report back on the main thread
        Completable insertion = Completable.fromAction(task).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        insertion.observeOn(mainScheduler).subscribe(new FavoriteInsertObserver(act));
    }
}
