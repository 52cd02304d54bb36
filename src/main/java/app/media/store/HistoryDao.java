package app.media.store;

/**
 * Data access for history rows, implemented by HistoryDaoImpl over the SereisConWatche table.
 */
public interface HistoryDao {

    vc.c_2 getAll();

    void insert(SeriesTask seriesTask);

    void delete(SeriesTask seriesTask);
}
