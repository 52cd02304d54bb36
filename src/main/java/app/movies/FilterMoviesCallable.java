/*
 * Background task that builds a filter URL from the chosen Items and fetches the matching movies
 * through a SiteRouter. For any type other than 5 it ignores the given type and always uses site
 * 4, joining site 4's server URL with the filter path; for type 5 it uses the filter string from
 * buildFilterUrl on its own as the URL.
 */
package app.movies;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.sites.SiteRouter;
import com.dornenex.scraping.model.Item;

import java.util.concurrent.Callable;

public final class FilterMoviesCallable implements Callable
{
    public final int type;
    public final SiteRouter scraper;
    public final Item firstItem;
    public final Item secondItem;
    public final Item thirdItem;
    public final Item fourthItem;
    public final boolean showAll;
    public final Context context;

    /**
     * The FragmentActivity is kept only as a Context for the URL helper calls.
     */
    public FilterMoviesCallable(int type,
                                SiteRouter scraper,
                                Item firstItem,
                                Item secondItem,
                                Item thirdItem,
                                boolean showAll,
                                FragmentActivity context)
    {
        this.type = type;
        this.scraper = scraper;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        // No constructor argument supplies a fourth item, so buildFilterUrl always receives null
        // in that position.
        this.fourthItem = null;
        this.showAll = showAll;
        this.context = context;
    }

    @Override
    public final Object call() {
        int type = this.type;
        SiteRouter scraper = this.scraper;
        Item firstItem = this.firstItem;
        Item secondItem = this.secondItem;
        Item thirdItem = this.thirdItem;
        Item fourthItem = this.fourthItem;
        boolean showAll = this.showAll;
        Context context = this.context;

        // Example: type 2 calls getMovies(4, getServerUrl(4) + buildFilterUrl(4, ...)), while type
        // 5 calls getMovies(5, buildFilterUrl(5, ...)) with no server prefix.
        return type != 5
                ? scraper.getMovies(4, new StringBuilder()
                        .append(SiteRouter.getServerUrl(4, context))
                        .append(SiteRouter.buildFilterUrl(4, context, firstItem, secondItem, thirdItem, fourthItem, showAll))
                        .toString())
                : scraper.getMovies(type, SiteRouter.buildFilterUrl(type, context, firstItem, secondItem, thirdItem, fourthItem, showAll));
    }
}
