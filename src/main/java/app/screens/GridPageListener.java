package app.screens;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages one of the cartoon grids: after a drag that ends with the last row in view, the next
 * page (url + "/page/N/", N from 2) is requested.
 */
abstract class GridPageListener extends RecyclerView.OnScrollListener {
    public final String url;
    public boolean dragged = false;
    public int page = 2;

    GridPageListener(String url) {
        this.url = url;
    }

    /** The grid's layout manager, read at each scroll. */
    abstract LinearLayoutManager layoutManager();

    /** Requests one page of the grid. */
    abstract void load(String pageUrl);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragged = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = layoutManager();
        int visible = manager.getChildCount();
        int total = manager.getItemCount();
        int first = manager.findFirstVisibleItemPosition();
        if (dragged && visible + first == total) {
            load(url + "/page/" + page + "/");
            page++;
            dragged = false;
        }
    }
}
