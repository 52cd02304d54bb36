package app.main;

import app.client.HttpClient;
import app.model.UrlPair;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Type 0 returns the series list, as HomeViewModel2.loadMainPage uses it. Any other type, as
 * DetailsViewModel.loadDownloads uses it, scrapes episode title and link pairs.
 */
public final class EpisodeScrapeTask implements Callable {
    public final String url;
    public final HttpClient scraper;
    public final int type;
    public EpisodeScrapeTask(HttpClient scraper, String url, int type) {
        this.type = type;
        this.scraper = scraper;
        this.url = url;
    }

    @Override
    public Object call() {
        switch (this.type) {
            case 0:

                return HttpClient.fetchSeries(url);
            default:
                // After an IOException this list is still returned, holding only the pairs added
                // before it, so callers never get null.
                ArrayList<UrlPair> episodes = new ArrayList<>();

                try {
                    ue.d_2 request = te.d_2.a(url);
                    request.a_5.k = true;
                    we.f_2 doc = request.b();
                    ye.d_2 episodesList = doc.Q(".Episodes--Seasons--Episodes").e("a");
                    for (int i = 0; i < episodesList.size(); i++) {
                        String title = episodesList.e("episodearea").e("episodetitle").b(i).f();
                        String link = episodesList.b(i).a("href");
                        episodes.add(new UrlPair(title, link));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return episodes;
        }
    }
}
