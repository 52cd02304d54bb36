package app.media.store;

import com.dornenex.mycimavip.new_version.ui.dataBase.HistorieDataBase;

public final class HistoryDeletionAdapter extends h1.i_2 {
  public HistoryDeletionAdapter(HistorieDataBase __db) {
    super(__db);
  }

  @Override
  public String b() {
    // Matches on id alone. The item's name, img, url and web play no part.
    return "DELETE FROM `SereisConWatche` WHERE `id` = ?";
  }

  @Override
  public void c(m1.f_2 statement, Object item) {
    statement.A(1, ((SeriesTask) item).id);
  }
}
