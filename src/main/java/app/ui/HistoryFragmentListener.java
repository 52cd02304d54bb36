package app.ui;

import app.media.store.SeriesTask;
import app.sites.SiteRouter;
import app.ui.adapter.SavedMoviesAdapter;

/**
 * What SavedMoviesAdapter's click listeners read back: the history screen and the router that
 * rebuilds an item's full url from its site. The adapter binds its own open and delete listeners,
 * so the item methods here are not called by it.
 */
public class HistoryFragmentListener implements SavedMoviesAdapter.SavedMoviesListener {
    public final HistoryFragment fragment;
    public final SiteRouter siteRouter;

    public HistoryFragmentListener(HistoryFragment fragment, SiteRouter siteRouter) {
        this.fragment = fragment;
        this.siteRouter = siteRouter;
    }

    public void onItemClick(SeriesTask item) {
    }

    public void onItemLongClick(SeriesTask item) {
    }
}
