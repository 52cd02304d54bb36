package app.main;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import java.util.ArrayList;

import app.model.Info2;
import app.model.Movie2;
import scraper.ScraperLock;

/**
 * Holds the movie list and genre list for a list screen, plus loading and empty state.
 */
public final class ListViewModel extends g0_2 {
    public t_2<ArrayList<Movie2>> movies;
    public t_2<Boolean> loading;
    public t_2<ArrayList<Info2>> genres;
    public t_2<Boolean> searchLoading;
    public t_2<Boolean> emptyFlag;

    public ListViewModel() {
        super();
        this.movies = new t_2<ArrayList<Movie2>>();
        new t_2<>();
        new t_2<>();
        new t_2<>();
        this.genres = new t_2<ArrayList<Info2>>();
        this.loading = new t_2<Boolean>();
        this.searchLoading = new t_2<Boolean>();
        this.emptyFlag = new t_2<Boolean>();
    }

    public final void loadMovies(String url) {
        ScraperLock api = new ScraperLock(3);
        // The observer sets loading false on subscription and true in onComplete.
        new xc.c_2<>(new FetchListTask(api, url, 1)).d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2() {
            @Override
            public void b(nc.c_2 d) {
                loading.k(false);
            }

            @Override
            public void a(Object o) {
                ArrayList t = (ArrayList) o;
                movies.k(t);
                // emptyFlag is only ever set true here, so it stays true after one empty result or
                // error.
                if (t.size() == 0) {
                    emptyFlag.k(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                emptyFlag.k(true);
            }

            @Override
            public void onComplete() {
                loading.k(true);
            }
        });
    }

    /**
     * Scrape kind 2 returns genre links. A failure or empty page leaves genres as it was, with no
     * flag set.
     */
    public final void loadGenres(String url) {
        ScraperLock api = new ScraperLock(3);
        new xc.c_2<>(new ScrapeTask(api, url, 2)).d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2() {
            @Override
            public void b(nc.c_2 d) {
            }

            @Override
            public void a(Object o) {
                ArrayList t = (ArrayList) o;
                genres.k(t);
            }

            @Override
            public void onError(Throwable d) {
            }

            @Override
            public void onComplete() {
            }
        });

    }
}
