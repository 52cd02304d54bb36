/*
 * Hooks the films grid into GridPageListener's paging: it supplies the layout manager to check at
 * each scroll and loads each next page.
 */
package app.screens;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Pages the cartoon films grid. */
public final class MoviesScrollListener extends GridPageListener {
    public final AnimeFragment fragment;

    public MoviesScrollListener(AnimeFragment fragment, String url) {
        super(url);
        this.fragment = fragment;
    }

    @Override
    LinearLayoutManager layoutManager() {
        return fragment.moviesLayoutManager;
    }

    @Override
    void load(String pageUrl) {
        // pageUrl arrives complete, e.g. url + "/page/2/" on the first drag that reaches the last
        // row.
        fragment.viewModel.loadSeasons(pageUrl);
    }
}
