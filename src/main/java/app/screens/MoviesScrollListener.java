package app.screens;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages the cartoon films grid: after a drag that ends with the last row in view, the next
 * page (url + "/page/N/", N from 2) is requested.
 */
public final class MoviesScrollListener extends RecyclerView.OnScrollListener {
    public final AnimeFragment fragment;
    public final String url;
    public boolean dragged = false;
    public int page = 2;

    public MoviesScrollListener(AnimeFragment fragment, String url) {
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
        int visible = fragment.moviesLayoutManager.getChildCount();
        int total = fragment.moviesLayoutManager.getItemCount();
        int first = fragment.moviesLayoutManager.findFirstVisibleItemPosition();
        if (dragged && visible + first == total) {
            fragment.viewModel.loadSeasons(url + "/page/" + page + "/");
            page++;
            dragged = false;
        }
    }
}
