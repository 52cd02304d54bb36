package app.media.store;

import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {
  public final h1.u_2 database;

  public final HistoryInsertionAdapter insertionAdapter;

  public final HistoryDeletionAdapter deletionAdapter;

  public HistoryDaoImpl(HistorieDataBase __db) {
    this.database = __db;
    this.insertionAdapter = new HistoryInsertionAdapter(__db);
    this.deletionAdapter = new HistoryDeletionAdapter(__db);
  }

  @Override
  public void insert(SeriesTask seriesTask) {
    database.b();
    database.a();
    database.a();
    // Open a write transaction before running the statement.
    m1.b_2 writableDb = database.c.K();
    database.d.e(writableDb);
    if (writableDb.Z()) {
      writableDb.H();
    } else {
      writableDb.i();
    }
    // database.c.K().B() is reached only if the statement completes without throwing. database.h()
    // in finally runs either way.
    try {
      insertionAdapter.d(seriesTask);
      database.c.K().B();
    } finally {
      database.h();
    }
  }

  @Override
  public void delete(SeriesTask seriesTask) {
    database.b();
    database.a();
    database.a();
    // Open a write transaction before running the statement.
    m1.b_2 writableDb = database.c.K();
    database.d.e(writableDb);
    if (writableDb.Z()) {
      writableDb.H();
    } else {
      writableDb.i();
    }
    try {
      m1.f_2 statement = deletionAdapter.a();
      try {
        deletionAdapter.c(statement, seriesTask);
        statement.r();
      } finally {
        if (statement == deletionAdapter.c) {
          deletionAdapter.a.set(false);
        }
      }
      database.c.K().B();
    } finally {
      database.h();
    }
  }

  @Override
  public vc.c_2 getAll() {
    // Highest id first, at most 40 rows. SereisConWatche is the only table read, which is why it
    // is the only name passed below.
    final h1.w _statement = h1.w.c("SELECT * FROM SereisConWatche ORDER BY id DESC LIMIT 40");
    return j1.e.a(database, new String[]{"SereisConWatche"}, new HistoryListCallable(this, _statement));
  }
}
