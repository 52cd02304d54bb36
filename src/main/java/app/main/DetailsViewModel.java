package app.main;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import app.client.HttpClient;
import app.model.SeriesContent;
import app.model.UrlPair;

import java.util.ArrayList;

public final class DetailsViewModel extends g0_2 {


    public t_2<SeriesContent> details = new t_2();
    public t_2<Boolean> detailsLoading = new t_2<>();
    public t_2<ArrayList<UrlPair>> downloadItems = new t_2();


    /**
     * detailsLoading gets true before the task starts and false only in onComplete. An error
     * therefore leaves it at true.
     */
    public void loadDetails(final String url) {
        this.detailsLoading.k(true);
        HttpClient scraper = new HttpClient();

        // Type 2 is the variant whose result is typed here as SeriesContent. The other view models
        // use types 0 and 1 for lists.
        SeriesTask task = new SeriesTask(scraper, url, 2);

        xc.c_2<SeriesContent> observable = new xc.c_2(task);
        observable.d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2<SeriesContent>() {

            @Override
            public void a(SeriesContent series) {
                DetailsViewModel.this.details.k(series);
            }

            @Override
            public void b(nc.c_2 d) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                DetailsViewModel.this.detailsLoading.k(false);
            }
        });
    }

    public void loadDownloads(final String url) {
        HttpClient scraper = new HttpClient();

        // Type 1 takes the scraping branch of EpisodeScrapeTask. IOExceptions are caught inside
        // the task, so a failed page arrives here as an empty or partial list, not as an error.
        EpisodeScrapeTask task = new EpisodeScrapeTask(scraper, url, 1);

        xc.c_2<ArrayList<UrlPair>> observable = new xc.c_2(task);
        observable.d(ed.a_2.c).a(lc.b_2.a()).b(new mc.i_2<ArrayList<UrlPair>>() {

            @Override
            public void a(ArrayList<UrlPair> result) {
                DetailsViewModel.this.downloadItems.k(result);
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
