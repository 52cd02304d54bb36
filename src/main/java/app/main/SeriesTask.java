/*
 * Callable for series data through HttpClient, with kind choosing the work: 0 and 1 both return
 * HttpClient.fetchSeries for the URL, and any other value scrapes a series page into a
 * SeriesContent. The scrape also writes the selected episode and season titles into static
 * HttpClient fields. Every caller shares those fields, and each scrape overwrites them. api is
 * only dereferenced through getClass, which throws if it is null; the work itself goes through
 * static members.
 */
package app.main;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Info2;
import app.model.SeriesContent;
import app.model.TypeMoviesAll2;
import app.model.UrlPair;
import app.scraper.ScraperLock;
import app.client.HttpClient;

public final class SeriesTask implements Callable {
    public final int kind;
    public final HttpClient api;
    public final String url;

    public SeriesTask(HttpClient api, String url, int kind) {
        this.kind = kind;
        this.api = api;
        this.url = url;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                api.getClass();
                return HttpClient.fetchSeries(this.url);
            case 1:
                api.getClass();
                return HttpClient.fetchSeries(this.url);
            default:
                api.getClass();
                // Replaced only after every step succeeds; an IOException is rethrown so the
                // caller sees the failure.
                SeriesContent res = new SeriesContent();
                try {
                    // link reads the field url. From the local list declared further down, the
                    // name url refers to that list instead.
                    String link = url;
                    org.jsoup.nodes.Document update = org.jsoup.Jsoup.connect(link).get();
                    String string = update.select(".AsideContext").select("div.StoryMovieContent")
                            .eq(0).text();
                    update.select(".WatchServersList").select("li").eq(0).select("btn").attr("data-url");
                    org.jsoup.select.Elements Elements2 = update.select(".Episodes--Seasons--Episodes").select("a");
                    ArrayList<UrlPair> arrayList1 = new ArrayList<UrlPair>();
                    for (int i = 0; i < Elements2.size(); i++) {
                        // Each title is taken as the i-th title across all anchors and paired with
                        // the i-th anchor's href.
                        arrayList1.add(new UrlPair(Elements2.select("episodearea").select("episodetitle")
                                .eq(i).text(), Elements2.eq(i).attr("href")));
                    }
                    // Uses the first anchor marked selected; if none is marked, the stored title
                    // is blank.
                    HttpClient.selectedEpisode = update.select(".Episodes--Seasons--Episodes").
                            select("a.selected").select("episodearea").select("episodetitle").eq(0).text();
                    Log.d("TAG", "getContentSerie selected: " + HttpClient.selectedEpisode);
                    ArrayList<UrlPair> arrayList2 = new ArrayList<UrlPair>();
                    org.jsoup.select.Elements Elements3 = update.select(".List--Seasons--Episodes").select("a");
                    for (int i = 0; i < Elements3.size(); i++) {
                        arrayList2.add(new UrlPair(Elements3.eq(i).text(), Elements3.eq(i).attr("href")));
                    }
                    HttpClient.selectedSeason = update.select(".List--Seasons--Episodes").select("a.selected").eq(0).text();
                    Log.d("TAG", "getContentSerie selected: " + HttpClient.selectedSeason);
                    ArrayList<String> arrayList3 = new ArrayList<String>();
                    org.jsoup.select.Elements Elements5 = update.select(".Terms--Content--Single-begin").select("li");
                    update.select(".Title--Content--Single-begin");
                    // Takes the first h1 anywhere in the document.
                    String string2 = update.select("h1").eq(0).text();
                    for (int i = 0; i < Elements5.size(); i++) {
                        arrayList3.add(Elements5.select("p").eq(i).text());
                    }

                    org.jsoup.select.Elements qualityList = update.select(".List--Download--Mycima--Single").select("li");
                    ArrayList<Info2> url = new ArrayList<Info2>();
                    for (int i = 0; i < qualityList.size(); i++) {
                        String resolution = qualityList.eq(i).select("a").select("resolution").text();
                        String url2 = qualityList.select("a").eq(i).attr("href");
                        // Only hrefs containing "mp4" are kept, so the list can be shorter than
                        // the quality entries: 4 entries with 2 such links yield 2.
                        if (url2.contains("mp4"))
                            url.add(new Info2(resolution, url2));
                    }
                    TypeMoviesAll2 typeMoviesAll = ScraperLock.fetchType(link);
                    res = new SeriesContent(string2, string, arrayList1, arrayList2, url, typeMoviesAll);

                } catch (IOException e2) {
                    e2.printStackTrace();
                    throw new RuntimeException(e2);
                }

                return res;
        }

    }
}
