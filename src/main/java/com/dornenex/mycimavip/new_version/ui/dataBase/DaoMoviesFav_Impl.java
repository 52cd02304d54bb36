/*
 * Implements the favorites DAO on the MoviesFavo table. The constructor builds an insert adapter
 * and a delete adapter once; each one binds entity fields to positional statement parameters, and
 * insertMovie and deleteMovie run them inside a transaction. getMovis prepares its SELECT once and
 * returns the result of c_2.a, which is given the table name and a Callable that runs the query
 * and maps each cursor row to a MoviesFavoriter. The prepared statement is released only when that
 * Callable is finalized.
 */
package com.dornenex.mycimavip.new_version.ui.dataBase;

import android.database.Cursor;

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
public final class DaoMoviesFav_Impl implements DaoMoviesFav {
    // Shared by both adapters and the query; every operation here goes through this one database
    // object.
    private final r_2 __db;

    private final i_2<MoviesFavoriter> __insertionAdapterOfMoviesFavoriter;

    private final h_2<MoviesFavoriter> __deletionAdapterOfMoviesFavoriter;

    public DaoMoviesFav_Impl(r_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfMoviesFavoriter = new i_2<MoviesFavoriter>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL instead of 0, and OR ABORT makes a
                // conflicting key fail the statement rather than replace the existing row.
                return "INSERT OR ABORT INTO `MoviesFavo` (`id`,`name`,`image`,`url`,`web`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(e_2 stmt, MoviesFavoriter value) {
                // Parameters 1 to 5 follow the column list in createQuery (id, name, image, url,
                // web), so reordering either side mismatches the columns; the three string fields
                // take a separate branch when null, while the int fields id and web are bound
                // directly.
                stmt.x(1, value.getId());
                if (value.getName() == null) {
                    stmt.V(2);
                } else {
                    stmt.c(2, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.V(3);
                } else {
                    stmt.c(3, value.getImage());
                }
                if (value.getUrl() == null) {
                    stmt.V(4);
                } else {
                    stmt.c(4, value.getUrl());
                }
                stmt.x(5, value.getWeb());
            }
        };
        this.__deletionAdapterOfMoviesFavoriter = new h_2<MoviesFavoriter>(__db) {
            @Override
            public String createQuery() {
                // Only the id is matched, so the other fields of the entity passed in are ignored,
                // and an id with no stored row deletes nothing.
                return "DELETE FROM `MoviesFavo` WHERE `id` = ?";
            }

            @Override
            public void bind(e_2 stmt, MoviesFavoriter value) {
                stmt.x(1, value.getId());
            }
        };
    }

    @Override
    public void insertMovie(MoviesFavoriter moviesRoom) {
        __db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // still closes the transaction without it being marked successful.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMoviesFavoriter.insert(moviesRoom);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteMovie(MoviesFavoriter moviesRoom) {
        __db.assertNotSuspendingTransaction();
        // Same pattern as insertMovie: the transaction is marked successful only if handle returns
        // without throwing.
        __db.beginTransaction();
        try {
            __deletionAdapterOfMoviesFavoriter.handle(moviesRoom);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public b_2<List<MoviesFavoriter>> getMovis() {
        // Returns the 20 entries with the highest ids, newest first; with ids 1 to 25 stored, the
        // result is 25 down to 6.
        final String _sql = "SELECT * FROM MoviesFavo ORDER BY id DESC LIMIT 20";
        final t_2 statement = t_2.q(_sql);
        // The table name goes to c_2.a along with the Callable; the rows are read only when call
        // runs, not when getMovis returns.
        return c_2.a(__db, new String[]{"MoviesFavo"}, new Callable<List<MoviesFavoriter>>() {
            @Override
            public List<MoviesFavoriter> call() throws Exception {
                final Cursor cursor = __db.query(statement, null);
                try {
                    // Column indices are looked up by name on each run, so the mapping does not
                    // depend on the column order of SELECT *.
                    final int _cursorIndexOfId = p1.b_2.a(cursor, "id");
                    final int _cursorIndexOfName = p1.b_2.a(cursor, "name");
                    final int _cursorIndexOfImage = p1.b_2.a(cursor, "image");
                    final int _cursorIndexOfUrl = p1.b_2.a(cursor, "url");
                    final int _cursorIndexOfWeb = p1.b_2.a(cursor, "web");
                    // Sizing the list by the row count avoids regrowing it while rows are added.
                    final List<MoviesFavoriter> _result = new ArrayList<MoviesFavoriter>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String _tmpName;
                        if (cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpImage;
                        if (cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = cursor.getString(_cursorIndexOfImage);
                        }
                        final String _tmpUrl;
                        if (cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                        }
                        final int _tmpWeb;
                        _tmpWeb = cursor.getInt(_cursorIndexOfWeb);
                        final MoviesFavoriter _item;
                        // The constructor has no id parameter, so the id is set afterwards from
                        // its own column.
                        _item = new MoviesFavoriter(_tmpName, _tmpImage, _tmpUrl, _tmpWeb);
                        final int _tmpId;
                        _tmpId = cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even if reading a row throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same prepared statement is reused on every run of call, so it is released
                // only once the Callable itself is finalized.
                statement.release();
            }
        });
    }

    // Returns an empty list because every mapped column is read and written as a plain string or
    // int.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
