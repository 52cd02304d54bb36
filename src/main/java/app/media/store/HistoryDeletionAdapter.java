/*
 * Turns a history entry into a DELETE on SereisConWatche, keyed by id; the DAO calls it inside a
 * transaction.
 */
package app.media.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;

public final class HistoryDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  public HistoryDeletionAdapter(HistorieDataBase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `SereisConWatche` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    // Only the id is bound and the other fields are ignored, so an id that matches no row deletes
    // nothing.
    statement.bindLong(1, ((SeriesTask) item).id);
  }
}
