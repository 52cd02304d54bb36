/*
 * Binds a loaded ContentMovies to MoviesContentNewActivity and later opens the link sheet. As a
 * LiveData observer, onChanged stores the data on the activity and starts an extra background
 * fetch for site value 4. It then loads the WebView with a url chosen by the "web" extra and fills
 * the text, the rate, the genre, season, episode and related-movie lists, and the two poster
 * images. As an Rx consumer, accept ignores its argument, checks the shared multilink list and
 * opens the sheet once. Both methods touch views, so they must be called on the main thread.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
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
public final class MoviesDataObserver implements Consumer, androidx.lifecycle.Observer {

    private final MoviesContentNewActivity activity;

    public MoviesDataObserver(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The cast throws ClassCastException if anything other than a ContentMovies is posted.
        // contentMovies is stored first because the click listeners, such as the download, trailer
        // and watch handlers, read it.
        ContentMovies data = (ContentMovies) value;
        Log.d("TAG", "onChanged: " + data.toString());
        MoviesContentNewActivity act = activity;
        act.contentMovies = data;

        // Site 4 needs a separate background request
        if (act.getIntent().getIntExtra("web", 4) == 4) {
            // LinkFetcher runs on the io scheduler, and TitleObserver gets its result on the main
            // thread together with viewModel2. Nothing here waits for that result, so the rest of
            // the screen is filled at once.
            ContentViewModel2 viewModel = act.viewModel2;
            String link = data.getLink();
            SiteRouter router = new SiteRouter();
            LinkFetcher fetcher = new LinkFetcher(1, router, link);
            Observable.fromCallable(fetcher).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TitleObserver(viewModel));
        }

        act.title.setText(data.getName());

        // Load WebView with the correct URL
        if (act.getIntent().getIntExtra("web", 4) == 7) {
            // For web 7, "watch" is appended with no separator, so a link ".../film/" becomes
            // ".../film/watch". Value 2 loads the iframe url instead. Every other value, including
            // a missing extra read as 4, loads getLink unchanged.
            act.initWebView(data.getLink() + "watch");
        } else if (act.getIntent().getIntExtra("web", 4) == 2) {
            Log.d("TAG", "setData: " + data.getUrl_iframe());
            act.initWebView(data.getUrl_iframe());
        } else {
            act.initWebView(data.getLink());
        }

        // Story
        if (data.getStory() != null) {
            act.textView.setText(data.getStory());
        } else {
            act.textView.setVisibility(View.GONE);
        }
        // A missing trailer url hides i3lane. When the url is present, the view keeps whatever
        // visibility it already had.
        if (data.getYoutube() == null) {
            act.i3lane.setVisibility(View.GONE);
        }
        if (data.getRate() != null) {
            act.rateButton.setText(data.getRate());
        } else {
            act.rateButton.setVisibility(View.GONE);
        }

        // Genre / types
        if (data.getTypeMoviesAll() != null) {
            // Each list gets a fresh ButtonAdapter whose items field is assigned directly, so
            // notifyDataSetChanged is needed to draw the new rows.
            ArrayList<Info> types = data.getTypeMoviesAll().getAllTypes();
            act.setupHorizontalList(act.typesRecyclerView);
            act.tybesAdapter = new ButtonAdapter(new HomeItemClickListener(act));
            act.typesRecyclerView.setAdapter(act.tybesAdapter);
            act.tybesAdapter.items = types;
            act.tybesAdapter.notifyDataSetChanged();
        }

        if (data.getRate() != null) {
            act.rateButton.setText(data.getRate());
        }

        if (data.getEspoAkwam() != null) {
            // espoList is static and is overwritten only when the new data has a list. A null
            // getEspoAkwam therefore leaves the previous title's list in place.
            MoviesContentNewActivity.espoList = data.getEspoAkwam();
        }

        // Sessions (seasons)
        ArrayList<Info> sessions = data.getSessions();
        // Unlike the genre list, sessions and episodes are bound without a null check. getSessions
        // and getEsp must not return null, since their sizes are also read further down.
        act.setupHorizontalList(act.recyclervewSession);
        act.sessionAdapter = new ButtonAdapter(new SessionItemClickListener(act));
        act.recyclervewSession.setAdapter(act.sessionAdapter);
        act.sessionAdapter.items = sessions;
        act.sessionAdapter.notifyDataSetChanged();

        // Episodes
        ArrayList<Info> episodes = data.getEsp();
        act.setupHorizontalList(act.recyclerVew);
        act.adapter = new ButtonAdapter(new EspoItemClickListener(act));
        act.recyclerVew.setAdapter(act.adapter);
        act.adapter.items = episodes;
        act.adapter.notifyDataSetChanged();

        // Related movies
        ArrayList<Movie> movies = data.getMovies();
        act.setupHorizontalList(act.movies);
        act.adapter22 = new MovieAdapter(new MovieItemClickListener(act));
        act.movies.setAdapter(act.adapter22);
        act.adapter22.addMovies(movies);

        // Empty state visibility
        if (data.getEsp().size() == 0) {
            // Only the label text is hidden for an empty list. The RecyclerView itself stays in
            // place with an adapter that has no items.
            act.espoText.setVisibility(View.GONE);
        }
        if (data.getSessions().size() == 0) {
            act.sessionText.setVisibility(View.GONE);
        }

        // Poster
        Glide.with(act)
                .load(data.getImg())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(3, 0)))
                .into(act.moviesImage);
        // Both images load from the same url: the blurred copy goes to moviesImage and the rounded
        // copy to imageView2.
        Glide.with(act)
                .load(data.getImg())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 1)))
                .into(act.imageView2);
    }

    /**
     * Shows the sheet the first time multilink is non-empty. adsInitialized then stays true, so
     * later calls do nothing even when more links arrive.
     */
    @Override
    public void accept(Object value) throws Throwable {
        MoviesContentNewActivity act = activity;
        if (act.multilink.size() != 0) {
            if (!act.adsInitialized) {
                Log.d("TAG", "accept: ");
                // pDialog must already exist when the first links arrive. It is dismissed before
                // showLinkSheet runs.
                act.pDialog.dismissWithAnimation();
                act.adsInitialized = true;
                act.showLinkSheet(act.multilink);
            }
        }
    }
}
