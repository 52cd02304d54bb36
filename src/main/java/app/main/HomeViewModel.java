package app.main;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import java.util.ArrayList;

import app.model.Movie2;
import scraper.ScraperLock;

/**
 * Holds the home screen lists. Each loader retries on an empty result and sets errorFlag on
 * failure.
 */
public final class HomeViewModel extends g0_2 {
    public t_2<ArrayList<Movie2>> movies = new t_2<>();
    public t_2<Boolean> loading;
    public t_2<ArrayList<Movie2>> series;
    public t_2<ArrayList<Movie2>> genres;
    public t_2<ArrayList<Movie2>> episodes;
    public t_2<Boolean> errorFlag;

    public HomeViewModel() {
        super();
        new t_2<>();
        this.loading = new t_2<Boolean>();
        this.series = new t_2<ArrayList<Movie2>>();
        this.genres = new t_2<ArrayList<Movie2>>();
        this.episodes = new t_2<ArrayList<Movie2>>();
        this.errorFlag = new t_2<Boolean>();
    }

    /**
     * Every retry builds a new ScraperLock and a new subscription. There is no limit on attempts,
     * so a source that keeps returning empty keeps being fetched.
     */
    public final void loadMovies(String str) {
        ScraperLock api = new ScraperLock(3);
        new xc.c_2<>(new FetchTask(api, str, 0)).d(ed.a_2.c)
                .a(lc.b_2.a()).b(new mc.i_2() {

            @Override
            public void b(nc.c_2 disposable) {
                // Each retry subscribes again and sets loading false, so loading stays false until
                // a non-empty result arrives.
                loading.k(false);
            }

            @Override
            public void a(Object o) {
                ArrayList arrayList = (ArrayList) o;
                movies.k(arrayList);
                ArrayList it = arrayList;
                // An empty result is fetched again
                if (it.size() == 0) {
                    loadMovies(str);
                } else {
                    loading.k(true);
                }
            }

            @Override
            public void onError(Throwable th) {
                errorFlag.k(true);
            }

            @Override
            public void onComplete() {
                // Only this loader sets loading true in onComplete. The others set it true only
                // for a non-empty result.
                loading.k(true);
            }
        });
    }

    /**
     * DownloadTask kind 1 returns getMovies(str), so no file download happens here.
     */
    public final void loadSeries(String str) {
        ScraperLock api2 = new ScraperLock(3);
        new xc.c_2<>(new DownloadTask(api2, str, 1)).d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2() {

            @Override
            public void b(nc.c_2 disposable) {
                loading.k(false);
            }

            @Override
            public void a(Object o) {
                ArrayList arrayList = (ArrayList) o;
                series.k(arrayList);
                ArrayList it = arrayList;
                if (it.size() == 0) {
                    // Retries with the same str without limit, like loadMovies.
                    loadSeries(str);
                } else {
                    loading.k(true);
                }
            }

            @Override
            public void onError(Throwable th) {
                // An error does not retry. loading stays false and only errorFlag is set.
                errorFlag.k(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void loadGenres(String str) {
        ScraperLock api3 = new ScraperLock(3);
        // ScrapeTask kind 0 returns getMovies(str), so genres receives a movie list.
        new xc.c_2<>(new ScrapeTask(api3, str, 0)).d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2() {

            @Override
            public void b(nc.c_2 disposable) {
                loading.k(false);
            }

            @Override
            public void a(Object o) {
                ArrayList arrayList = (ArrayList) o;
                genres.k(arrayList);
                ArrayList it = arrayList;
                if (it.size() == 0) {
                    // Retries with the same str without limit.
                    loadGenres(str);
                } else {
                    loading.k(true);
                }
            }

            @Override
            public void onError(Throwable th) {
                errorFlag.k(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void loadEpisodes(String str) {
        ScraperLock api4 = new ScraperLock(3);
        // FetchListTask calls getMovies for any kind, so kind 0 makes no difference.
        new xc.c_2<>(new FetchListTask(api4, str, 0)).
                d(ed.a_2.c).a(lc.b_2.a())
                .b(new mc.i_2() {

                    @Override
                    public void b(nc.c_2 disposable) {
                        loading.k(false);
                    }

                    @Override
                    public void a(Object o) {
                        ArrayList arrayList = (ArrayList) o;
                        episodes.k(arrayList);
                        ArrayList it = arrayList;
                        if (it.size() == 0) {
                            // Retries with the same str without limit.
                            loadEpisodes(str);
                        } else {
                            loading.k(true);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        // An error ends retrying and leaves loading false.
                        errorFlag.k(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
