/*
 * Blocking task that asks a SiteRouter for the movies of one site number.
 */
package app.movies;

import app.sites.SiteRouter;

import java.util.concurrent.Callable;

public final class UrlCallable implements Callable {
    public final int param;
    public final SiteRouter api;
    public final String formatted;

    public UrlCallable(int param, SiteRouter api, String formatted) {
        this.param = param;
        this.api = api;
        this.formatted = formatted;
    }

    @Override
    public final Object call() {
        // Only site 1 appends "list/" to formatted, so "movies/" becomes "movies/list/"; any other
        // value passes formatted unchanged.
        return param==1?api.getMovies(param,formatted+"list/"):api.getMovies(param,formatted);
    }
}
