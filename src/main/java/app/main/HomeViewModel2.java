package app.main;

import android.util.Log;

import app.client.HttpClient;
import app.model.Serie;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import java.util.ArrayList;

/**
 * Each load method builds a new client and task on every call and writes its result to its own
 * list field. The error field is only ever set to true.
 */
public final class HomeViewModel2 extends g0_2 {


    public t_2<ArrayList<Serie>> mainItems = new t_2<>();
    public t_2<ArrayList<Serie>> categoryItems = new t_2<>();
    public t_2<ArrayList<Serie>> episodeItems = new t_2<>();
    public t_2<ArrayList<Serie>> seriesItems = new t_2<>();
    public t_2<ArrayList<Serie>> menuItems = new t_2<>();
    public t_2<Boolean> loading, error;

    {
        new t_2<String>();
        new t_2<String>();
        // These two flags are created before any load method can run, so the callbacks below
        // always find them set.
        loading = new t_2<Boolean>();
        error = new t_2<Boolean>();

    }

    /**
     * The main page is read through EpisodeScrapeTask with type 0, which returns the same series
     * list as FetchTask2.
     */
    public void loadMainPage(final String url) {
        HttpClient scraper = new HttpClient();
        EpisodeScrapeTask task = new EpisodeScrapeTask(scraper, url, 0);
        xc.c_2<ArrayList<Serie>> observable = new xc.c_2<>(task);
        observable.d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2<ArrayList<Serie>>() {

            @Override
            public void a(ArrayList<Serie> movieAll) {
                // An empty result is still published, and then the same url is loaded again. Only
                // a non-empty result passes true to loading.
                mainItems.k(movieAll);
                if (movieAll.size() == 0)
                    loadMainPage(url);
                else
                    loading.k(true);
            }

            @Override
            public void b(nc.c_2 d) {
                // Every load passes false to loading when the subscription starts. Only a
                // non-empty result, or completion here, later passes true.
                loading.k(false);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are not retried. Only error gets true, and loading keeps the false it got
                // at the start.
                error.k(true);
                Log.d("TAG", "onError: " + e);
            }

            @Override
            public void onComplete() {
                loading.k(true);
            }
        });
    }

    /**
     * Same retry rule as loadMainPage: an empty list reloads the url. Here completion does not
     * touch loading.
     */
    public void loadCategory(final String url) {
        HttpClient scraper = new HttpClient();
        SeriesTask task = new SeriesTask(scraper, url, 0);
        xc.c_2<ArrayList<Serie>> observable = new xc.c_2<>(task);
        observable.d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2<ArrayList<Serie>>() {

            @Override
            public void a(ArrayList<Serie> movieAll) {
                categoryItems.k(movieAll);

                Log.d("jdoe", "onNext: " + movieAll.toString());

                if (movieAll.size() == 0)
                    loadCategory(url);
                else
                    loading.k(true);
            }

            @Override
            public void b(nc.c_2 d) {
                loading.k(false);
            }

            @Override
            public void onError(Throwable e) {
                error.k(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Type 0 reaches the same HttpClient.fetchSeries call as every other FetchTask2 type.
     */
    public void loadSeries(final String url) {
        HttpClient scraper = new HttpClient();
        FetchTask2 task = new FetchTask2(scraper, url, 0);
        xc.c_2<ArrayList<Serie>> observable = new xc.c_2<>(task);
        observable.d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2<ArrayList<Serie>>() {

            @Override
            public void a(ArrayList<Serie> movieAll) {
                seriesItems.k(movieAll);
                if (movieAll.size() == 0)
                    loadSeries(url);
                else
                    loading.k(true);
            }

            @Override
            public void b(nc.c_2 d) {
                loading.k(false);
            }

            @Override
            public void onError(Throwable e) {
                error.k(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The result is typed as Serie, but MenuScrapeTask type 0 is what runs, which returns
     * HttpClient.fetchSeries output.
     */
    public void loadMenu(final String url) {
        HttpClient scraper = new HttpClient();
        MenuScrapeTask task = new MenuScrapeTask(scraper, url, 0);
        xc.c_2<ArrayList<Serie>> observable = new xc.c_2<>(task);
        observable.d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2<ArrayList<Serie>>() {

            @Override
            public void a(ArrayList<Serie> movieAll) {
                menuItems.k(movieAll);
                if (movieAll.size() == 0)
                    loadMenu(url);
                else
                    loading.k(true);
            }

            @Override
            public void b(nc.c_2 d) {
                loading.k(false);
            }

            @Override
            public void onError(Throwable e) {
                error.k(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadEpisodes(final String url) {
        HttpClient scraper = new HttpClient();
        // Same task class as loadCategory, told apart only by type 1. Empty results reload just as
        // in the other methods.
        SeriesTask task = new SeriesTask(scraper, url, 1);
        xc.c_2<ArrayList<Serie>> observable = new xc.c_2<>(task);
        observable.d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2<ArrayList<Serie>>() {

            @Override
            public void a(ArrayList<Serie> movieAll) {

                episodeItems.k(movieAll);
                if (movieAll.size() == 0)
                    loadEpisodes(url);
                else
                    loading.k(true);
            }

            @Override
            public void b(nc.c_2 d) {
                loading.k(false);
            }

            @Override
            public void onError(Throwable e) {
                error.k(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
