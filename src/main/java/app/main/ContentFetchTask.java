/*
 * Runs one scraping job as a Callable and returns the result as a plain Object, chosen by the type
 * code given at construction. Type 0 loads one title page and builds a ContentMovie, using one
 * parsing path for urls that contain a particular site marker and another for all other urls. Type
 * 1 turns a page of quality tabs into a list of Info entries, and any other type reads a remote
 * config page into a ConfigApp. Each path fetches with Jsoup and reads text and attributes through
 * CSS selectors, and type 0 also hands the url to PageParser and LinkCollector for the lists they
 * build. Fetch failures are caught and printed, so callers get an empty or null result instead of
 * an exception.
 */
package app.main;

import android.util.Log;

import com.dornenex.scraping.model.ConfigApp;
import com.dornenex.scraping.model.Info;

import app.links.LinkCollector;
import app.movie.ContentMovie;
import app.movie.Link;
import app.movie.TypeMoviesAll;
import app.parser.PageParser;
import app.scrape.SiteParser;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable is raw, so call() returns Object, and the caller must treat it as the type that matches
 * the chosen code: a ContentMovie for 0, an ArrayList of Info for 1, and a ConfigApp or null for
 * anything else.
 */
public final class ContentFetchTask implements Callable {
    public final String url;
    public final Object source;
    /**
     * Selects the branch in call(): 0 loads content, 1 loads download info, and any other value
     * loads the config.
     */
    public final int type;

    public ContentFetchTask(Object viewmodel, String url, int type) {
        this.type = type;
        this.source = viewmodel;
        this.url = url;

    }

