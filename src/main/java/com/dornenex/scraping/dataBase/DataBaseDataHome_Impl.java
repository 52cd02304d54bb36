/*
 * Defines the schema and open-time steps for a database with one data table, dataHomeTable, which
 * has an autoincrement id and two nullable TEXT columns named like DataHome's genres and
 * sliderMovies fields. The method d wraps an anonymous callback object in a v_2 and passes it,
 * with the config's context and name, to n1.b_2. That callback creates the tables, drops the data
 * table, stores the opened connection and checks the live table shape. The remaining overrides
 * return the table name for l_2 and empty or near-empty collections.
 */
package com.dornenex.scraping.dataBase;

import android.content.Context;

import dao.Dao;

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
public final class DataBaseDataHome_Impl extends DataBaseDataHome {

  @Override
  public final m1.c_2 d(g_2 config) {
    // The first string given to v_2 after the callback is the same identity hash that a writes
    // into room_master_table.
    final v_2 _openCallback = new v_2(config, new v_2.a_2(2) {
      @Override
      public final void a(n1.a_2 db) {
        db.m("CREATE TABLE IF NOT EXISTS `dataHomeTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `genres` TEXT, `sliderMovies` TEXT)");
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on primary key 42 means repeated runs leave exactly one row, id 42,
        // holding the hash, instead of adding duplicates.
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68845685aa2ff5d876418749fe43dda9')");
      }

      @Override
      public final void b(n1.a_2 db) {
        // Only the data table is dropped; room_master_table is left in place.
        db.m("DROP TABLE IF EXISTS `dataHomeTable`");
        List<u_2.b_2> _callbacks = DataBaseDataHome_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // registered callbacks have nothing to run here; each is only checked for null
            DataBaseDataHome_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c() {
        List<u_2.b_2> _callbacks = DataBaseDataHome_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            DataBaseDataHome_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(n1.a_2 db) {
        // The connection is stored in a_5 before i is called and before any registered callback is
        // visited.
        DataBaseDataHome_Impl.this.a_5 = db;
        DataBaseDataHome_Impl.this.i(db);
        List<u_2.b_2> _callbacks = DataBaseDataHome_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            DataBaseDataHome_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(n1.a_2 db) {
        k1.c_2.a(db);
      }

      @Override
      public final v_2.b_2 g(n1.a_2 db) {
        final HashMap _columnsDataHomeTable = new HashMap<>(3);
        _columnsDataHomeTable.put("id", new k1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsDataHomeTable.put("genres", new k1.d_2.a_2(0, "genres", "TEXT", null, false, 1));
        _columnsDataHomeTable.put("sliderMovies", new k1.d_2.a_2(0, "sliderMovies", "TEXT", null, false, 1));
        final HashSet _foreignKeysDataHomeTable = new HashSet<>(0);
        final HashSet _indicesDataHomeTable = new HashSet<>(0);
        final k1.d_2 _infoDataHomeTable = new k1.d_2("dataHomeTable", _columnsDataHomeTable, _foreignKeysDataHomeTable, _indicesDataHomeTable);
        final k1.d_2 _existingDataHomeTable = k1.d_2.a(db, "dataHomeTable");
        if (!_infoDataHomeTable.equals(_existingDataHomeTable)) {
          // On a mismatch the result carries false and a message with the entity name, followed by
          // the expected and found descriptions on their own lines; a match carries true and no
          // message.
          return new v_2.b_2(false, "dataHomeTable(com.dornenex.scraping.model.DataHome).\n"
                  + " Expected:\n" + _infoDataHomeTable + "\n"
                  + " Found:\n" + _existingDataHomeTable);
        }
        return new v_2.b_2(true, null);
      }
    }, "68845685aa2ff5d876418749fe43dda9", "4d917eee7cd9c51d09d067c91a3bf9c2");
    final Context _context = config.b;
    final String _name = config.c;
    // Only the context is checked; _name goes to n1.b_2 as given, null included.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured factory is always the framework one
    ((n1.c_2) config.a).getClass();
    return new n1.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public final l_2 c() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    HashMap _viewTables = new HashMap<>(0);
    // Both maps are empty, and dataHomeTable is the only table name passed.
    return new l_2(this, _shadowTablesMap, _viewTables, "dataHomeTable");
  }

  @Override
  public final List<i1.b_2> e() {
    // Arrays.asList over an empty array gives a fixed-size empty list, so a caller that tries to
    // add to it gets UnsupportedOperationException.
    return Arrays.asList(new i1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends i1.a_2>> f() {
    // A new, empty, mutable set is returned on each call.
    final HashSet<Class<? extends i1.a_2>> _typeConvertersSet = new HashSet<Class<? extends i1.a_2>>();
    return _typeConvertersSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The single entry maps Dao.class to Collections.emptyList(), which is immutable.
    _typeConvertersMap.put(Dao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
