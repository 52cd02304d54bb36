/*
 * Concrete Room database behind MoviesDataBase, describing its single MoviesFavo table.
 * createOpenHelper sets up a RoomOpenHelper delegate at schema version 1 that creates the table,
 * records an identity hash in room_master_table, and validates on each open that the live table
 * still has the expected columns. createInvalidationTracker registers the table so Room can notify
 * observers after writes. clearAllTables empties it, and moviesDao returns one lazily built
 * FavoriteDaoImpl shared by all callers.
 */
package com.dornenex.mycimavip.new_version.ui.dataBase;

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

import app.media.store.FavoriteDao;
import app.media.store.FavoriteDaoImpl;

@SuppressWarnings("unchecked")
public final class MoviesDataBase_Impl extends MoviesDataBase {
    /**
     * volatile so the double-checked lazy initialisation in moviesDao publishes a fully
     * constructed DAO to other threads.
     */
    public volatile FavoriteDaoImpl moviesDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Schema version 1. The two hash strings passed after this delegate are compared by
        // RoomOpenHelper with the stored identity_hash, to catch a schema that changed without a
        // version bump.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase _db) {
                // id is generated by SQLite. Only web among the value columns is NOT NULL, so rows
                // may leave name, image and url null but must supply an integer for web.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MoviesFavo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `url` TEXT, `web` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single fixed row, so recreating the tables overwrites
                // the stored hash rather than adding another.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97db5da8c6fa3ea9905c13426b22bc3d')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase _db) {
                // Called on the destructive-migration path: the table is dropped so
                // createAllTables can rebuild it empty.
                _db.execSQL("DROP TABLE IF EXISTS `MoviesFavo`");
                final List<? extends RoomDatabase.Callback> _callbacks = MoviesDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = MoviesDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase _db) {
                // The connection is stored first, because the invalidation tracker initialised
                // next works on it.
                MoviesDataBase_Impl.this.mDatabase = _db;
                MoviesDataBase_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = MoviesDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Full-text-search sync triggers are removed before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Expected shape: five columns, id at primary-key position 1, id and web not-null,
                // and no foreign keys or indices. This is compared with what TableInfo.read finds
                // on disk.
                final HashMap<String, TableInfo.Column> _columnsMoviesFavo = new HashMap<String, TableInfo.Column>(5);
                _columnsMoviesFavo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoviesFavo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoviesFavo.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoviesFavo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoviesFavo.put("web", new TableInfo.Column("web", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysMoviesFavo = new HashSet<>(0);
                final HashSet _indicesMoviesFavo = new HashSet<>(0);
                final TableInfo _infoMoviesFavo = new TableInfo("MoviesFavo", _columnsMoviesFavo, _foreignKeysMoviesFavo, _indicesMoviesFavo);
                final TableInfo _existingMoviesFavo = TableInfo.read(_db, "MoviesFavo");
                // Any mismatch, for example image renamed or web made nullable, returns an invalid
                // result carrying both descriptions, and Room refuses to open the database.
                if (!_infoMoviesFavo.equals(_existingMoviesFavo)) {
                    return new RoomOpenHelper.ValidationResult(false, "MoviesFavo(com.dornenex.mycimavip.new_version.ui.dataBase.MoviesFavoriter).\n"
                            + " Expected:\n" + _infoMoviesFavo + "\n"
                            + " Found:\n" + _existingMoviesFavo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase _db) {
            }
        }, "97db5da8c6fa3ea9905c13426b22bc3d", "a67001f50c21b79318bf39d1ff0181de");
        final Context context = config.context;
        final String name = config.name;
        // A configuration without a context fails with IllegalArgumentException before any SQLite
        // helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configuration's factory builds the real SQLite helper around this callback, so
        // creation, validation and migration all pass through the delegate above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views. Only MoviesFavo is tracked, so observed queries on
        // it refresh after each write to it.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MoviesFavo");
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist. With fallbackToDestructiveMigration in MoviesDataBase, a
        // version change wipes the table.
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // An empty list marks that FavoriteDao needs no type converters.
        _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, so clearing must be done from a background thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MoviesFavo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction ends, a full WAL checkpoint and VACUUM reclaim file space.
            // VACUUM is skipped while an outer transaction remains open, since SQLite cannot
            // vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final FavoriteDao moviesDao() {
        // Lock-free fast path. The synchronized block checks again, so racing callers still end up
        // with the same FavoriteDaoImpl.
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
