/*
 * Runs one blocking fetch for an RxJava fromCallable and returns its result list. mode decides
 * what source is: 0 or 1 treat it as a SiteRouter and ask it for the movies of site at url, while
 * any other mode treats it as a ScraperSet and uses site to pick one scraper's menu call.
 * HomeViewModel passes mode 0 and MovieListViewModel mode 1, both subscribing on Schedulers.io, so
 * call runs off the main thread there.
 */
package app.movies;

import app.scrape.MovieScraper;
import app.scrape.SiteParser;
import app.sites.SiteRouter;
import app.scraper.ScraperSet;

import com.dornenex.scraping.model.Info;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FetchCallable implements Callable {
    /**
     * Any value other than 0 or 1 selects the scraper branch, so source must match the mode or its
     * cast throws ClassCastException.
     */
    public final int mode;
    public final Object source;
    public final String url;
    public final int site;


    public FetchCallable(Object source, String url, int site, int mode) {
        this.mode = mode;
        this.source = source;
        this.url = url;
        this.site = site;

    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return ((SiteRouter) source).getMovies(site, url);
            case 1:
                return ((SiteRouter) source).getMovies(site, url);
            default: {
                ScraperSet scrapers = (ScraperSet) source;
                ArrayList list;
                // Sites 1 to 9 each map to one scraper field or to the inline page read in case 7;
                // any other site returns an empty list rather than failing.
                switch (site) {
                    case 1:
                        list = ((SiteParser) scrapers.firstScraper).getSideMenu(url);
                        break;
                    case 2:
                        list = ((MovieScraper) scrapers.secondScraper).getSecondaryMenu(url);
                        break;
                    case 3:
                        // scrapes a fixed episode page below the base URL
                        list = ((app.scrapers.movies.MovieScraper) scrapers.thirdScraper)
                                .getSeriesTypes(url
                                + "/\u0645\u0633\u0644\u0633\u0644-poker-face-\u0627\u0644\u062d\u0644\u0642\u0629-1-\u0627\u0644\u0645\u0648\u0633\u0645-1-\u0645\u062a\u0631\u062c\u0645/");
                        break;
                    case 4:
                        list = ((app.scraper.MovieScraper) scrapers.fourthScraper).scrapeSideMenuAll(url);
                        break;
                    case 5:
                        list = ((app.scrapers.movies.MovieScraper) scrapers.fifthScraper).getSeriesTypes(url);
                        break;
                    case 6:
                        list = ((app.scraper.MovieScraper) scrapers.sixthScraper).scrapeSideMenuAll(url);
                        break;
                    case 7: {
                        list = new ArrayList<>();
                        try {
                            // An IOException from connect or get is thrown before the loop starts,
                            // so it is swallowed and this case returns an empty list.
                            org.jsoup.select.Elements items = org.jsoup.Jsoup.connect(url).get().select(".menu-item-238409").select(".sub-menu").select("li.menu-item");
                            // the first five menu entries are skipped
                            for (int i = 5; i < items.size(); i++) {
                                // Title and link both come from the same item's anchor, so each
                                // Info pairs that anchor's text with its href.
                                String title = items.eq(i).select("a").text();
                                String link = items.eq(i).select("a").attr("href");
                                list.add(new Info(title, link));
                            }
                        } catch (IOException ignored) {}
                        break;
                    }
                    case 8:
                        // Uses the same getSideMenu call as case 1, but reads the menu below the
                        // "/series/" path of url.
                        list = ((SiteParser) scrapers.eighthScraper).getSideMenu(url + "/series/");
                        break;
                    case 9:
                        list = ((MovieScraper) scrapers.ninthScraper).getSecondaryMenu(url);
                        break;
                    default:
                        list = new ArrayList<>();
                        break;
                }
                return list;
            }
        }

    }
}
