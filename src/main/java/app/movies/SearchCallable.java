/*
 * Runs a site search or a load-more request in the background through a SiteRouter. With type 0,
 * the default of the four-argument constructor, filter picks one of nine sites: the URL-encoded
 * query is appended to that site's base URL from preferences plus its search path, and the
 * matching scraper returns a list of Movie. Any other type skips the search and returns
 * SiteRouter.loadMore for the filter and the raw query. A search with an unknown filter returns an
 * empty list.
 */
package app.movies;

import android.net.Uri;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.sites.SiteRouter;

public final class SearchCallable implements Callable
{
    /**
     * 0 runs a search; any other value runs load-more.
     */
    public final int type;
    public final SiteRouter scraper;
    /**
     * Site code naming which site to search or load more from.
     */
    public final int filter;
    public final String query;
    public final Context context;

    /**
     * Search constructor: type is fixed at 0.
     */
    public SearchCallable(int filter, FragmentActivity context, SiteRouter scraper, String query)
    {
        this.type = 0;
        this.scraper = scraper;
        this.filter = filter;
        this.query = query;
        this.context = context;
    }

    /**
     * General constructor; a nonzero type makes this a load-more task.
     */
    public SearchCallable(SiteRouter scraper, String query, int filter, FragmentActivity context, int type)
    {
        this.type = type;
        this.scraper = scraper;
        this.query = query;
        this.filter = filter;
        this.context = context;
    }

    @Override
    public final Object call() {
        switch (type)
        {
            case 0:
            {
                SiteRouter scraper = this.scraper;
                int filter = this.filter;
                // Uri.encode escapes spaces and reserved characters, so "a b" becomes "a%20b" and
                // the query cannot break the URL's path or parameters.
                String query = Uri.encode(this.query);
                Context context = this.context;

                // Each case reads its site's base URL from preferences by key and appends a
                // site-specific search path. The query is appended encoded.
                switch (filter) {
                    // Example: base "B" and query "x" give "B/search/x", passed to site 2's
                    // scraper.
                    case 2: {
                        StringBuilder sb103 = new StringBuilder();
                        sb103.append(SiteRouter.getPref(context, "CIMA4U"));
                        sb103.append("/search/");
                        sb103.append(query);
                        String url = sb103.toString();
                        ArrayList<Movie> results = scraper.cima4uScraper.getMovies(url);
                        return results;
                    }
                    // Sites 3, 6, 7 and 9 share the "/?s=" form, so base "B" and query "x" give
                    // "B/?s=x"; only the scraper that reads the page differs.
                    case 3: {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(SiteRouter.getPref(context, "MOVIELAND"));
                        sb2.append("/?s=");
                        sb2.append(query);
                        String url = sb2.toString();
                        ArrayList<Movie> results = scraper.movielandScraper.getMovieList(url);
                        return results;
                    }
                    case 6: {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(SiteRouter.getPref(context, "FASELHD"));
                        sb3.append("/?s=");
                        sb3.append(query);
                        String url = sb3.toString();
                        ArrayList<Movie> results = scraper.faselhdScraper.scrapeMovies(url);
                        return results;
                    }
                    case 7: {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(SiteRouter.getPref(context, "CIMATOKTOK"));
                        sb4.append("/?s=");
                        sb4.append(query);
                        String url = sb4.toString();
                        ArrayList<Movie> results = scraper.cimatoktokScraper.search(url);
                        return results;
                    }
                    // Site 4 uses "/search?s=", with no slash before the question mark:
                    // "B/search?s=x".
                    case 4: {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(SiteRouter.getPref(context, "CIMACLUB"));
                        sb5.append("/search?s=");
                        sb5.append(query);
                        String url = sb5.toString();
                        ArrayList<Movie> results = scraper.cimaclubScraper.scrapeMovies(url);
                        return results;
                    }
                    // Site 8 searches through "/find/?find=", giving "B/find/?find=x".
                    case 8: {
                        StringBuilder urlBuilder = new StringBuilder();
                        urlBuilder.append(SiteRouter.getPref(context, "ARABSEED"));
                        urlBuilder.append("/find/?find=");
                        urlBuilder.append(query);
                        String url = urlBuilder.toString();
                        ArrayList<Movie> results = scraper.arabseedScraper.getMovies(url);
                        return results;
                    }
                    // Site 5 puts the query in a q parameter: "B/search?q=x".
                    case 5: {
                        StringBuilder sb7 = new StringBuilder();
                        sb7.append(SiteRouter.getPref(context, "AKWAME"));
                        sb7.append("/search?q=");
                        sb7.append(query);
                        String url = sb7.toString();
                        ArrayList<Movie> results = scraper.akwameScraper.getMovieList(url);
                        return results;
                    }
                    // Site 1 searches three times and joins the results in order, plain search
                    // first, then series, then anime, so one list covers all three sections; items
                    // found in more than one section appear more than once.
                    case 1: {
                        StringBuilder startBuilder = new StringBuilder();
                        StringBuilder sb11 = startBuilder;
                        StringBuilder sb12 = new StringBuilder();
                        sb12.append(SiteRouter.getPref(context, "MYCIMA"));
                        sb12.append("/search/");
                        sb12.append(query);
                        String prefUrl = sb12.toString();
                        // startBuilder and sb11 are the same empty builder, so appending prefUrl
                        // leaves finalUrl equal to prefUrl, for example "B/search/x".
                        StringBuilder sb13 = sb11.append(prefUrl);
                        String finalUrl = sb13.toString();

                        ArrayList<Movie> movies = new ArrayList<>();
                        ArrayList<Movie> searchResults = scraper.mycimaScraper.getMovies(finalUrl);
                        movies.addAll(searchResults);
                        StringBuilder sb15 = new StringBuilder();
                        sb15.append(finalUrl);
                        // Example: "B/search/x" becomes "B/search/x/list/series/", and the anime
                        // URL below is built the same way.
                        sb15.append("/list/series/");
                        String seriesUrl = sb15.toString();
                        ArrayList<Movie> seriesResults = scraper.mycimaScraper.getMovies(seriesUrl);
                        movies.addAll(seriesResults);
                        StringBuilder sb17 = new StringBuilder();
                        sb17.append(finalUrl);
                        sb17.append("/list/anime/");
                        String animeUrl = sb17.toString();
                        ArrayList<Movie> animeResults = scraper.mycimaScraper.getMovies(animeUrl);
                        movies.addAll(animeResults);

                        return movies;
                    }
                    case 9: {
                        StringBuilder sb8 = new StringBuilder();
                        sb8.append(SiteRouter.getPref(context, "EGYDEAD"));
                        sb8.append("/?s=");
                        sb8.append(query);
                        String url = sb8.toString();
                        ArrayList<Movie> results = scraper.egydeadScraper.getMovies(url);
                        return results;
                    }
                    // Unknown filter codes return an empty list, never null.
                    default:
                        ArrayList<Movie> empty = new ArrayList<>();
                        return empty;
                }
            }
            // Load-more passes the query unencoded, unlike the search branch; the default branch
            // below runs the same call.
            case 1:
            {
                SiteRouter scraper = this.scraper;
                String query = this.query;
                int filter = this.filter;
                Context context = this.context;
                return scraper.loadMore(context, filter, query);
            }
            default:
            {
                SiteRouter scraper = this.scraper;
                String query = this.query;
                int filter = this.filter;
                Context context = this.context;
                return scraper.loadMore(context, filter, query);
            }
        }
    }
}
