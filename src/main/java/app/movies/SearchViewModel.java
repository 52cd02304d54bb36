package app.movies;

import android.content.Context;

import androidx.fragment.app.r_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import app.sites.SiteRouter;

import com.dornenex.scraping.model.Filter;
import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

import xc.c_2;

public final class SearchViewModel extends g0_2 {

    public t_2<Filter> filters = new t_2<>();

    public t_2<ArrayList<Movie>> movies = new t_2<>();

    public t_2<ArrayList<Movie>> filteredMovies = new t_2<>();

    /**
     * Each load builds a fresh SiteRouter and its own chain; the observer, not the method, decides
     * which field receives the result.
     */
    public final void loadMovies(final int site, final String query) {
        SiteRouter api = new SiteRouter();
        new c_2<>(new AllMoviesCallable(site, api, query))
                .d(ed.a_2.c)
                .a(lc.b_2.a())
                .b(new FilterObserver(this));
    }

    /**
     * Results reach filteredMovies through FragmentMoviesObserver.
     */
    public final void loadMoviesForContext(final Context context, final int site, final String query) {
        SiteRouter api = new SiteRouter();
        // context must be an r_2 instance, or this cast throws ClassCastException before any work
        // starts.
        new c_2<>(new LoadingMoviesCallable(site, (r_2) context, api, query))
                .d(ed.a_2.c)
                .a(lc.b_2.a())
                .b(new FragmentMoviesObserver(this));
    }

    public final void loadMoviesForFragment(final r_2 activity, final int site, final String query) {
        SiteRouter api = new SiteRouter();
        new c_2<>(new SearchCallable(site, activity, api, query))
                .d(ed.a_2.c)
                .a(lc.b_2.a())
                .b(new FilteredMoviesObserver(this));
    }

}
