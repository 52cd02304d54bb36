package com.dornenex.mycimavip.Database;

import android.content.Context;

import app.dao.MovieDao;
import app.dao.MovieDao_Impl;

import h1.g_2;
import h1.l_2;
import h1.u_2;
import h1.v_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoviesDataBase_Impl extends com.dornenex.mycimavip.Database.MoviesDataBase {
  public volatile MovieDao_Impl _movieDao;

  @Override
  public final l_2 c() {
    // Both maps are empty because the schema has no shadow tables and no views. Only the
    // "MoviesFav" table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new l_2(this, _shadowTablesMap, _viewTables, "MoviesFav");
  }

  @Override
  public final m1.c_2 d(g_2 configuration) {
    final v_2 _openCallback = new v_2(configuration, new v_2.a_2(1) {
      @Override
      public void a(n1.a_2 _db) {
        // Creates the table and records the identity hash. That hash must equal the first hash
        // passed to the v_2 constructor below, so change both together.
        _db.m("CREATE TABLE IF NOT EXISTS `MoviesFav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `imgUrl` TEXT, `url` TEXT, `type` INTEGER NOT NULL)");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96a3ef090e60a2592cfbe916c7e6c8a6')");
      }

      @Override
      public void b(n1.a_2 _db) {
        // Drops the whole table, so any stored favourites are gone whenever this callback runs.
        _db.m("DROP TABLE IF EXISTS `MoviesFav`");
        List<u_2.b_2> _callbacks = MoviesDataBase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MoviesDataBase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public void c() {
        List<u_2.b_2> _callbacks = MoviesDataBase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MoviesDataBase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(n1.a_2 _db) {
        // The opened database is stored before i(_db) runs, so a_5 already holds this handle
        // during that call.
        MoviesDataBase_Impl.this.a_5 = _db;
        MoviesDataBase_Impl.this.i(_db);
        List<u_2.b_2> _callbacks = MoviesDataBase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MoviesDataBase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(n1.a_2 _db) {
        k1.c_2.a(_db);
      }

      @Override
      public v_2.b_2 g(n1.a_2 _db) {
        // The expected schema must match the CREATE TABLE statement above column for column. id
        // and type are NOT NULL; name, imgUrl and url may be null.
        final HashMap<String, k1.d_2.a_2> _columnsMoviesFav = new HashMap<String, k1.d_2.a_2>(5);
        _columnsMoviesFav.put("id", new k1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsMoviesFav.put("name", new k1.d_2.a_2(0, "name", "TEXT", null, false, 1));
        _columnsMoviesFav.put("imgUrl", new k1.d_2.a_2(0, "imgUrl", "TEXT", null, false, 1));
        _columnsMoviesFav.put("url", new k1.d_2.a_2(0, "url", "TEXT", null, false, 1));
        _columnsMoviesFav.put("type", new k1.d_2.a_2(0, "type", "INTEGER", null, true, 1));
        final HashSet _foreignKeysMoviesFav = new HashSet(0);
        final HashSet _indicesMoviesFav = new HashSet(0);
        final k1.d_2 _infoMoviesFav = new k1.d_2("MoviesFav", _columnsMoviesFav, _foreignKeysMoviesFav, _indicesMoviesFav);
        final k1.d_2 _existingMoviesFav = k1.d_2.a(_db, "MoviesFav");
        // Any difference from the table found on disk does not throw here. It returns a failed
        // result carrying both the expected and the found description.
        if (! _infoMoviesFav.equals(_existingMoviesFav)) {
          return new v_2.b_2(false, "MoviesFav(com.dornenex.mycimavip.Model.MoviesDataBase).\n"
                  + " Expected:\n" + _infoMoviesFav + "\n"
                  + " Found:\n" + _existingMoviesFav);
        }
        return new v_2.b_2(true, null);
      }
    }, "96a3ef090e60a2592cfbe916c7e6c8a6", "7ef5f34f68322f97f2f539ec4a2c0997");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The context is checked before the helper is built, so a null context fails here with
    // IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    ((n1.c_2) configuration.a).getClass();
    return new n1.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public final List<i1.b_2> e() {
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends i1.a_2>> f() {
    return new HashSet<Class<? extends i1.a_2>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MovieDao is registered with an empty list of type converters.
    _typeConvertersMap.put(MovieDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final MovieDao movieDao() {
    // Double-checked lazy creation. _movieDao is volatile, so the unlocked read sees a fully built
    // object. The second check inside the lock keeps two threads from creating separate
    // MovieDao_Impl instances.
    if (_movieDao != null) {
      return _movieDao;
    } else {
      synchronized(this) {
        if(_movieDao == null) {
          _movieDao = new MovieDao_Impl(this);
        }
        return _movieDao;
      }
    }
  }
}
