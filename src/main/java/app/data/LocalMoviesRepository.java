package app.data;

/**
 * The source a LocalMoviesTask is made with (also named local.LocalMoviesSource there). The task
 * lists the Downloads folder itself and asks nothing of it.
 */
public final class LocalMoviesRepository {
}
