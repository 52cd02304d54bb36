package app.main;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import app.scraper.MovieScraper;
import app.movie.Movie2;
import app.task.ServerTask;

import java.util.ArrayList;

/**
 * Loads server entries for one url. The loading flag gets false at subscription and true on
 * completion.
 */
public final class ServerViewModel extends g0_2 {
    public androidx.lifecycle.s_2 repository;
    public t_2<ArrayList<Movie2>> serverItems;
    public t_2<Boolean> serverLoading;


    public ServerViewModel() {
        MovieScraper scraper = new MovieScraper(2);

        this.repository = new androidx.lifecycle.s_2(scraper);
        this.serverItems = new t_2<ArrayList<Movie2>>();

        this.serverLoading = new t_2();

    }


    public void loadServers(final String url) {
        // The task is given this view model as well as the url.
        ServerTask task = new ServerTask(1, this, url);
        xc.c_2<ArrayList<Movie2>> observable = new xc.c_2<>(task);
        observable.d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2<ArrayList<Movie2>>() {


            @Override
            public void a(ArrayList<Movie2> serverItems) {
                // Each result replaces the whole list held in serverItems.
                ServerViewModel.this.serverItems.k(serverItems);
            }

            @Override
            public void b(nc.c_2 d) {
                ServerViewModel.this.serverLoading.k(false);
            }

            // Errors leave serverLoading at false, the value set when the subscription started.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                ServerViewModel.this.serverLoading.k(true);
            }
        }

        );
    }
}
