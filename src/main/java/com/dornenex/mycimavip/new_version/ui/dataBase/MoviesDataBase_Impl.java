package com.dornenex.mycimavip.new_version.ui.dataBase;

import android.content.Context;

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

import app.media.store.FavoriteDao;
import app.media.store.FavoriteDaoImpl;

@SuppressWarnings("unchecked")
public final class MoviesDataBase_Impl extends MoviesDataBase {
    public volatile FavoriteDaoImpl moviesDao;

    @Override
    public final m1.c_2 d(final g_2 config) {
        final v_2 _openCallback = new v_2(config, new v_2.a_2(1) {
            @Override
            public final void a(final n1.a_2 _db) {
                // Creates the table and the master table. Row 42 holds the identity hash for later
                // comparison.
                _db.m("CREATE TABLE IF NOT EXISTS `MoviesFavo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `url` TEXT, `web` INTEGER NOT NULL)");
                _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97db5da8c6fa3ea9905c13426b22bc3d')");
            }

            @Override
            public final void b(final n1.a_2 _db) {
                // Drops the table and every saved favorite. The callback loop only touches each
                // entry.
                _db.m("DROP TABLE IF EXISTS `MoviesFavo`");
                final List<? extends u_2.b_2> _callbacks = MoviesDataBase_Impl.this.f;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                final List<? extends u_2.b_2> _callbacks = MoviesDataBase_Impl.this.f;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(final n1.a_2 _db) {
                // The opened database is stored before i(_db) and the callbacks run, so those
                // steps see it.
                MoviesDataBase_Impl.this.a_5 = _db;
                MoviesDataBase_Impl.this.i(_db);
                final List<? extends u_2.b_2> _callbacks = MoviesDataBase_Impl.this.f;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void f(final n1.a_2 _db) {
                k1.c_2.a(_db);
            }

            @Override
            public final v_2.b_2 g(final n1.a_2 _db) {
                // The expected column set must equal the live table exactly. This table uses
                // image, not img. A difference returns false with the expected and found
                // descriptions.
                final HashMap<String, k1.d_2.a_2> _columnsMoviesFavo = new HashMap<String, k1.d_2.a_2>(5);
                _columnsMoviesFavo.put("id", new k1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsMoviesFavo.put("name", new k1.d_2.a_2(0, "name", "TEXT", null, false, 1));
                _columnsMoviesFavo.put("image", new k1.d_2.a_2(0, "image", "TEXT", null, false, 1));
                _columnsMoviesFavo.put("url", new k1.d_2.a_2(0, "url", "TEXT", null, false, 1));
                _columnsMoviesFavo.put("web", new k1.d_2.a_2(0, "web", "INTEGER", null, true, 1));
                final HashSet _foreignKeysMoviesFavo = new HashSet<>(0);
                final HashSet _indicesMoviesFavo = new HashSet<>(0);
                final k1.d_2 _infoMoviesFavo = new k1.d_2("MoviesFavo", _columnsMoviesFavo, _foreignKeysMoviesFavo, _indicesMoviesFavo);
                final k1.d_2 _existingMoviesFavo = k1.d_2.a(_db, "MoviesFavo");
                if (!_infoMoviesFavo.equals(_existingMoviesFavo)) {
                    return new v_2.b_2(false, "MoviesFavo(com.dornenex.mycimavip.new_version.ui.dataBase.MoviesFavoriter).\n"
                            + " Expected:\n" + _infoMoviesFavo + "\n"
                            + " Found:\n" + _existingMoviesFavo);
                }
                return new v_2.b_2(true, null);
            }

            @Override
            public final void e() {
            }
        }, "97db5da8c6fa3ea9905c13426b22bc3d", "a67001f50c21b79318bf39d1ff0181de");
        final Context context = config.b;
        final String name = config.c;
        // Rejects a configuration without a Context, since the helper cannot open a file without
        // one.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new n1.b_2(context, name, _openCallback, false);
    }

    @Override
    public final l_2 c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new l_2(this, _shadowTablesMap, _viewTables, "MoviesFavo");
    }

    @Override
    public final List<i1.b_2> e() {
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends i1.a_2>> f() {
        final HashSet<Class<? extends i1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends i1.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> g() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final FavoriteDao moviesDao() {
        // Lazy creation with double-checked locking. The volatile field ensures the unsynchronized
        // first read sees a fully built DAO.
        if (moviesDao != null) {
            return moviesDao;
        } else {
            synchronized(this) {
                if(moviesDao == null) {
                    moviesDao = new FavoriteDaoImpl(this);
                }
                return moviesDao;
            }
        }
    }
}
