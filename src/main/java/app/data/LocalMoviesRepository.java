package app.data;

/**
 * The source of the downloaded films list. LocalMoviesTask reads the public Downloads folder
 * itself, so this source holds nothing of its own.
 */
public final class LocalMoviesRepository {
}
