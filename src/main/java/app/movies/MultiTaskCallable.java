/*
 * Performs one of three scraping jobs chosen by type. Type 0 fetches a movie listing through
 * SiteRouter.getMovies; type 1, the default of the three-argument constructor, builds a
 * ContentMovies detail record for a page, either parsing the page here or handing the URL to a
 * site scraper held by the SiteRouter; any other type treats the source as a ScraperSet and
 * returns a menu as a list of Info. pageType picks the site within the job. IOExceptions in the
 * parsing done here are caught, printed, and turned into an empty ContentMovies or an empty list
 * instead of being thrown.
 */
package app.movies;

import android.util.Log;

import com.dornenex.scraping.model.ContentMovies;
import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.TypeMoviesAll;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.extra.ScraperLock;
import app.scraper.ScraperSet;
import app.scrape.SiteParser;
import app.scraper.MovieScraper;
import app.sites.SiteRouter;
import org.jsoup.Jsoup;
import org.jsoup.Connection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class MultiTaskCallable implements Callable
{
    /**
     * Selects the job: 0 for a listing, 1 for page details, any other value for a menu.
     */
    public final int type;
    /**
     * A SiteRouter for types 0 and 1 or a ScraperSet for the rest; call casts it to match, so a
     * mismatched source fails with ClassCastException.
     */
    public final Object source;
    public final String url;
    /**
     * Site code that picks the page layout or scraper within the chosen job.
     */
    public final int pageType;

    /**
     * Detail-content constructor: type is fixed at 1.
     */
    public MultiTaskCallable(int pageType, SiteRouter source, String url)
    {
        type = 1;
        this.pageType = pageType;
        this.source = source;
        this.url = url;
    }

    /**
     * General constructor; its argument order differs from the three-argument one, with pageType
     * after url and type last.
     */
    public MultiTaskCallable(Object source, String url, int pageType, int type)
    {
        this.type = type;
        this.source = source;
        this.url = url;
        this.pageType = pageType;
    }

    @Override
    public final Object call() {
        switch (type)
        {
            // Listing job: pageType and url go straight to SiteRouter.getMovies.
            case 0:
            {
                SiteRouter m = (SiteRouter) source;
                String url2 = url;
                return m.getMovies(pageType, url2);
            }
            case 1:
            {
                int pageType = this.pageType;
                SiteRouter m = (SiteRouter) source;
                String url2 = url;
                String msg = "getContent: " + pageType;
                Log.d("TAG", msg);
                // Sites 7, 8 and 1 are parsed here; the other known codes delegate to a scraper
                // field of the SiteRouter.
                switch (pageType) {
                    // Site 7 reads title, story and poster from the page, gets details, related
                    // items, categories and qualities through the ScraperLock, and takes the first
                    // server's data-link from the watch page.
                    case 7: {
                        String str = "getMovies: ";
                        Log.d("TAG", str + url2);
                        ScraperLock cimatoktokScraper = m.cimatoktokScraper;
                        new ArrayList<>();
                        ContentMovies contentMovies = new ContentMovies();
                        try {
                            // A Document can be held as an Element because Document extends
                            // Element.
                            Element connect = Jsoup.connect(url2).get();
                            String text = connect.select(".post-title").select("a").text();
                            String text2 = connect.select(".story").select("p").text();
                            String attr = connect.select(".image").select("img").attr("src");
                            TypeMoviesAll details = ScraperLock.getDetails(url2);
                            ArrayList list = cimatoktokScraper.getRelated(url2);
                            ArrayList categories = cimatoktokScraper.getCategories(url2);
                            // The watch page is the detail URL with "watch" appended: a URL ending
                            // in "/title/" becomes "/title/watch", while one without a trailing
                            // slash has the suffix joined to its last segment.
                            Connection connect2 = Jsoup.connect(url2 + "watch");
                            Document execute = connect2.get();
                            Elements select = execute.select(".server--item ");
                            // get(0) throws IndexOutOfBoundsException when no server item matches;
                            // that is not an IOException, so it escapes this catch.
                            String attr2 = select.get(0).attr("data-link");
                            Log.d("TAG", "getContentMovies: ffuuj" + attr2);
                            ArrayList qualities = cimatoktokScraper.getQualities(url2);
                            // Arguments in order: title, empty string, page URL, story text,
                            // poster src, first watch link, categories, related list, details,
                            // qualities.
                            contentMovies = new ContentMovies(
                                    text, "", url2, text2, attr, attr2, categories, list, details, qualities);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // On IOException this is still the empty ContentMovies created before the
                        // try.
                        return contentMovies;
                    }
                    // Site 8 fetches the page with a fixed user agent, reads the title, the second
                    // StoryLine paragraph and the lazily loaded poster, and combines SiteParser
                    // static helpers with the site parser's getMovies.
                    case 8: {
                        String str = "getContentMoveis:1523 ";
                        Log.d("TAG", str + url2);
                        SiteParser siteParser = m.arabseedScraper;
                        new ArrayList<>();
                        ContentMovies contentMovies2 = new ContentMovies();
                        try {
                            Connection connect103 = Jsoup.connect(url2);
                            connect103.userAgent("Mozilla");
                            Document doc = connect103.get();
                            String text = doc.select(".InfoPartOne").select(".Title").text();
                            Elements select = doc.select(".StoryLine");
                            // get(1) needs at least two p.descrip paragraphs; with fewer it throws
                            // IndexOutOfBoundsException, which this catch does not handle.
                            String text2 = select.select("p.descrip").get(1).text();
                            String watchServer = SiteParser.getWatchServer(doc, url2);
                            String attr = doc.select(".Poster").select("img").attr("data-src");
                            String s = "";
                            TypeMoviesAll metaInfo = SiteParser.getMetaInfo(url2);
                            ArrayList seasons2 = SiteParser.getSeasonList(url2);
                            ArrayList episodes = SiteParser.getEpisodeList(url2);
                            ArrayList movies = siteParser.getMovies(url2);
                            // Same ten-argument form as site 7, but the watch server fills the URL
                            // slot and the watch-link slot gets an empty string.
                            return new ContentMovies(text, s, watchServer, text2, attr, s, episodes, seasons2, metaInfo, movies);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return contentMovies2;
                        }
                    }
                    // Sites 2, 3, 4, 5, 6 and 9 parse nothing here: each hands the URL to its
                    // SiteRouter scraper and returns that ContentMovies as is.
                    case 2: {
                        ContentMovies result = m.cima4uScraper.getContent(url2);
                        return result;
                    }
                    case 6: {
                        String str = "getContentMoveis: 6";
                        Log.d("TAG", str + url2);
                        ContentMovies result = m.faselhdScraper.getContent(url2);
                        return result;
                    }
                    case 3: {
                        String str = "getContentMoveis: ";
                        Log.d("TAG", str + url2);
                        ContentMovies result = m.movielandScraper.getContent(url2);
                        return result;
                    }
                    case 9: {
                        String str = "getContentMoveis:1523 ";
                        Log.d("TAG", str + url2);
                        ContentMovies result = m.egydeadScraper.getContent(url2);
                        return result;
                    }
                    // Site 1 reads the description from the aside, the poster URL from an inline
                    // CSS variable, the title, two episode lists through SiteParser, and mp4
                    // download links with their resolution labels.
                    case 1: {
                        ContentMovies contentMovies = new ContentMovies();
                        try {
                            Document doc = Jsoup.connect(url2).get();
                            Elements selectFirst = doc.select(".AsideContext");
                            Elements content = selectFirst.select("div.StoryMovieContent");
                            String contentDescription = content.text();
                            Elements media = doc.select(".separated--top");
                            String styleAttr = media.attr("data-lazy-style");
                            // Prefers data-lazy-style and falls back to style only when that
                            // attribute is empty or missing, since attr returns "" in both cases.
                            String style = styleAttr.equals("") ? media.attr("style") : styleAttr;
                            // Strips the CSS wrapper around the URL: "--img:url(P);" becomes "P",
                            // and every occurrence of either piece is removed.
                            String imageUrl = style.replace("--img:url(", "").replace(");", "");
                            String imgMsg = "getContent:2 " + imageUrl;
                            Log.d("TAG", imgMsg);
                            Elements titleElem = doc.select(".Title--Content--Single-begin");
                            String title = titleElem.select("h1").text();
                            ArrayList episodes = SiteParser.getSeasonEpisodes(doc);
                            ArrayList watchServer = SiteParser.getListSeasonEpisodes(doc);
                            Elements downloadSection = doc.select(".Download--Wecima--Single");
                            Elements liList = downloadSection.select("li");
                            int liCount = liList.size();
                            String liMsg = "getContent: " + liCount;
                            Log.d("TAG", liMsg);
                            ArrayList<Info> downloadLinks = new ArrayList<>();
                            // For each of liCount positions, the resolution text of the j-th item
                            // is paired with the j-th anchor. Only hrefs containing mp4 are kept as
                            // download links.
                            for (int j = 0; j < liCount; j++) {
                                // aElem holds every anchor across all li items, so an li with no
                                // anchor or several shifts the pairing, and fewer anchors than
                                // items makes get(j) throw.
                                Elements aElem = liList.select("a");
                                // eq(j) narrows to the j-th li, and "resolution" matches elements
                                // by that tag name inside its anchor; when none exist the label is
                                // empty.
                                String quality = liList.eq(j).select("a").select("resolution").text();

                                Element aLinkElem = aElem.get(j);
                                String link = aLinkElem.attr("href");
                                // Example: an href with "mp4" anywhere in it is kept with its
                                // label, and one without it is dropped, so downloadLinks can hold
                                // fewer entries than liCount.
                                if (link.contains("mp4")) {
                                    Info info = new Info(quality, link);
                                    downloadLinks.add(info);
                                }
                            }
                            ArrayList downloads = SiteParser.getGridMovies(url2);
                            TypeMoviesAll meta = SiteParser.getMovieDetails(url2);
                            // Passed as title, description, image URL, the getSeasonEpisodes
                            // result, the getListSeasonEpisodes result, details, the getGridMovies
                            // result and the mp4 download links.
                            ContentMovies contentMovies2 = new ContentMovies(
                                    title, contentDescription, imageUrl, episodes, watchServer, meta, downloads, downloadLinks);
                            return contentMovies2;
                        } catch (IOException e2) {
                            e2.printStackTrace();
                            return contentMovies;
                        }
                    }
                    case 4: {
                        ContentMovies result = m.cimaclubScraper.getContent(url2);
                        return result;
                    }
                    case 5: {
                        ContentMovies result = m.akwameScraper.getContent(url2);
                        return result;
                    }
                    // Any other site code returns null rather than an empty record, so callers of
                    // the detail job must handle null.
                    default:
                        return null;
                }
            }
            // Menu job: pageType picks which ScraperSet field supplies the menu, and each is cast
            // to a concrete class, so a field holding another type fails with ClassCastException.
            default: {
                ScraperSet set = (ScraperSet) source;
                String url4 = url;
                switch (pageType) {
                    case 1: {
                        ArrayList<Info> result = ((SiteParser) set.siteParser).getTopMenu(url4);
                        return result;
                    }
                    case 2: {
                        // Fully qualified names are needed because three different MovieScraper
                        // classes are used here and only app.scraper.MovieScraper is imported.
                        ArrayList<Info> result = ((app.scrape.MovieScraper) set.movieScraper).getMainMenu(url4);
                        return result;
                    }
                    case 4: {
                        ArrayList<Info> result = ((MovieScraper) set.scraper).getMovieTypes(url4);
                        return result;
                    }
                    case 5: {
                        ArrayList<Info> result = ((app.scrapers.movies.MovieScraper) set.otherMoviesScraper).getMovieTypes(url4);
                        return result;
                    }
                    case 6: {
                        ArrayList<Info> result = ((MovieScraper) set.altScraper).getMovieTypes(url4);
                        return result;
                    }
                    case 9: {
                        ArrayList<Info> result = ((app.scrape.MovieScraper) set.altMovieScraper).getMainMenu(url4);
                        return result;
                    }
                    // Site 7's menu is read here: each li.menu-item under the sub-menu of a fixed
                    // menu item becomes an Info of its link text and href; if the fetch fails the
                    // empty list is returned.
                    case 7: {
                        ArrayList<Info> items = new ArrayList<>();
                        try {
                            Document doc = Jsoup.connect(url4).get();
                            Elements menuItem = doc.select(".menu-item-238408");
                            Elements subMenus = menuItem.select(".sub-menu");
                            Elements liList = subMenus.select("li.menu-item");
                            for (int i = 0; i < liList.size(); i++) {
                                String label = liList.get(i).select("a").text();
                                String href = liList.get(i).select("a").attr("href");
                                Info info = new Info(label, href);
                                items.add(info);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return items;
                    }
                    // Site 3 appends a fixed page path to the base URL and reads the menu types
                    // from that page.
                    case 3: {
                        app.scrapers.movies.MovieScraper scraper6 = (app.scrapers.movies.MovieScraper) set.moviesScraper;
                        StringBuilder sb = new StringBuilder();
                        sb.append(url4);
                        String suffix = "/\u0645\u0633\u0644\u0633\u0644-poker-face-\u0627\u0644\u062d\u0644\u0642\u0629-1-\u0627\u0644\u0645\u0648\u0633\u0645-1-\u0645\u062a\u0631\u062c\u0645/";
                        sb.append(suffix);
                        String fullUrl = sb.toString();
                        ArrayList<Info> result = scraper6.getMovieTypes(fullUrl);
                        return result;
                    }
                    // Site 8 reads the top menu from the base URL plus "/series/", so a base of
                    // "B" becomes "B/series/".
                    case 8: {
                        SiteParser altParser = (SiteParser) set.altSiteParser;
                        String listUrl = "/series/";
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(url4);
                        sb2.append(listUrl);
                        String fullUrl = sb2.toString();
                        ArrayList<Info> result = altParser.getTopMenu(fullUrl);
                        return result;
                    }
                    // Unknown site codes yield an empty list, unlike the detail job, which returns
                    // null.
                    default: {
                        ArrayList<Info> empty = new ArrayList<>();
                        return empty;
                    }
                }
            }
        }
    }
}
