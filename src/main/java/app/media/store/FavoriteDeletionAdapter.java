package app.media.store;

import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesDataBase;

public final class FavoriteDeletionAdapter extends h1.i_2 {
  public FavoriteDeletionAdapter(MoviesDataBase __db) {
    super(__db);
  }

  @Override
  public String b() {
    // Matches on id alone. The item's name, image, url and web play no part.
    return "DELETE FROM `MoviesFavo` WHERE `id` = ?";
  }

  @Override
  public void c(m1.f_2 statement, Object item) {
    statement.A(1, ((DownloadItem) item).id);
  }
}
