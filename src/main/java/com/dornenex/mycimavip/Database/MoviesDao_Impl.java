package com.dornenex.mycimavip.Database;

import android.database.Cursor;

import com.dornenex.mycimavip.Model.MoviesDataBase;

import hb.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import m1.h_2;
import m1.i_2;
import m1.r_2;
import m1.t_2;

import o1.c_2;

import r1.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoviesDao_Impl implements MoviesDao {
  private final r_2 __db;

  private final i_2<MoviesDataBase> __insertionAdapterOfMoviesDataBase;

  private final h_2<MoviesDataBase> __deletionAdapterOfMoviesDataBase;

  public MoviesDao_Impl(r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoviesDataBase = new i_2<MoviesDataBase>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0; OR ABORT makes a constraint conflict
        // fail this insert with an error.
        return "INSERT OR ABORT INTO `MoviesFav` (`id`,`name`,`imgUrl`,`url`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(e_2 stmt, MoviesDataBase value) {
        // Bind indexes are 1-based and follow the column order of the INSERT above; null strings
        // are bound as SQL NULL.
        stmt.x(1, value.getId());
        if (value.getName() == null) {
          stmt.V(2);
        } else {
          stmt.c(2, value.getName());
        }
        if (value.getImgUrl() == null) {
          stmt.V(3);
        } else {
          stmt.c(3, value.getImgUrl());
        }
        if (value.getUrl() == null) {
          stmt.V(4);
        } else {
          stmt.c(4, value.getUrl());
        }
        stmt.x(5, value.getType());
      }
    };
    this.__deletionAdapterOfMoviesDataBase = new h_2<MoviesDataBase>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only; the other fields of the object are ignored.
        return "DELETE FROM `MoviesFav` WHERE `id` = ?";
      }

      @Override
      public void bind(e_2 stmt, MoviesDataBase value) {
        stmt.x(1, value.getId());
      }
    };
  }

  @Override
  public void insertMovie(MoviesDataBase moviesDataBase) {
    // The transaction is marked successful only if the insert returns; endTransaction in finally
    // rolls it back when the insert throws.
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
  public void deleteMovie(MoviesDataBase moviesDataBase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMoviesDataBase.handle(moviesDataBase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public b_2<List<MoviesDataBase>> getMovis() {
    // Newest 20 by id, e.g. ids 1 to 25 give 25 down to 6.
    final String _sql = "SELECT * FROM MoviesFav ORDER BY id DESC LIMIT 20";
    final t_2 _statement = t_2.q(_sql);
    return c_2.a(__db, new String[]{"MoviesFav"}, new Callable<List<MoviesDataBase>>() {
      @Override
      public void finalize() {
        // Releases the statement once the garbage collector finalizes this callable.
        _statement.release();
      }

      @Override
      public List<MoviesDataBase> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column indexes are looked up once, before the row loop.
          final int _cursorIndexOfId = p1.b_2.a(_cursor, "id");
          final int _cursorIndexOfName = p1.b_2.a(_cursor, "name");
          final int _cursorIndexOfImgUrl = p1.b_2.a(_cursor, "imgUrl");
          final int _cursorIndexOfUrl = p1.b_2.a(_cursor, "url");
          final int _cursorIndexOfType = p1.b_2.a(_cursor, "type");
          final List<MoviesDataBase> _result = new ArrayList<MoviesDataBase>(_cursor.getCount());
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
            final MoviesDataBase _item = new MoviesDataBase(_tmpName,_tmpImgUrl,_tmpUrl,_tmpType);
            final int _tmpId;
            // The constructor takes no id, so it is set afterwards.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes even when mapping a row throws.
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed.
    return Collections.emptyList();
  }
}
