package app.main;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import java.util.ArrayList;

import app.model.Info2;
import app.model.Serie;
import scraper.SeriesScraper;

/**
 * Holds series results and their empty and loading state for a series screen.
 */
public final class SeriesViewModel extends g0_2 {

    public t_2<ArrayList<Serie>> results;
    public t_2<ArrayList<Info2>> genres;
    public t_2<Boolean> emptyFlag;
    public t_2<Boolean> loading;
    public SeriesViewModel() {
        super();
        this.results = new t_2<ArrayList<Serie>>();
        new t_2<>();
        this.genres = new t_2<>();
        this.emptyFlag = new t_2<>();
        this.loading = new t_2<>();
    }

    public final void loadSeries(String url) {
        SeriesScraper api = new SeriesScraper();
        // loading is set false on subscription and true in onComplete.
        new xc.c_2<>(new FetchTask2(api, url, 3)).d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2() {
            @Override
            public void b(nc.c_2 d) {
                loading.k(false);
            }

            @Override
            public void a(Object o) {
                ArrayList t = (ArrayList) o;
                results.k(t);
                // An empty list and an error both set emptyFlag true. Nothing here sets it back to
                // false.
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
}
