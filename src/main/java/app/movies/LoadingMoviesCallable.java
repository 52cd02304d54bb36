/*
 * Background task that fetches the next page of results for a site type by logging the type, then
 * calling SiteRouter.loadMore with the stored context, type and query.
 */
package app.movies;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Callable;

import app.sites.SiteRouter;

public final class LoadingMoviesCallable implements Callable
{
    public final int type;
    public final SiteRouter scraper;
    public final String query;
    public final Context context;

    public LoadingMoviesCallable(int type, FragmentActivity context, SiteRouter scraper, String query)
    {
        this.type = type;
        this.scraper = scraper;
        this.query = query;
        this.context = context;
    }

    @Override
    public final Object call() {
        int type = this.type;
        SiteRouter scraper = this.scraper;
        String query = this.query;
        Context context = this.context;

        // The type is appended straight after "15", so type 3 logs "getAllMoviesLoading: 153".
        Log.d("TAG", "getAllMoviesLoading: 15" + type);
        return scraper.loadMore(context, type, query);
    }
}
