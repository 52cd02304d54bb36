package app.media.store;

/**
 * Data access for favorites, implemented by FavoriteDaoImpl over the MoviesFavo table.
 */
public interface FavoriteDao {

    vc.c_2 getAll();


    void delete(DownloadItem seriesTask);

    void insert(DownloadItem seriesTask);
}
