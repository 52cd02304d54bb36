/*
 * Concrete MoviesDataBase that Room opens: it creates, drops and checks the single MoviesFav table
 * and hands out one shared MoviesDao. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks run in order on first open: create tables, run user callbacks, then onOpen records the
 * database and starts invalidation tracking. On each open, onValidateSchema compares the table on
 * disk with the expected columns and rejects a mismatch. clearAllTables and moviesDao both work
 * through the open helper built here.
 */
package com.dornenex.mycimavip.Database;

import android.content.Context;


import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoviesDataBase_Impl extends com.dornenex.mycimavip.Database.MoviesDataBase {
  // Volatile so the unsynchronized first check in moviesDao sees a fully built DAO published by
  // another thread.
  public volatile MoviesDao _movieDao;

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks changes to the MoviesFav table only, with no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MoviesFav");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version that migrations and destructive fallback
    // compare against.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the table and records the identity hash. That hash must equal the first hash
        // passed to the RoomOpenHelper constructor below, so change both together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MoviesFav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `imgUrl` TEXT, `url` TEXT, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96a3ef090e60a2592cfbe916c7e6c8a6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached on destructive migration; after dropping, registered callbacks hear
        // onDestructiveMigration, and the helper then recreates tables through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `MoviesFav`");
        List<? extends RoomDatabase.Callback> _callbacks = MoviesDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MoviesDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = MoviesDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MoviesDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialized, since the tracker
        // works on this open database.
        MoviesDataBase_Impl.this.mDatabase = _db;
        MoviesDataBase_Impl.this.internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = MoviesDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MoviesDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers before a migration; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table shape and compares it with what TableInfo.read finds on disk.
        // In each Column, the boolean is NOT NULL and the int is the primary key position: id is
        // non-null at position 1, type is non-null but not a key, and the three TEXT columns may
        // be null.
        final HashMap<String, TableInfo.Column> _columnsMoviesFav = new HashMap<String, TableInfo.Column>(5);
        _columnsMoviesFav.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesFav.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesFav.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesFav.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesFav.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoviesFav = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoviesFav = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoviesFav = new TableInfo("MoviesFav", _columnsMoviesFav, _foreignKeysMoviesFav, _indicesMoviesFav);
        final TableInfo _existingMoviesFav = TableInfo.read(_db, "MoviesFav");
        // Any difference in columns, types, nullability, foreign keys or indices fails validation;
        // the message carries both shapes for diagnosis.
        if (! _infoMoviesFav.equals(_existingMoviesFav)) {
          return new RoomOpenHelper.ValidationResult(false, "MoviesFav(app.model.FavoriteItem).\n"
                  + " Expected:\n" + _infoMoviesFav + "\n"
                  + " Found:\n" + _existingMoviesFav);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "96a3ef090e60a2592cfbe916c7e6c8a6", "7ef5f34f68322f97f2f539ec4a2c0997");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked after the delegate is built but before the helper is created, so a configuration
    // without a context fails here with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and vacuum below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MoviesFav`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends, and VACUUM only when no outer
      // transaction is still open, since SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so version changes rely on the destructive fallback
    // set in MoviesDataBase.
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks at build time that every converter listed by MoviesDao_Impl has been supplied.
    _typeConvertersMap.put(MoviesDao.class, MoviesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final MoviesDao moviesDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check stops two threads from each creating one.
    if (_movieDao != null) {
      return _movieDao;
    } else {
      synchronized(this) {
        if(_movieDao == null) {
          _movieDao = new MoviesDao_Impl(this);
        }
        return _movieDao;
      }
    }
  }
}
