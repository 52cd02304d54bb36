/*
 * Wraps the slider fetch as a Callable so an executor can run it off the main thread.
 */
package app.source;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Movie2;
import app.scraper.ScraperLock;

/**
 * Reads the home screen's slider list in the background.
 */
public final class ScrapeSource implements Callable<ArrayList<Movie2>> {
    public final ScraperLock scraper;
    public final int kind;

    public ScrapeSource(ScraperLock scraper, int kind) {
        this.scraper = scraper;
        this.kind = kind;
    }

    @Override
    public ArrayList<Movie2> call() throws Exception {
        // call declares Exception, so scraper failures pass to whoever runs it.
        return scraper.getSlider();
    }
}
