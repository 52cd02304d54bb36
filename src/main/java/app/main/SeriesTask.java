package app.main;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Info2;
import app.model.SeriesContent;
import app.model.TypeMoviesAll2;
import app.model.UrlPair;
import scraper.ScraperLock;
import scraper.SeriesScraper;

/**
 * A Callable whose kind picks the scrape. Kinds 0 and 1 return fetchSeries(url), and any other
 * kind returns a SeriesContent for one series page.
 */
public final class SeriesTask implements Callable {
    public final int kind;
    public final SeriesScraper api;
    public final String url;

    public SeriesTask(SeriesScraper api, String url, int kind) {
        this.kind = kind;
        this.api = api;
        this.url = url;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                api.getClass();
                return SeriesScraper.fetchSeries(this.url);
            case 1:
                api.getClass();
                return SeriesScraper.fetchSeries(this.url);
            default:
                api.getClass();
                // Replaced only after every step succeeds, so an IOException returns this empty
                // SeriesContent.
                SeriesContent res = new SeriesContent();
                try {
                    // link keeps the page URL. From the list declared below onward, url refers to
                    // that list, not to the field.
                    String link = url;
                    we.h_2 update = te.d_2.a(link).b();
                    String string = update.Q(".AsideContext").e("div.StoryMovieContent")
                            .b(0).f();
                    update.Q(".WatchServersList").e("li").b(0).e("btn").a("data-url");
                    ye.d_2 Elements2 = update.Q(".Episodes--Seasons--Episodes").e("a");
                    ArrayList<UrlPair> arrayList1 = new ArrayList<UrlPair>();
                    // Each episode pairs its title text and href at the same index i.
                    for (int i = 0; i < Elements2.size(); i++) {
                        arrayList1.add(new UrlPair(Elements2.e("episodearea").e("episodetitle")
                                .b(i).f(), Elements2.b(i).a("href")));
                    }
                    // This is a static field written as a side effect. Every call overwrites it,
                    // so concurrent calls share one value.
                    SeriesScraper.selectedEpisode = update.Q(".Episodes--Seasons--Episodes").
                            e("a.selected").e("episodearea").e("episodetitle").b(0).f();
                    Log.d("TAG", "getContentSerie selected: " + SeriesScraper.selectedEpisode);
                    ArrayList<UrlPair> arrayList2 = new ArrayList<UrlPair>();
                    ye.d_2 Elements3 = update.Q(".List--Seasons--Episodes").e("a");
                    for (int i = 0; i < Elements3.size(); i++) {
                        arrayList2.add(new UrlPair(Elements3.b(i).f(), Elements3.b(i).a("href")));
                    }
                    // This is also a shared static, overwritten on every call.
                    SeriesScraper.selectedSeason = update.Q(".List--Seasons--Episodes").e("a.selected").b(0).f();
                    Log.d("TAG", "getContentSerie selected: " + SeriesScraper.selectedSeason);
                    ArrayList<String> arrayList3 = new ArrayList<String>();
                    ye.d_2 Elements5 = update.Q(".Terms--Content--Single-begin").e("li");
                    update.Q(".Title--Content--Single-begin");
                    // The title comes from the first h1 anywhere in the document.
                    String string2 = update.Q("h1").b(0).f();
                    for (int i = 0; i < Elements5.size(); i++) {
                        arrayList3.add(Elements5.e("p").b(i).f());
                    }

                    ye.d_2 qualityList = update.Q(".List--Download--Mycima--Single").e("li");
                    ArrayList<Info2> url = new ArrayList<Info2>();
                    for (int i = 0; i < qualityList.size(); i++) {
                        String resolution = qualityList.e("a").e("resolution").b(i).f();
                        String url2 = qualityList.e("a").b(i).a("href");
                        // Only links whose URL contains "mp4" are kept, so the list can be shorter
                        // than the page's download entries.
                        if (url2.contains("mp4"))
                            url.add(new Info2(resolution, url2));
                    }
                    // A separate request to the same link.
                    TypeMoviesAll2 typeMoviesAll = ScraperLock.fetchType(link);
                    res = new SeriesContent(string2, string, arrayList1, arrayList2, url, typeMoviesAll);

                } catch (IOException e2) {
                    e2.printStackTrace();
                }

                return res;
        }

    }
}
