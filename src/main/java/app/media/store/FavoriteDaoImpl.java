/*
 * Implements the favorites DAO on a Room database. Insert and delete each hand one row to a
 * binding adapter inside a transaction, and getAll builds a Flowable that reruns a list query
 * whenever the MoviesFavo table changes.
 */
package app.media.store;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesDataBase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDaoImpl implements FavoriteDao {
  public final RoomDatabase database;

  public final FavoriteInsertionAdapter insertionAdapter;

  public final FavoriteDeletionAdapter deletionAdapter;

  public FavoriteDaoImpl(MoviesDataBase __db) {
    this.database = __db;
    this.insertionAdapter = new FavoriteInsertionAdapter(__db);
    this.deletionAdapter = new FavoriteDeletionAdapter(__db);
  }

  @Override
  public void delete(DownloadItem seriesTask) {
    database.assertNotSuspendingTransaction();
    // The transaction commits only if the adapter returns normally; if it throws,
    // setTransactionSuccessful is skipped, endTransaction rolls back and the exception reaches the
    // caller.
    database.beginTransaction();
    try {
      deletionAdapter.handle(seriesTask);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(DownloadItem seriesTask) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(seriesTask);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable<List<DownloadItem>> getAll() {
    // Selects at most the 20 rows with the highest ids, newest first; the query has no bind
    // arguments, hence the 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MoviesFavo ORDER BY id DESC LIMIT 20", 0);
    // Room watches the named table and calls the callable again after each committed change to it,
    // emitting a fresh list each time.
    return RxRoom.createFlowable(database, false, new String[]{"MoviesFavo"}, new FavoriteListCallable(this, _statement));
  }
}
