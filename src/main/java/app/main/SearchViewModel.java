package app.main;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import java.util.ArrayList;

import app.model.Movie2;
import scraper.ScraperLock;

public final class SearchViewModel extends g0_2 {
    public t_2<Boolean> loading;
    public t_2<Boolean> done;
    public t_2<ArrayList<Movie2>> results;
    public t_2<ArrayList<Movie2>> genres;
    public t_2<ArrayList<Movie2>> series;

    public SearchViewModel() {
        super();
        this.loading = new t_2<Boolean>();
        this.done = new t_2<Boolean>();
        this.results = new t_2<ArrayList<Movie2>>();
        this.genres = new t_2<ArrayList<Movie2>>();
        this.series = new t_2<ArrayList<Movie2>>();
    }

    /**
     * kind only chooses which list ResultObserver fills. The task always runs with kind 0, which
     * calls getMovies(url) for every kind.
     */
    public final void search(int kind, String url) {
        ScraperLock api = new ScraperLock(3);
        new xc.c_2<>(new DownloadTask(api, url, 0)).d(ed.a_2.c).a(lc.b_2.a()).b(new ResultObserver(this, kind));
    }
}
