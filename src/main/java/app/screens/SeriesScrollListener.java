package app.screens;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages the cartoon series grid: after a drag that ends with the last row in view, the next
 * page (url + "/page/N/", N from 2) is requested.
 */
public final class SeriesScrollListener extends RecyclerView.OnScrollListener {
    public final AnimeFragment fragment;
    public final String url;
    public boolean dragged = false;
    public int page = 2;

    public SeriesScrollListener(AnimeFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragged = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visible = fragment.seriesLayoutManager.getChildCount();
        int total = fragment.seriesLayoutManager.getItemCount();
        int first = fragment.seriesLayoutManager.findFirstVisibleItemPosition();
        if (dragged && visible + first == total) {
            fragment.viewModel.loadSeries(url + "/page/" + page + "/");
            page++;
            dragged = false;
        }
    }
}
