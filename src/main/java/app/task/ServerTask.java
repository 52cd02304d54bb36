package app.task;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.main.ServerViewModel;
import app.model.Movie2;

/**
 * Reads one page of the fasel search results through the view model's scraper and returns them as
 * grid items (name, page url, poster).
 */
public final class ServerTask implements Callable<ArrayList<Movie2>> {
    public final int page;
    public final ServerViewModel viewModel;
    public final String url;

    public ServerTask(int page, ServerViewModel viewModel, String url) {
        this.page = page;
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public ArrayList<Movie2> call() {
        ArrayList<Movie2> items = new ArrayList<>();
        for (com.dornenex.scraping.model.Movie movie : viewModel.repository.scrapeMovies(url)) {
            items.add(new Movie2(movie.name, movie.url, movie.image));
        }
        return items;
    }
}
