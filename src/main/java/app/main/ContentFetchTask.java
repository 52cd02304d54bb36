package app.main;

import android.util.Log;

import com.dornenex.scraping.model.ConfigApp;
import com.dornenex.scraping.model.Info;

import app.links.LinkCollector;
import app.movie.ContentMovie;
import app.movie.Link;
import app.movie.TypeMoviesAll2;
import app.parser.PageParser;
import app.util.ConfigParser;
import app.util.UrlHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The type picks what is read from the url: 0 for movie content, 1 for per-quality download info,
 * and any other value for the remote configuration.
 */
public final class ContentFetchTask implements Callable {
    public final String url;
    public final Object source;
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
                // Urls containing this substring take the first parsing path. Every other url
                // takes the second.
                if (url.contains("faselhd")) {
                    PageParser parser = new PageParser();
                    new ArrayList<>();
                    // content is assigned before the try, so an IOException returns an empty
                    // ContentMovie rather than null.
                    content = new ContentMovie();
                    try {
                        ue.d_2 request = te.d_2.a(url);
                        request.f("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36");
                        ye.d_2 container = request.b().Q(".container");
                        Log.d("TAG", "getAllMovies_FaselHD: " + container.e(".imgdiv-class").b(0).d());
                        // The header, description, title and poster each come from the first match
                        // of their selector inside the container.
                        String header = container.e(".streamHeader").e(".h3").b(0).f();
                        String description = container.e(".singleDesc").e("p").b(0).f();
                        String title = container.e(".h1.title").e("span").e("strong").b(0).f();
                        String poster = container.e(".posterImg").e("img").b(0).a("src");
                        TypeMoviesAll2 movieType = PageParser.parseFaselType(url);
                        ArrayList items = parser.collectFaselItems(url);
                        ArrayList links = parser.collectFaselLinks(url);
                        ArrayList extra = LinkCollector.fromFasel(url);
                        content = new ContentMovie(header, description, title, poster, links, items, movieType, extra);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    content = new ContentMovie();
                    try {
                        // On success this branch returns from inside the try. Only an IOException
                        // falls through to the empty ContentMovie.
                        we.h_2 doc = te.d_2.a(url).b();
                        ye.d_2 story = doc.Q(".AsideContext").e("div.StoryMovieContent");
                        ye.d_2 titleBlock = doc.Q(".Title--Content--Single-begin");
                        String storyText = story.b(0).f();
                        String title = titleBlock.e("h1").b(0).f();
                        doc.Q(".WatchServersList").e("li").b(0).e("btn").a("data-url");
                        ye.d_2 downloadItems = doc.Q(".List--Download--Mycima--Single").e("li");
                        ArrayList<Link> downloads = new ArrayList<>();
                        // Resolution text and link are read with the same index i, so each Link
                        // pairs values from the same anchor.
                        for (int i = 0; i < downloadItems.size(); i++) {
                            downloads.add(new Link(downloadItems.e("a").e("resolution").b(i).f(), downloadItems.e("a").b(i).a("href")));
                        }
                        ArrayList terms = new ArrayList<>();
                        ye.d_2 termItems = doc.Q(".Terms--Content--Single-begin").e("li");
                        for (int i = 0; i < termItems.size(); i++) {
                            terms.add(termItems.e("p").b(i).f());
                        }
                        ye.d_2 episodeItems = doc.Q(".Episodes--Seasons--Episodes").e("a");
                        ArrayList<Link> episodes = new ArrayList<>();
                        for (int i = 0; i < episodeItems.size(); i++) {
                            episodes.add(new Link(episodeItems.e("episodearea").e("episodetitle").b(i).f(),
                                    episodeItems.b(i).a("href")));
                        }
                        ArrayList<Link> seasons = new ArrayList<>();
                        ye.d_2 seasonItems = doc.Q(".List--Seasons--Episodes").e("a");
                        for (int i = 0; i < seasonItems.size(); i++) {
                            seasons.add(new Link(seasonItems.b(i).f(), seasonItems.b(i).a("href")));
                        }
                        ye.d_2 rightColumn = doc.Q("singlecontainerright");
                        Log.d("TAG", "getContentMovies: " + rightColumn.d());
                        // When this value is empty, the plain style attribute of the same element
                        // is used instead. In both cases the prefix and suffix are stripped, so
                        // --img:url(a.jpg); becomes a.jpg.
                        String lazyStyle = rightColumn.e("mycima").b(0).a("data-lazy-style");
                        // The image url sits inside a "--img:url(...);" style value
                        String image = (lazyStyle.equals("") ? rightColumn.e("mycima").b(0).a("style") : lazyStyle).replace("--img:url(", "")
                                .replace(");", "");
                        Log.d("TAG", "getContentMovies: img" + image);
                        new ArrayList<>();
                        ArrayList extra = LinkCollector.fromMycima(url);
                        TypeMoviesAll2 movieType = PageParser.parseMycimaType(url);
                        // A page with no episodes builds the shorter ContentMovie without episodes
                        // and seasons. Otherwise both lists are passed in.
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
                // Items added before an IOException stay in the list, so a failure returns a
                // partial or empty list, never null.
                ArrayList list = new ArrayList<>();
                try {
                    we.h_2 doc = te.d_2.a(url).b();
                    ye.d_2 tabs = doc.Q(".header-tabs.tabs.d-flex.list-unstyled.p-0").e("li");
                    ye.d_2 qualities = doc.Q(".tab-content.quality");
                    // Tab i and quality block i are read with the same index, so their order on
                    // the page must match. The tab count sets the loop length.
                    for (int i = 0; i < tabs.size(); i++) {
                        String name = tabs.b(i).e("a").f();
                        String link = qualities.b(i).e(".link-btn.link-download.d-flex.align-items-center.px-3").a("href");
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
                        + UrlHelper.convert("https://w6.egydead.live/episode/%d9%85%d8%b3%d9%84%d8%b3%d9%84-the-flash-%d8%a7%d9%84%d9%85%d9%88%d8%b3%d9%85-%d8%a7%d9%84%d8%aa%d8%a7%d8%b3%d8%b9-%d8%a7%d9%84%d8%ad%d9%84%d9%82%d8%a9-1-%d9%85%d8%aa%d8%b1%d8%ac%d9%85%d8%a9/"));
                // Null is the result whenever the page fails to load.
                ConfigApp app = null;
                try {
                    ue.d_2 request = te.d_2.a(url);
                    request.e(10000);
                    we.f_2 doc = request.b();
                    String cima4u = doc.Q(".cima4u").f();
                    String cimaclub = doc.Q(".cimaclub").f();
                    String akwam = doc.Q(".akwam").f();
                    Log.d("TAG", "getConfig: " + cimaclub);
                    String mycima = doc.Q(".mycima").f();
                    String movizland = doc.Q(".movizland").f();
                    String faselhd = doc.Q(".faselhd").f();
                    String cimatoktok = doc.Q(".cimatoktok").f();
                    String arabseed = doc.Q(".arabseed").f();
                    String egydead = doc.Q(".egydead").f();
                    Log.d("TAG", "getConfig: " + cimatoktok);
                    ArrayList list = ConfigParser.parseList(doc);
                    String versionMycima = doc.Q(".version_mycima").f();
                    String urlMycima = doc.Q(".url_mycima").f();
                    String versionXmplayer = doc.Q(".version_xmplayer").f();
                    String urlXmplayer = doc.Q(".url_xmplayer").f();
                    String showAds = doc.Q(".showAds").f();
                    String idAppStartApp = doc.Q(".id_app_start_app").f();
                    String idAppVungelApp = doc.Q(".id_app_vungel_app").f();
                    String placementId1 = doc.Q(".placement_id_1").f();
                    String require = doc.Q(".require").f();
                    String key = doc.Q(".key").f();
                    String force = doc.Q(".force").f();
                    String requireUpdateXmplayer = doc.Q(".requireupdatexmplayer").f();
                    String id = doc.Q(".id").f();
                    String message = doc.Q(".message").f();
                    String urlAds = doc.Q(".url_ads").f();
                    // Several values are passed in a different order than they were read. Keep
                    // each argument in its current position when editing, or fields get swapped.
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
