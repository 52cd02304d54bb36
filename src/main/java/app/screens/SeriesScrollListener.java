/*
 * Binds the shared grid paging logic to the series grid, reading its scroll position from the
 * fragment's series layout manager.
 */
package app.screens;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Pages the cartoon series grid. */
public final class SeriesScrollListener extends GridPageListener {
    public final AnimeFragment fragment;

    public SeriesScrollListener(AnimeFragment fragment, String url) {
        super(url);
        this.fragment = fragment;
    }

    @Override
    LinearLayoutManager layoutManager() {
        return fragment.seriesLayoutManager;
    }

    /**
     * Each page URL the base class computes goes through the view model's series loader.
     */
    @Override
    void load(String pageUrl) {
        fragment.viewModel.loadSeries(pageUrl);
    }
}
