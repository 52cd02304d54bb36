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

import app.media.store.HistoryDao;
import app.media.store.HistoryDaoImpl;

@SuppressWarnings("unchecked")
public final class HistorieDataBase_Impl extends HistorieDataBase {
    public volatile HistoryDaoImpl seriesDao;

    @Override
    public final m1.c_2 d(final g_2 config) {
        final v_2 _openCallback = new v_2(config, new v_2.a_2(1) {
            @Override
            public final void a(final n1.a_2 _db) {
                // Creates the table and the master table. Row 42 holds the identity hash for later
                // comparison.
                _db.m("CREATE TABLE IF NOT EXISTS `SereisConWatche` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `img` TEXT, `url` TEXT, `web` INTEGER NOT NULL)");
                _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0e67ec27edd15bd554add5fc332996e')");
            }

            @Override
            public final void b(final n1.a_2 _db) {
                // Drops the table and every saved history row. The callback loop only touches each
                // entry.
                _db.m("DROP TABLE IF EXISTS `SereisConWatche`");
                final List<? extends u_2.b_2> _callbacks = HistorieDataBase_Impl.this.f;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                final List<? extends u_2.b_2> _callbacks = HistorieDataBase_Impl.this.f;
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
                HistorieDataBase_Impl.this.a_5 = _db;
                HistorieDataBase_Impl.this.i(_db);
                final List<? extends u_2.b_2> _callbacks = HistorieDataBase_Impl.this.f;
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
                // The expected column set must equal the live table exactly: name, type, NOT NULL
                // and primary key position. Here id is key position 1 and web is NOT NULL. On any
                // difference, false is returned along with both descriptions.
                final HashMap<String, k1.d_2.a_2> _columnsSereisConWatche = new HashMap<String, k1.d_2.a_2>(5);
                _columnsSereisConWatche.put("id", new k1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsSereisConWatche.put("name", new k1.d_2.a_2(0, "name", "TEXT", null, false, 1));
                _columnsSereisConWatche.put("img", new k1.d_2.a_2(0, "img", "TEXT", null, false, 1));
                _columnsSereisConWatche.put("url", new k1.d_2.a_2(0, "url", "TEXT", null, false, 1));
                _columnsSereisConWatche.put("web", new k1.d_2.a_2(0, "web", "INTEGER", null, true, 1));
                final HashSet _foreignKeysSereisConWatche = new HashSet<>(0);
                final HashSet _indicesSereisConWatche = new HashSet<>(0);
                final k1.d_2 _infoSereisConWatche = new k1.d_2("SereisConWatche", _columnsSereisConWatche, _foreignKeysSereisConWatche, _indicesSereisConWatche);
                final k1.d_2 _existingSereisConWatche = k1.d_2.a(_db, "SereisConWatche");
                if (!_infoSereisConWatche.equals(_existingSereisConWatche)) {
                    return new v_2.b_2(false, "SereisConWatche(com.dornenex.mycimavip.new_version.ui.dataBase.SereisConWatche).\n"
                            + " Expected:\n" + _infoSereisConWatche + "\n"
                            + " Found:\n" + _existingSereisConWatche);
                }
                return new v_2.b_2(true, null);
            }

            @Override
            public final void e() {
            }
        }, "b0e67ec27edd15bd554add5fc332996e", "e98ace365b47b9b2bc7470f99444cd2c");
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
        return new l_2(this, _shadowTablesMap, _viewTables, "SereisConWatche");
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
        _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final HistoryDao seriesDao() {
        // Lazy creation with double-checked locking. The volatile field ensures the unsynchronized
        // first read sees a fully built DAO.
        if (seriesDao != null) {
            return seriesDao;
        } else {
            synchronized(this) {
                if(seriesDao == null) {
                    seriesDao = new HistoryDaoImpl(this);
                }
                return seriesDao;
            }
        }
    }
}
