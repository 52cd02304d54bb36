package app.main;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Info2;
import app.model.Movie2;
import app.model.MoviesContent;
import app.model.TypeMoviesAll2;
import scraper.ScraperLock;

/**
 * A Callable whose kind picks the scrape. Kind 0 returns getMovies(url), kind 1 returns a
 * MoviesContent, and any other kind returns genre links.
 */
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
                return api.getMovies(url);
            case 1: {

                ScraperLock s = api;
                String link = url;
                s.getClass();
                // Replaced only after every step succeeds, so an IOException returns this empty
                // MoviesContent.
                MoviesContent res = new MoviesContent();
                try {
                    we.h_2 doc = te.d_2.a(link).b();
                    ye.d_2 ElementList = doc.Q(".AsideContext").e("div.StoryMovieContent");

                    ye.d_2 Elements2 = doc.Q(".Title--Content--Single-begin");
                    String story = ElementList.b(0).f();
                    String string = Elements2.e("h1").b(0).f();
                    ye.d_2 Elements3 = doc.Q(".WatchServersList").e("li").b(0).e("btn");
                    String dataUrl = Elements3.a("data-url");
                    ye.d_2 Elements4 = doc.Q(".List--Download--Mycima--Single").e("li");
                    ArrayList<Info2> info = new ArrayList<Info2>();
                    // Each download entry pairs the resolution text and the link href at the same
                    // index i.
                    for (int i = 0; i < Elements4.size(); i++) {
                        info.add(new Info2(Elements4.e("a").e("resolution").b(i).f(), Elements4.e("a").b(i).a("href")));
                    }
                    ArrayList<String> arrayList1 = new ArrayList<String>();
                    ye.d_2 Elements6 = doc.Q(".Terms--Content--Single-begin").e("li");
                    for (int i = 0; i < Elements6.size(); i++) {
                        arrayList1.add(Elements6.e("p").b(i).f());
                    }
                    ye.d_2 containerright = doc.Q("singlecontainerright");
                    Log.d("TAG", "getContentMovies: " + containerright.d());
                    // The image URL is cut out of the style value by removing the prefix and the
                    // closing ");".
                    String o = containerright.e("mycima").b(0).a("data-lazy-style").replace("--img:url(", "").replace(");", "");
                    Log.d("TAG", "getContentMovies: img" + o);
                    ArrayList<Movie2> arrayList2 = new ArrayList<Movie2>();
                    // The movie list is fetched again from the same link, so this is a second
                    // request.
                    arrayList2 = api.getMovies(link);
                    TypeMoviesAll2 typeMoviesAll2 = ScraperLock.fetchType(link);
                    res = new MoviesContent(arrayList1, arrayList2, info, story, dataUrl, string, typeMoviesAll2, o);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                return res;
            }
            // On IOException the genres gathered before the failure are returned, which may be an
            // empty list.
            default:
                ScraperLock s = api;
                String link = url;
                s.getClass();
                ArrayList<Info2> genres = new ArrayList<Info2>();
                try {
                    we.h_2 document = te.d_2.a(link).b();
                    ye.d_2 anchors = document.Q(".genres--list--widget").e("a");
                    for (int i = 0; i < anchors.size(); i++) {
                        // Each genre pairs the anchor text with its href at the same index.
                        genres.add(new Info2(anchors.e("a").b(i).f(), anchors.e("a").b(i).a("href")));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return genres;
        }

    }
}
