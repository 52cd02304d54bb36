/*
 * Binds a history entry's fields into an INSERT for SereisConWatche, which the DAO's insert runs
 * inside a transaction.
 */
package app.media.store;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;

public final class HistoryInsertionAdapter extends EntityInsertionAdapter {
  public HistoryInsertionAdapter(HistorieDataBase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif turns an id of 0 into NULL, so the database assigns the key. OR ABORT makes a
    // conflict, such as an existing id, fail the statement and throw.
    return "INSERT OR ABORT INTO `SereisConWatche` (`id`,`name`,`img`,`url`,`web`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    SeriesTask entity = (SeriesTask) item;
    // Indices 1 to 5 follow the column order in createQuery. Each absent string goes through
    // bindNull instead of bindString.
    statement.bindLong(1, entity.id);
    if (entity.name == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.name);
    }
    if (entity.img == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.img);
    }
    if (entity.url == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.url);
    }
    statement.bindLong(5, entity.web);
  }
}
