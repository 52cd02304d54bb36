/*
 * Callable that scrapes pages for the screens, with kind choosing the work. Kind 0 returns
 * ScraperLock.getMovies for the URL, 1 builds a MoviesContent detail object from a movie page, and
 * any other value returns the page's genre links as Info2 entries. Kind 1 and any other value
 * download the page with Jsoup. In those branches an IOException is printed and the default result
 * is returned instead of an error, so Rx observers see a normal value.
 */
package app.main;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Info2;
import app.model.Movie2;
import app.model.MoviesContent;
import app.model.TypeMoviesAll2;
import app.scraper.ScraperLock;

public final class ScrapeTask implements Callable {
    public final int kind;
    public final ScraperLock api;
    public final String url;

    public ScrapeTask(ScraperLock scraperLock, String url, int i) {
        this.kind = i;
        this.api = scraperLock;
        this.url = url;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // This is the same call that FetchTask and FetchListTask make for every kind.
                return api.getMovies(url);
            case 1: {

                ScraperLock s = api;
                String link = url;
                s.getClass();
                // Assigned again only at the end of the try, so an IOException at any step leaves
                // this default-constructed value.
                MoviesContent res = new MoviesContent();
                try {
                    org.jsoup.nodes.Document doc = org.jsoup.Jsoup.connect(link).get();
                    org.jsoup.select.Elements ElementList = doc.select(".AsideContext").select("div.StoryMovieContent");

                    org.jsoup.select.Elements Elements2 = doc.select(".Title--Content--Single-begin");
                    String story = ElementList.eq(0).text();
                    String string = Elements2.select("h1").eq(0).text();
                    org.jsoup.select.Elements Elements3 = doc.select(".WatchServersList").select("li").eq(0).select("btn");
                    // attr on a selection returns the attribute of the first matching element that
                    // has it.
                    String dataUrl = Elements3.attr("data-url");
                    org.jsoup.select.Elements Elements4 = doc.select(".List--Download--Mycima--Single").select("li");
                    ArrayList<Info2> info = new ArrayList<Info2>();
                    // Each download entry pairs its own resolution text with the link href at
                    // index i.
                    for (int i = 0; i < Elements4.size(); i++) {
                        info.add(new Info2(Elements4.eq(i).select("a").select("resolution").text(), Elements4.select("a").eq(i).attr("href")));
                    }
                    ArrayList<String> arrayList1 = new ArrayList<String>();
                    org.jsoup.select.Elements Elements6 = doc.select(".Terms--Content--Single-begin").select("li");
                    // Collects one p text per li index, taking the i-th p across the whole term
                    // list.
                    for (int i = 0; i < Elements6.size(); i++) {
                        arrayList1.add(Elements6.select("p").eq(i).text());
                    }
                    org.jsoup.select.Elements containerright = doc.select("singlecontainerright");
                    Log.d("TAG", "getContentMovies: " + containerright.html());
                    // Strips the CSS wrapper from the lazy style: "--img:url(a.jpg);" becomes
                    // "a.jpg".
                    String o = containerright.select("mycima").eq(0).attr("data-lazy-style").replace("--img:url(", "").replace(");", "");
                    Log.d("TAG", "getContentMovies: img" + o);
                    ArrayList<Movie2> arrayList2 = new ArrayList<Movie2>();
                    // The related list comes from getMovies on the same link, and the type from
                    // ScraperLock.fetchType.
                    arrayList2 = api.getMovies(link);
                    TypeMoviesAll2 typeMoviesAll2 = ScraperLock.fetchType(link);
                    res = new MoviesContent(arrayList1, arrayList2, info, story, dataUrl, string, typeMoviesAll2, o);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                return res;
            }
            default:
                ScraperLock s = api;
                String link = url;
                s.getClass();
                ArrayList<Info2> genres = new ArrayList<Info2>();
                try {
                    org.jsoup.nodes.Document document = org.jsoup.Jsoup.connect(link).get();
                    org.jsoup.select.Elements anchors = document.select(".genres--list--widget").select("a");
                    for (int i = 0; i < anchors.size(); i++) {
                        // Each anchor in the genre widget yields its text as the name and its href
                        // as the link, in page order.
                        genres.add(new Info2(anchors.select("a").eq(i).text(), anchors.select("a").eq(i).attr("href")));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return genres;
        }

    }
}
