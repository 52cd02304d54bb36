/*
 * Runs the favorites list query and maps each cursor row into a DownloadItem. The DAO's getAll
 * hands one instance to a Room Flowable, which calls it again on every table change, so each run
 * reuses the same prepared statement, and that statement is released only in finalize.
 */
package app.media.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteListCallable implements Callable<List<DownloadItem>> {
  public final RoomSQLiteQuery _statement;

  public final FavoriteDaoImpl dao;

  public FavoriteListCallable(FavoriteDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public List<DownloadItem> call() throws Exception {
    // The query runs on the DAO's database, and the finally block closes the cursor even when
    // mapping throws.
    final Cursor _cursor = dao.database.query(_statement);
    try {
      // Column positions are looked up once per run, not per row; a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      // Sized to the row count, which the query's LIMIT caps at 20.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        // A NULL text column becomes a null field; the same pattern repeats for image and url.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpWeb;
        _tmpWeb = _cursor.getInt(_cursorIndexOfWeb);
        final DownloadItem _item = new DownloadItem(_tmpName,_tmpImage,_tmpUrl,_tmpWeb);
        // The constructor takes no id, so the stored id is set after construction; web is read as
        // a plain int.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the pooled statement only when this callable is collected, because every rerun of
    // the Flowable still needs it.
    _statement.release();
  }
}
