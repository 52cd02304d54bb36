/*
 * Implements the history DAO on a Room database. Insert and delete each hand one row to a binding
 * adapter inside a transaction, and getAll builds a Flowable that reruns a list query whenever the
 * SereisConWatche table changes.
 */
package app.media.store;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase database;

  public final HistoryInsertionAdapter insertionAdapter;

  public final HistoryDeletionAdapter deletionAdapter;

  public HistoryDaoImpl(HistorieDataBase __db) {
    this.database = __db;
    this.insertionAdapter = new HistoryInsertionAdapter(__db);
    this.deletionAdapter = new HistoryDeletionAdapter(__db);
  }

  @Override
  public void insert(SeriesTask seriesTask) {
    database.assertNotSuspendingTransaction();
    // The transaction commits only if the adapter returns normally; if it throws,
    // setTransactionSuccessful is skipped, endTransaction rolls back and the exception reaches the
    // caller.
    database.beginTransaction();
    try {
      insertionAdapter.insert(seriesTask);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(SeriesTask seriesTask) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(seriesTask);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable<List<SeriesTask>> getAll() {
    // Selects at most the 40 rows with the highest ids, newest first; the query has no bind
    // arguments, hence the 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SereisConWatche ORDER BY id DESC LIMIT 40", 0);
    // Room watches the named table and calls the callable again after each committed change to it,
    // emitting a fresh list each time.
    return RxRoom.createFlowable(database, false, new String[]{"SereisConWatche"}, new HistoryListCallable(this, _statement));
  }
}
