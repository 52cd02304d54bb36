package app.ui;

import app.media.store.DownloadItem;
import app.sites.SiteRouter;
import app.ui.adapter.FavoritesAdapter;

/**
 * What FavoritesAdapter's click listeners read back: the favourites screen and the router that
 * rebuilds an item's full url from its site. The adapter binds its own open and delete listeners,
 * so the item methods here are not called by it.
 */
public class FavoritesFragmentListener implements FavoritesAdapter.FavoritesListener {
    public final FavoritesFragment fragment;
    public final SiteRouter siteRouter;

    public FavoritesFragmentListener(FavoritesFragment fragment, SiteRouter siteRouter) {
        this.fragment = fragment;
        this.siteRouter = siteRouter;
    }

    public void onItemClick(DownloadItem item) {
    }

    public void onItemLongClick(DownloadItem item) {
    }
}
