package app.extra;

import com.dornenex.scraping.model.Info;
import com.dornenex.scraping.model.Movie;
import com.dornenex.scraping.model.TypeMoviesAll;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Scraper of site 7 (SiteRouter.cimatoktokScraper): listings and search results, and the parts of
 * a title page that MultiTaskCallable puts into its ContentMovies. Like the other scrapers, a
 * failed fetch gives an empty result.
 */
public final class ScraperLock {
    public final int type;

    public ScraperLock(int type) {
        this.type = type;
    }

    /** One listing page: every .Block--Item gives a Movie of site 7. */
    public final ArrayList<Movie> getMovies(String url) {
        ArrayList<Movie> list = new ArrayList<>();
        try {
            Elements items = Jsoup.connect(url).get().select(".Block--Item");
            for (int i = 0; i < items.size(); i++) {
                Elements link = items.eq(i).select("a");
                list.add(new Movie(link.attr("title"), link.attr("href"),
                        items.eq(i).select("img").attr("data-src"),
                        items.eq(i).select(".episodeNum").text(),
                        items.eq(i).select(".quality").text(), 7, url));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** Search results share the listing's markup. */
    public final ArrayList<Movie> search(String url) {
        return getMovies(url);
    }

    /** The title's seasons: .seasons-list a (name, link). */
    public final ArrayList<Info> getRelated(String url) {
        return links(url, ".seasons-list a");
    }

    /** The title's episodes: .episodes-list a (name, link). */
    public final ArrayList<Info> getCategories(String url) {
        return links(url, ".episodes-list a");
    }

    /** The titles shown beside this one: the page's own listing items. */
    public final ArrayList<Movie> getQualities(String url) {
        return getMovies(url);
    }

    /** The title's genre, year and quality tags: .tags a. */
    public static TypeMoviesAll getDetails(String url) {
        TypeMoviesAll details = new TypeMoviesAll();
        details.setAllTypes(links(url, ".tags a"));
        return details;
    }

    private static ArrayList<Info> links(String url, String selector) {
        ArrayList<Info> list = new ArrayList<>();
        try {
            Document document = Jsoup.connect(url).get();
            Elements anchors = document.select(selector);
            for (int i = 0; i < anchors.size(); i++) {
                list.add(new Info(anchors.eq(i).text(), anchors.eq(i).attr("href")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
