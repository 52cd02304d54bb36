/*
 * Callable that wraps ScraperLock.getMovies for one URL so it can run through
 * Observable.fromCallable. Every value of kind, whether 0, 1 or any other, makes the same call.
 */
package app.main;

import java.util.concurrent.Callable;

import app.scraper.ScraperLock;

public final class FetchTask implements Callable {
    public final int kind;
    public final ScraperLock api;
    public final String url;

    public FetchTask(ScraperLock api, String url, int kind) {
        this.kind = kind;
        this.api = api;
        this.url = url;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return api.getMovies(url);
            case 1:
                return api.getMovies(url);
            default:
                return api.getMovies(url);
        }
    }
}
