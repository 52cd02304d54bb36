package app.main;

import android.util.Log;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import app.client.HttpClient;
import app.client.ScraperLock;
import app.model.Movie2;
import app.model.Serie;

import java.util.ArrayList;

/**
 * Holds series and season data. There is no retry on empty results here, unlike HomeViewModel2.
 */
public final class SeriesViewModel2 extends g0_2 {


    public t_2<ArrayList<Serie>> seriesItems = new t_2<>();
    public t_2<ArrayList<Movie2>> seasonItems = new t_2();
    public t_2<Integer> seasonIndex = new t_2();
    public t_2<Boolean> seasonLoading = new t_2();


    public void loadSeasons(final String url) {
        // The season index is reset to 0 before the new seasons arrive, so a selection made for an
        // earlier url is not carried over.
        this.seasonIndex.k(0);
        ScraperLock scraper = new ScraperLock(3);

        SeasonTask task = new SeasonTask(scraper, url, 1);

        xc.c_2<ArrayList<Movie2>> observable = new xc.c_2<>(task);
        observable.d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2<ArrayList<Movie2>>() {

            @Override
            public void a(ArrayList<Movie2> serverItems) {
                SeriesViewModel2.this.seasonItems.k(serverItems);
            }

            @Override
            public void b(nc.c_2 d) {
                // seasonLoading gets false at subscription and true on completion. An error leaves
                // it at false.
                SeriesViewModel2.this.seasonLoading.k(false);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                SeriesViewModel2.this.seasonLoading.k(true);
            }
        }

        );
    }

    public void loadSeries(final String url) {
        Log.d("TAG", "getAllSerie: ");
        HttpClient scraper = new HttpClient();
        // Type 2 runs the same HttpClient.fetchSeries call as any other FetchTask2 type. An empty
        // list is published as is.
        FetchTask2 task = new FetchTask2(scraper, url, 2);
        xc.c_2<ArrayList<Serie>> observable = new xc.c_2<>(task);
        observable.d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2<ArrayList<Serie>>() {

            @Override
            public void a(ArrayList<Serie> movieAll) {
                seriesItems.k(movieAll);
            }

            @Override
            public void b(nc.c_2 d) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
