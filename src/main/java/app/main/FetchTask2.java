/*
 * Lets a fetch of a series list by url run as a Callable, so that it can be given to
 * Observable.fromCallable. fetchSeries is called statically on HttpClient.
 */
package app.main;

import app.client.HttpClient;

import java.util.concurrent.Callable;

public final class FetchTask2 implements Callable {
    public final String url;
    public final HttpClient scraper;
    public final int type;
    public FetchTask2(HttpClient scraper, String url, int type) {
        this.type = type;
        this.scraper = scraper;
        this.url = url;
    }

    // Every type loads the same series list.
    @Override
    public Object call() {
        switch (this.type) {
            case 0:

                return HttpClient.fetchSeries(url);
            case 1:
                return HttpClient.fetchSeries(url);
            case 2:
                return HttpClient.fetchSeries(url);

            default:
                return HttpClient.fetchSeries(url);
        }
    }
}
