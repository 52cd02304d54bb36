/*
 * Returns a series list from HttpClient.fetchSeries for type 0. For any other type it returns
 * UrlPair entries scraped from the episode anchors of the page at url.
 */
package app.main;

import app.client.HttpClient;
import app.model.UrlPair;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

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
                ArrayList<UrlPair> episodes = new ArrayList<>();

                try {
                    org.jsoup.Connection request = org.jsoup.Jsoup.connect(url);
                    // With ignoreHttpErrors, an error status still has its body parsed, so such a
                    // page just yields no matching anchors. Only a failed connection reaches the
                    // catch, which leaves the list empty.
                    request.ignoreHttpErrors(true);
                    org.jsoup.nodes.Document doc = request.get();
                    org.jsoup.select.Elements episodesList = doc.select(".Episodes--Seasons--Episodes").select("a");
                    for (int i = 0; i < episodesList.size(); i++) {
                        // The title is the i-th episodetitle across all anchors, not the one
                        // inside anchor i.
                        String title = episodesList.select("episodearea").select("episodetitle").eq(i).text();
                        String link = episodesList.eq(i).attr("href");
                        episodes.add(new UrlPair(title, link));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return episodes;
        }
    }
}
