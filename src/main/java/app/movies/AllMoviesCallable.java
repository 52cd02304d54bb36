/*
 * Background task that logs its query and type, then asks a SiteRouter for the filtered listing of
 * that type and query.
 */
package app.movies;

import android.util.Log;

import java.util.concurrent.Callable;

import app.sites.SiteRouter;

public final class AllMoviesCallable implements Callable
{
    public final int type;
    public final SiteRouter scraper;
    public final String query;

    public AllMoviesCallable(int type, SiteRouter scraper, String query)
    {
        this.type = type;
        this.scraper = scraper;
        this.query = query;
    }

    @Override
    public final Object call() {
        Log.d("TAG", "getAllMovies: " + this.query + "  " + this.type);
        int type = this.type;
        // Only type 5 gets "/movies" appended: query "q" with type 5 calls getFilter(5,
        // "q/movies"), while type 2 calls getFilter(2, "q").
        return type == 5
                ? this.scraper.getFilter(type, this.query + "/movies")
                : this.scraper.getFilter(type, this.query);
    }
}
