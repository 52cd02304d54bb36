/*
 * Callable that fetches a movie list through a ScraperLock for the given URL. Both branches call
 * getMovies, so kind does not change the result.
 */
package app.main;

import java.util.concurrent.Callable;

import app.scraper.ScraperLock;

public final class FetchListTask implements Callable {
    public final int kind;
    public final ScraperLock api;
    public final String url;

    public FetchListTask(ScraperLock api, String url, int kind) {
        this.kind = kind;
        this.api = api;
        this.url = url;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return api.getMovies(url);
            default:
                return api.getMovies(url);
        }
    }

}
