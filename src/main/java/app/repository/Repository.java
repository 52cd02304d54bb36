package app.repository;

import app.data.DataProvider;

/**
 * Holds the content source of the fasel detail screen's view model; the page itself is read by
 * ContentFetchTask.
 */
public final class Repository {
    public final DataProvider provider;

    public Repository(DataProvider provider) {
        this.provider = provider;
    }
}
