/*
 * Switches the movies browsing screen to a tapped category by loading that url and saving it as
 * categoryUrl. It resets page to 2, so the next load-more asks for categoryUrl/page/2/.
 */
package app.tv.listeners;

import app.adapter.EspAdapter;
import app.model.Info2;
import com.dornenex.mycimavip.Tv.MoviesTvActivity;

public final class MoviesTvPageLoader implements EspAdapter.OnEspClickListener {
    public final MoviesTvActivity activity;

    public MoviesTvPageLoader(MoviesTvActivity moviesTvActivity) {
        this.activity = moviesTvActivity;
    }

    @Override
    public final void onEspClick(Info2 info) {
        activity.viewModel.loadMovies(info.url);
        activity.page=2;
        activity.categoryUrl=info.url;
    }
}
