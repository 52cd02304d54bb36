/*
 * Concrete Room database behind HistorieDataBase, describing its single SereisConWatche table.
 * createOpenHelper sets up a RoomOpenHelper delegate at schema version 1 that creates the table,
 * records an identity hash in room_master_table, and checks on every open that the live table
 * still has the expected columns. createInvalidationTracker registers the table so Room can notify
 * observers after writes. clearAllTables empties it, and seriesDao hands out one lazily built
 * HistoryDaoImpl shared by all callers.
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

import app.media.store.HistoryDao;
import app.media.store.HistoryDaoImpl;

@SuppressWarnings("unchecked")
public final class HistorieDataBase_Impl extends HistorieDataBase {
    /**
     * volatile so the double-checked lazy initialisation in seriesDao publishes a fully built DAO
     * to other threads.
     */
    public volatile HistoryDaoImpl seriesDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Schema version 1. On open, RoomOpenHelper compares the stored identity_hash with the two
        // hash strings passed after this delegate, to detect a schema that changed without a
        // version bump.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase _db) {
                // id is generated by SQLite. web is the only value column marked NOT NULL, so
                // name, img and url may be null but web needs an integer.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SereisConWatche` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `img` TEXT, `url` TEXT, `web` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one fixed row, so recreating the tables
                // overwrites the stored hash instead of adding a second one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0e67ec27edd15bd554add5fc332996e')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase _db) {
                // Used on the destructive-migration path: the table is dropped so createAllTables
                // can rebuild it empty.
                _db.execSQL("DROP TABLE IF EXISTS `SereisConWatche`");
                final List<? extends RoomDatabase.Callback> _callbacks = HistorieDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = HistorieDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase _db) {
                // The opened database is stored before the invalidation tracker is initialised,
                // because the tracker works on this connection.
                HistorieDataBase_Impl.this.mDatabase = _db;
                HistorieDataBase_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = HistorieDataBase_Impl.this.mCallbacks;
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
                // Describes the expected shape: five columns, id as primary-key position 1, id and
                // web not-null, and no foreign keys or indices. This is then compared with the
                // table read from disk.
                final HashMap<String, TableInfo.Column> _columnsSereisConWatche = new HashMap<String, TableInfo.Column>(5);
                _columnsSereisConWatche.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSereisConWatche.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSereisConWatche.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSereisConWatche.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSereisConWatche.put("web", new TableInfo.Column("web", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysSereisConWatche = new HashSet<>(0);
                final HashSet _indicesSereisConWatche = new HashSet<>(0);
                final TableInfo _infoSereisConWatche = new TableInfo("SereisConWatche", _columnsSereisConWatche, _foreignKeysSereisConWatche, _indicesSereisConWatche);
                final TableInfo _existingSereisConWatche = TableInfo.read(_db, "SereisConWatche");
                // Any difference, for example a missing img column or url marked NOT NULL, returns
                // an invalid result with both descriptions, and Room refuses to open the database.
                if (!_infoSereisConWatche.equals(_existingSereisConWatche)) {
                    return new RoomOpenHelper.ValidationResult(false, "SereisConWatche(com.dornenex.mycimavip.new_version.ui.dataBase.SereisConWatche).\n"
                            + " Expected:\n" + _infoSereisConWatche + "\n"
                            + " Found:\n" + _existingSereisConWatche);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase _db) {
            }
        }, "b0e67ec27edd15bd554add5fc332996e", "e98ace365b47b9b2bc7470f99444cd2c");
        final Context context = config.context;
        final String name = config.name;
        // A configuration without a context fails here with IllegalArgumentException before any
        // SQLite helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory from the configuration builds the real SQLite helper around this callback,
        // so table creation, validation and migration all route through the delegate above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, and only SereisConWatche is tracked. Observed
        // queries over it refresh after writes to it.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SereisConWatche");
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared. Together with fallbackToDestructiveMigration in
        // HistorieDataBase, a version change wipes the table.
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // HistoryDao needs no type converters, which an empty list signals.
        _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, so callers must clear from a background thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SereisConWatche`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and VACUUM reclaim file space.
            // VACUUM is skipped while an outer transaction is still open, because SQLite cannot
            // vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final HistoryDao seriesDao() {
        // Fast path with no lock. The synchronized block checks again, so two racing callers still
        // share one HistoryDaoImpl.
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
