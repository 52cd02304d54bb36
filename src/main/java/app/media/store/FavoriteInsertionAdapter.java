package app.media.store;

import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesDataBase;

/**
 * Writes one DownloadItem as a new row in MoviesFavo.
 */
public final class FavoriteInsertionAdapter extends h1.i_2 {
  public FavoriteInsertionAdapter(MoviesDataBase __db) {
    super(__db);
  }

  @Override
  public String b() {
    // nullif stores an id of 0 as NULL, so 0 marks an item that has no id yet.
    return "INSERT OR ABORT INTO `MoviesFavo` (`id`,`name`,`image`,`url`,`web`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void c(m1.f_2 statement, Object item) {
    // Parameter positions 1 to 5 follow the column list in b(), so reordering one means reordering
    // the other.
    DownloadItem entity = (DownloadItem) item;
    statement.A(1, entity.id);
    if (entity.name == null) {
      statement.S(2);
    } else {
      statement.n(2, entity.name);
    }
    if (entity.image == null) {
      statement.S(3);
    } else {
      statement.n(3, entity.image);
    }
    if (entity.url == null) {
      statement.S(4);
    } else {
      statement.n(4, entity.url);
    }
    statement.A(5, entity.web);
  }
}
