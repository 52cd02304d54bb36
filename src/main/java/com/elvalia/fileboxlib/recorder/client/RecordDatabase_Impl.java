/*
 * Builds the database helper for a single record_entity table keyed by url, with ten NOT NULL
 * columns. d wires an anonymous callback object that creates, drops, opens and validates that
 * table, then wraps it with the context and name taken from the configuration. c returns an l_2
 * that covers the same table. The callbacks share the outer field f, whose elements are each
 * touched on drop, on c and on open, and a_5, which receives the handle when the database is
 * opened.
 */
package com.elvalia.fileboxlib.recorder.client;

import android.content.Context;

import h1.g_2;
import h1.l_2;
import h1.v_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RecordDatabase_Impl extends RecordDatabase {
  @Override
  public final m1.c_2 d(g_2 configuration) {
    // The first hash string passed below is the same value that a writes into room_master_table.
    final v_2 _openHelper = new v_2(configuration, new v_2.a_2(1) {
      @Override
      public final void a(n1.a_2 _db) {
        // Keep this column list in step with the ten map entries in g, because g compares the
        // expected description against the table read back from _db.
        _db.m("CREATE TABLE IF NOT EXISTS `record_entity` (`url` TEXT NOT NULL, `file_name` TEXT NOT NULL, `encoded_file_name` TEXT NOT NULL, `file_extension` TEXT NOT NULL, `file_path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_read_at` INTEGER NOT NULL, `etag` TEXT NOT NULL, `file_total_length` INTEGER NOT NULL, `crypto_type` TEXT NOT NULL, PRIMARY KEY(`url`))");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the primary key id overwrites the single row, so running this again
        // adds no duplicate.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '483baaf3c5916862d1a2cf3a425522b2')");
      }

      @Override
      public final void b(n1.a_2 _db) {
        // Any rows in record_entity are lost; only the table is dropped here.
        _db.m("DROP TABLE IF EXISTS `record_entity`");
        if (RecordDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = RecordDatabase_Impl.this.f.size(); _i < _size; _i++) {
            // registered callbacks must be non-null
            RecordDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c() {
        if (RecordDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = RecordDatabase_Impl.this.f.size(); _i < _size; _i++) {
            // As in b, a null element in f throws a NullPointerException from getClass.
            RecordDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(n1.a_2 _db) {
        // The handle is stored before i runs and before the elements of f are touched, so a_5 is
        // already set when i executes.
        RecordDatabase_Impl.this.a_5 = _db;
        RecordDatabase_Impl.this.i(_db);
        if (RecordDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = RecordDatabase_Impl.this.f.size(); _i < _size; _i++) {
            RecordDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void f(n1.a_2 _db) {
        k1.c_2.a(_db);
      }

      @Override
      public final void e() {
      }

      @Override
      public final v_2.b_2 g(n1.a_2 _db) {
        // Capacity 10 matches the ten columns added below.
        final HashMap<String, k1.d_2.a_2> _columnsRecordEntity = new HashMap<String, k1.d_2.a_2>(10);
        // url is the only entry given 1 as its first argument, matching its PRIMARY KEY in the
        // CREATE statement.
        _columnsRecordEntity.put("url", new k1.d_2.a_2(1, "url", "TEXT", null, true, 1));
        _columnsRecordEntity.put("file_name", new k1.d_2.a_2(0, "file_name", "TEXT", null, true, 1));
        _columnsRecordEntity.put("encoded_file_name", new k1.d_2.a_2(0, "encoded_file_name", "TEXT", null, true, 1));
        _columnsRecordEntity.put("file_extension", new k1.d_2.a_2(0, "file_extension", "TEXT", null, true, 1));
        _columnsRecordEntity.put("file_path", new k1.d_2.a_2(0, "file_path", "TEXT", null, true, 1));
        _columnsRecordEntity.put("created_at", new k1.d_2.a_2(0, "created_at", "INTEGER", null, true, 1));
        _columnsRecordEntity.put("last_read_at", new k1.d_2.a_2(0, "last_read_at", "INTEGER", null, true, 1));
        _columnsRecordEntity.put("etag", new k1.d_2.a_2(0, "etag", "TEXT", null, true, 1));
        _columnsRecordEntity.put("file_total_length", new k1.d_2.a_2(0, "file_total_length", "INTEGER", null, true, 1));
        _columnsRecordEntity.put("crypto_type", new k1.d_2.a_2(0, "crypto_type", "TEXT", null, true, 1));
        final HashSet _foreignKeysRecordEntity = new HashSet<>(0);
        final HashSet _indicesRecordEntity = new HashSet<>(0);
        final k1.d_2 _infoRecordEntity = new k1.d_2("record_entity", _columnsRecordEntity, _foreignKeysRecordEntity, _indicesRecordEntity);
        // Reads the description of the table as it currently exists in _db, for comparison with
        // the expected one built above.
        final k1.d_2 _existingRecordEntity = k1.d_2.a(_db, "record_entity");
        // On mismatch, the result carries false and a message listing both descriptions, e.g. a
        // missing etag column shows up as a difference between Expected and Found.
        if (! _infoRecordEntity.equals(_existingRecordEntity)) {
          return new v_2.b_2(false, "record_entity(com.elvalia.fileboxlib.recorder.client.RecordEntity).\n"
                  + " Expected:\n" + _infoRecordEntity + "\n"
                  + " Found:\n" + _existingRecordEntity);
        }
        return new v_2.b_2(true, null);
      }
    }, "483baaf3c5916862d1a2cf3a425522b2", "71f333f3aae7f9a9d81a256961e76db0");
    // Context and name are read only after the callback object is built, so the null check below
    // runs after that construction.
    final Context context = configuration.b;
    final String name = configuration.c;
    // Fails fast before n1.b_2 is created.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured open helper factory is the framework one
    ((n1.c_2) configuration.a).getClass();
    return new n1.b_2(context, name, _openHelper, false);
  }

  @Override
  public final l_2 c() {
    // Both maps are empty because this schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new l_2(this, _shadowTablesMap, _viewTables, "record_entity");
  }
}
