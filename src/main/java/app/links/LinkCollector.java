package app.links;

import app.model.Movie2;
import app.movie.Movie;
import app.scrapers.movies.MovieScraper;

import java.util.ArrayList;

/**
 * The titles listed on a page (shown beside a title in ContentFaselActivity), for the site 6 and
 * the site 1 layouts. A failed fetch gives an empty list.
 */
public final class LinkCollector {
    /** .form-row .col-xl-2 cards: .postInner .h1, .imgdiv-class img[data-src], a[href]. */
    public static ArrayList<Movie> fromFasel(String url) {
        return asMovies(MovieScraper.getFaselHdMovies(url));
    }

    /** .Grid--MycimaPosts .GridItem cards: a[title], a[href], the span's "--image:url(X);" style. */
    public static ArrayList<Movie> fromMycima(String url) {
        return asMovies(MovieScraper.getMycimaMovies(url));
    }

    private static ArrayList<Movie> asMovies(ArrayList<Movie2> found) {
        ArrayList<Movie> movies = new ArrayList<>();
        for (Movie2 movie : found) {
            movies.add(new Movie(movie.name, movie.url, movie.image));
        }
        return movies;
    }
}
