package app.media.store;

import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesDataBase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDaoImpl implements FavoriteDao {
  public final h1.u_2 database;

  public final FavoriteInsertionAdapter insertionAdapter;

  public final FavoriteDeletionAdapter deletionAdapter;

  public FavoriteDaoImpl(MoviesDataBase __db) {
    this.database = __db;
    this.insertionAdapter = new FavoriteInsertionAdapter(__db);
    this.deletionAdapter = new FavoriteDeletionAdapter(__db);
  }

  @Override
  public void delete(DownloadItem seriesTask) {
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
  public void insert(DownloadItem seriesTask) {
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
      insertionAdapter.d(seriesTask);
      database.c.K().B();
    } finally {
      database.h();
    }
  }

  @Override
  public vc.c_2 getAll() {
    // Highest id first, at most 20 rows. MoviesFavo is the only table read, which is why it is the
    // only name passed below.
    final h1.w _statement = h1.w.c("SELECT * FROM MoviesFavo ORDER BY id DESC LIMIT 20");
    return j1.e.a(database, new String[]{"MoviesFavo"}, new FavoriteListCallable(this, _statement));
  }
}
