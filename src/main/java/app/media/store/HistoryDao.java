/*
 * Declares the history operations: a live list query, plus inserting and deleting one row.
 */
package app.media.store;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface HistoryDao {

    Flowable<List<SeriesTask>> getAll();

    void insert(SeriesTask seriesTask);

    void delete(SeriesTask seriesTask);
}
