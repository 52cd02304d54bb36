package app.handlers;

import android.util.Log;
import android.view.View;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;

import app.image.BlurTransform;
import app.image.RoundedTransform;
import app.movies.ContentViewModel2;
import app.movies.LinkFetcher;
import app.movies.TitleObserver;
import app.sites.SiteRouter;
import app.ui.adapter.ButtonAdapter;
import app.ui.adapter.MovieAdapter;

import java.util.ArrayList;

/**
 * Fills MoviesContentNewActivity with the loaded ContentMovies and shows
 * the link sheet once links have been collected.
 */
public final class MoviesDataObserver implements pc.b_2, androidx.lifecycle.u_2 {

    private final MoviesContentNewActivity activity;

    public MoviesDataObserver(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the new ContentMovies on the activity before any view is touched, so the click
     * handlers read this data from then on.
     */
    @Override
    public void m(Object value) {
        ContentMovies data = (ContentMovies) value;
        Log.d("TAG", "onChanged: " + data.toString());
        MoviesContentNewActivity act = activity;
        act.contentMovies = data;

        // Site 4 needs a separate background request
        if (act.getIntent().getIntExtra("web", 4) == 4) {
            // Only web 4 starts this extra fetch. Its result goes to TitleObserver together with
            // the view model.
            ContentViewModel2 viewModel = act.moviesViewModel;
            String link = data.getLink();
            SiteRouter router = new SiteRouter();
            LinkFetcher fetcher = new LinkFetcher(1, router, link);
            new xc.c_2<>(fetcher).d(ed.a_2.c).a(lc.b_2.a()).b(new TitleObserver(viewModel));
        }

        act.titleText.setText(data.getName());

        // Load WebView with the correct URL
        if (act.getIntent().getIntExtra("web", 4) == 7) {
            // "watch" is appended directly with no separator, e.g. ".../title/" becomes
            // ".../title/watch".
            act.initWebView(data.getLink() + "watch");
        } else if (act.getIntent().getIntExtra("web", 4) == 2) {
            Log.d("TAG", "setData: " + data.getUrl_iframe());
            act.initWebView(data.getUrl_iframe());
        } else {
            act.initWebView(data.getLink());
        }

        // Story
        if (data.getStory() != null) {
            act.infoText.setText(data.getStory());
        } else {
            // Views hidden in this method are never made visible again here, so a later emission
            // that has the data does not restore them.
            act.infoText.setVisibility(View.GONE);
        }
        if (data.getYoutube() == null) {
            // TrailerButtonClickListener loads getYoutube, so this button is hidden whenever that
            // value is null.
            act.i3laneButton.setVisibility(View.GONE);
        }
        if (data.getRate() != null) {
            act.rateButton.setText(data.getRate());
        } else {
            act.rateButton.setVisibility(View.GONE);
        }

        // Genre / types
        if (data.getTypeMoviesAll() != null) {
            ArrayList<Info> types = data.getTypeMoviesAll().getAllTypes();
            act.setupHorizontalList(act.typesRecycler);
            act.moviesAdapter = new ButtonAdapter(new HomeItemClickListener(act));
            act.typesRecycler.setAdapter(act.moviesAdapter);
            act.moviesAdapter.items = types;
            act.moviesAdapter.notifyDataSetChanged();
        }

        if (data.getRate() != null) {
            act.rateButton.setText(data.getRate());
        }

        // espoList is static. When this title has no episodes, the list from the previous title
        // stays in place.
        if (data.getEspoAkwam() != null) {
            MoviesContentNewActivity.espoList = data.getEspoAkwam();
        }

        // Sessions (seasons)
        ArrayList<Info> sessions = data.getSessions();
        // Every emission builds fresh adapters and replaces the old ones on the activity.
        act.setupHorizontalList(act.sessionRecycler);
        act.sessionAdapter = new ButtonAdapter(new SessionItemClickListener(act));
        act.sessionRecycler.setAdapter(act.sessionAdapter);
        act.sessionAdapter.items = sessions;
        act.sessionAdapter.notifyDataSetChanged();

        // Episodes
        ArrayList<Info> episodes = data.getEsp();
        act.setupHorizontalList(act.mainRecycler);
        act.typesAdapter = new ButtonAdapter(new EspoItemClickListener(act));
        act.mainRecycler.setAdapter(act.typesAdapter);
        act.typesAdapter.items = episodes;
        act.typesAdapter.notifyDataSetChanged();

        // Related movies
        ArrayList<Movie> movies = data.getMovies();
        act.setupHorizontalList(act.relatedMoviesRecycler);
        act.castAdapter = new MovieAdapter(new MovieItemClickListener(act));
        act.relatedMoviesRecycler.setAdapter(act.castAdapter);
        act.castAdapter.addMovies(movies);

        // Empty state visibility
        if (data.getEsp().size() == 0) {
            act.espoText.setVisibility(View.GONE);
        }
        if (data.getSessions().size() == 0) {
            act.sessionText.setVisibility(View.GONE);
        }

        // Poster
        com.bumptech.glide.b_2.c(act).g(act)
                .k(data.getImg())
                .r(e3.g_2.q(new BlurTransform(3, 0)))
                .u(act.moviesImage);
        // Both images load from the same url: the blurred copy goes to moviesImage and the rounded
        // copy to backdropImage.
        com.bumptech.glide.b_2.c(act).g(act)
                .k(data.getImg())
                .r(e3.g_2.q(new RoundedTransform(20, 1)))
                .u(act.backdropImage);
    }

    /**
     * Shows the sheet the first time multiLinks is non-empty. adsInitialized then stays true, so
     * later calls do nothing even when more links arrive.
     */
    @Override
    public void accept(Object value) throws Throwable {
        MoviesContentNewActivity act = activity;
        if (act.multiLinks.size() != 0) {
            if (!act.adsInitialized) {
                Log.d("TAG", "accept: ");
                act.loadingDialog.dismissWithAnimation();
                act.adsInitialized = true;
                act.showLinkSheet(act.multiLinks);
            }
        }
    }
}
