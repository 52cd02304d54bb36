/*
 * Implements MoviesDao on a RoomDatabase. Insert and delete each run one prepared statement inside
 * their own transaction. getMovis returns a Flowable that re-runs a query for the 20 newest rows
 * whenever the MoviesFav table changes. The column order id, name, imgUrl, url, type is shared by
 * the insert binding and the read mapping.
 */
package com.dornenex.mycimavip.Database;

import android.database.Cursor;

import app.model.FavoriteItem;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoviesDao_Impl implements MoviesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteItem> __insertionAdapterOfMoviesDataBase;

  private final EntityDeletionOrUpdateAdapter<FavoriteItem> __deletionAdapterOfMoviesDataBase;

  public MoviesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoviesDataBase = new EntityInsertionAdapter<FavoriteItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so a new item with id 0 never writes the
        // literal key 0. OR ABORT makes a conflicting row raise an error rather than replace the
        // existing one.
        return "INSERT OR ABORT INTO `MoviesFav` (`id`,`name`,`imgUrl`,`url`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
        // Positions 1 to 5 follow the column list above. Null strings are bound as SQL NULL
        // explicitly.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getType());
      }
    };
    this.__deletionAdapterOfMoviesDataBase = new EntityDeletionOrUpdateAdapter<FavoriteItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the item passed in must carry its stored id, such as
        // one emitted by getMovis.
        return "DELETE FROM `MoviesFav` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertMovie(FavoriteItem moviesDataBase) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoviesDataBase.insert(moviesDataBase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMovie(FavoriteItem moviesDataBase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing id deletes zero rows without raising an error.
      __deletionAdapterOfMoviesDataBase.handle(moviesDataBase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<FavoriteItem>> getMovis() {
    // Example: with ids 1 to 25 stored, rows 25 down to 6 are emitted.
    final String _sql = "SELECT * FROM MoviesFav ORDER BY id DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call() after each invalidation of MoviesFav and emits the new list. false means
    // the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"MoviesFav"}, new Callable<List<FavoriteItem>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteItem> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // id is not a constructor argument, so it is copied in with setId after construction.
            final FavoriteItem _item = new FavoriteItem(_tmpName,_tmpImgUrl,_tmpUrl,_tmpType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // No type converters are needed because every column maps to a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
