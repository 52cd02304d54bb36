package app.data;

/**
 * The fasel detail screen's content source; ContentFetchTask reads the page, so this holds
 * nothing of its own.
 */
public final class DataProvider {
}
