/*
 * Declares the favorites operations: a live list query, plus inserting and deleting one row.
 */
package app.media.store;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface FavoriteDao {

    Flowable<List<DownloadItem>> getAll();


    void delete(DownloadItem seriesTask);

    void insert(DownloadItem seriesTask);
}
