/*
 * Shared manager built lazily by getInstance that owns a PageParser and a MovieScraper built with
 * 3 as final fields, plus public progress, store and client fields that other code sets and reads.
 */
package app.common;

import app.page.PageParser;
import app.scrapers.movies.MovieScraper;
import volume.VolumeListener;
import volume.VolumeObserver;

public final class AppManager implements VolumeListener, StateNotifier.Callback {
    public AppManager(PageParser diskCache, MovieScraper memoryCache) {
        this.diskCache = diskCache;
        this.memoryCache = memoryCache;
    }

    /**
     * Builds the instance only when INSTANCE is null; every later call returns that same object
     * unless some code reassigns the public INSTANCE field.
     */
    public static AppManager getInstance() {
        if (AppManager.INSTANCE == null) {
            MovieScraper memoryCache = new MovieScraper(3);
            PageParser diskLruCache = new PageParser();
            AppManager.INSTANCE = new AppManager(diskLruCache, memoryCache);
        }
        return AppManager.INSTANCE;
    }

    public ListStore store;

    public float progress = 0;
    public VolumeObserver client;
    public static AppManager INSTANCE;
    public final PageParser diskCache;
    public final MovieScraper memoryCache;

}