    @Override
    public Object call() throws IOException {
        switch (this.type) {
            case 0: {
                // Movie content, source is a MoviesViewModel
                ContentMovie content;
                // Urls containing this marker use the layout read below, and every other url falls
                // to the second layout. content starts as an empty ContentMovie so that a failed
                // fetch still returns a non-null object.
                if (url.contains("faselhd")) {
                    PageParser parser = new PageParser();
                    new ArrayList<>();
                    content = new ContentMovie();
                    try {
                        Connection request = Jsoup.connect(url);
                        // A desktop browser user agent is sent only on this request; the other
                        // branches connect with Jsoup's default settings.
                        request.userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36");
                        // Every field below comes from the .container elements of this one
                        // response. eq(0) takes the first match, and when nothing matches, text()
                        // and attr() give an empty string rather than null.
                        Elements container = request.get().select(".container");
                        Log.d("TAG", "getAllMovies_FaselHD: " + container.select(".imgdiv-class").eq(0).html());
                        String header = container.select(".streamHeader").select(".h3").eq(0).text();
                        String description = container.select(".singleDesc").select("p").eq(0).text();
                        String title = container.select(".h1.title").select("span").select("strong").eq(0).text();
                        String poster = container.select(".posterImg").select("img").eq(0).attr("src");
                        // The type and the three lists come from helpers that are handed the url
                        // rather than this parsed page.
                        TypeMoviesAll movieType = PageParser.parseFaselType(url);
                        ArrayList items = parser.collectFaselItems(url);
                        ArrayList links = parser.collectFaselLinks(url);
                        ArrayList extra = LinkCollector.fromFasel(url);
                        // The empty placeholder is replaced only if every step above succeeds; an
                        // IOException from any of them leaves the empty ContentMovie to be
                        // returned at the end of the case.
                        content = new ContentMovie(header, description, title, poster, links, items, movieType, extra);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    content = new ContentMovie();
                    try {
                        Document doc = Jsoup.connect(url).get();
                        Elements story = doc.select(".AsideContext").select("div.StoryMovieContent");
                        Elements titleBlock = doc.select(".Title--Content--Single-begin");
                        String storyText = story.eq(0).text();
                        String title = titleBlock.select("h1").eq(0).text();
                        doc.select(".WatchServersList").select("li").eq(0).select("btn").attr("data-url");
                        Elements downloadItems = doc.select(".List--Download--Mycima--Single").select("li");
                        ArrayList<Link> downloads = new ArrayList<>();
                        // Each entry's own resolution text is paired with the link at index i.
                        for (int i = 0; i < downloadItems.size(); i++) {
                            // The two selects run in different orders. The resolution text comes
                            // from the i-th li's own anchors, but the href is the i-th anchor
                            // across all lis, so the two line up only when each li holds one
                            // anchor.
                            downloads.add(new Link(downloadItems.eq(i).select("a").select("resolution").text(), downloadItems.select("a").eq(i).attr("href")));
                        }
                        ArrayList terms = new ArrayList<>();
                        Elements termItems = doc.select(".Terms--Content--Single-begin").select("li");
                        // The loop runs once per li but takes the i-th p across the whole term
                        // list. The two line up only when each li holds one p, and any p past the
                        // li count is dropped.
                        for (int i = 0; i < termItems.size(); i++) {
                            terms.add(termItems.select("p").eq(i).text());
                        }
                        Elements episodeItems = doc.select(".Episodes--Seasons--Episodes").select("a");
                        ArrayList<Link> episodes = new ArrayList<>();
                        // Uses the same indexing: the title is the i-th episodetitle across all
                        // anchors, and the href is the i-th anchor's own. With 3 anchors but only
                        // 2 titles, the third Link gets an empty title.
                        for (int i = 0; i < episodeItems.size(); i++) {
                            episodes.add(new Link(episodeItems.select("episodearea").select("episodetitle").eq(i).text(),
                                    episodeItems.eq(i).attr("href")));
                        }
                        ArrayList<Link> seasons = new ArrayList<>();
                        Elements seasonItems = doc.select(".List--Seasons--Episodes").select("a");
                        for (int i = 0; i < seasonItems.size(); i++) {
                            seasons.add(new Link(seasonItems.eq(i).text(), seasonItems.eq(i).attr("href")));
                        }
                        // singlecontainerright and mycima carry no leading dot, so they are
                        // matched as tag names, not as classes.
                        Elements rightColumn = doc.select("singlecontainerright");
                        Log.d("TAG", "getContentMovies: " + rightColumn.html());
                        // The lazy-load style is preferred, and the plain style attribute is used
                        // only when it is empty. For example, a value of --img:url(a.jpg); comes
                        // out as a.jpg after the two replace calls.
                        String lazyStyle = rightColumn.select("mycima").eq(0).attr("data-lazy-style");
                        // The image url sits inside a "--img:url(...);" style value
                        String image = (lazyStyle.equals("") ? rightColumn.select("mycima").eq(0).attr("style") : lazyStyle).replace("--img:url(", "")
                                .replace(");", "");
                        Log.d("TAG", "getContentMovies: img" + image);
                        new ArrayList<>();
                        ArrayList extra = LinkCollector.fromMycima(url);
                        TypeMoviesAll movieType = PageParser.parseMycimaType(url);
                        // A page with no episode anchors gives the film form of ContentMovie, and
                        // any episodes switch to the series form, which also carries the episode
                        // and season lists. On success this returns directly, so the return of
                        // content after the branch is reached here only after an IOException.
                        return episodes.size() == 0 ? new ContentMovie(title, storyText, image, downloads, movieType, extra)
                                : new ContentMovie(title, storyText, image, downloads, movieType, extra, episodes, seasons);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return content;
            }
            case 1: {
                // Download info per quality
                new ArrayList<>();
                Log.d("TAG", "getInfoMovies: 159");
                // Only the fetch can throw an IOException, and it runs before any row is added, so
                // a failed load returns an empty list.
                ArrayList list = new ArrayList<>();
                try {
                    Document doc = Jsoup.connect(url).get();
                    Elements tabs = doc.select(".header-tabs.tabs.d-flex.list-unstyled.p-0").select("li");
                    Elements qualities = doc.select(".tab-content.quality");
                    // Tab i's label is paired with the download link of the i-th quality panel.
                    // When there are fewer panels than tabs, the extra rows get an empty link.
                    for (int i = 0; i < tabs.size(); i++) {
                        String name = tabs.eq(i).select("a").text();
                        String link = qualities.eq(i).select(".link-btn.link-download.d-flex.align-items-center.px-3").attr("href");
                        list.add(new Info(name, link));
                    }
                    return list;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return list;
            }
            default: {
                // Remote app configuration
                Log.d("TAG",
                        "getConfig: "
                        + URLDecoder.decode("https://w6.egydead.live/episode/%d9%85%d8%b3%d9%84%d8%b3%d9%84-the-flash-%d8%a7%d9%84%d9%85%d9%88%d8%b3%d9%85-%d8%a7%d9%84%d8%aa%d8%a7%d8%b3%d8%b9-%d8%a7%d9%84%d8%ad%d9%84%d9%82%d8%a9-1-%d9%85%d8%aa%d8%b1%d8%ac%d9%85%d8%a9/", StandardCharsets.UTF_8));
                // Declared outside the try so that the single return below covers both success and
                // failure.
                ConfigApp app = null;
                try {
                    Connection request = Jsoup.connect(url);
                    // Only this branch sets a timeout, of 10000 ms, so a stalled config load ends
                    // in an IOException and a null result.
                    request.timeout(10000);
                    Element doc = request.get();
                    // Each setting is the text of the element with that class. A missing class
                    // gives an empty string, never null, so every string argument to ConfigApp is
                    // non-null.
                    String cima4u = doc.select(".cima4u").text();
                    String cimaclub = doc.select(".cimaclub").text();
                    String akwam = doc.select(".akwam").text();
                    Log.d("TAG", "getConfig: " + cimaclub);
                    String mycima = doc.select(".mycima").text();
                    String movizland = doc.select(".movizland").text();
                    String faselhd = doc.select(".faselhd").text();
                    String cimatoktok = doc.select(".cimatoktok").text();
                    String arabseed = doc.select(".arabseed").text();
                    String egydead = doc.select(".egydead").text();
                    Log.d("TAG", "getConfig: " + cimatoktok);
                    // SiteParser is passed the page that is already parsed here.
                    ArrayList list = SiteParser.getSliderMovies(doc);
                    String versionMycima = doc.select(".version_mycima").text();
                    String urlMycima = doc.select(".url_mycima").text();
                    String versionXmplayer = doc.select(".version_xmplayer").text();
                    String urlXmplayer = doc.select(".url_xmplayer").text();
                    String showAds = doc.select(".showAds").text();
                    String idAppStartApp = doc.select(".id_app_start_app").text();
                    String idAppVungelApp = doc.select(".id_app_vungel_app").text();
                    String placementId1 = doc.select(".placement_id_1").text();
                    String require = doc.select(".require").text();
                    String key = doc.select(".key").text();
                    String force = doc.select(".force").text();
                    String requireUpdateXmplayer = doc.select(".requireupdatexmplayer").text();
                    String id = doc.select(".id").text();
                    String message = doc.select(".message").text();
                    String urlAds = doc.select(".url_ads").text();
                    // The argument order differs from the order the values are read in; for
                    // example, key is passed before require. The constructor's parameter order
                    // decides where each value lands, so match it when adding a field.
                    app = new ConfigApp(cima4u, cimaclub, mycima, movizland, akwam, faselhd, cimatoktok, arabseed, egydead, list,
                            versionMycima, urlMycima, versionXmplayer, urlXmplayer, requireUpdateXmplayer, showAds, idAppStartApp,
                            idAppVungelApp, placementId1, key, require, force, id, message, urlAds);
                } catch (IOException e) {
                    // the config stays null when loading fails
                }
                return app;
            }
        }

    }

}
