package app.main;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import app.data.DataProvider;
import app.movie.ContentMovie;
import app.repository.Repository;

/**
 * movie is created in the instance initializer, which runs before the constructor body. Each
 * instance builds its own Repository over a new DataProvider.
 */
public final class MoviesViewModel extends g0_2 {
    public t_2<ContentMovie> movie;
    public Repository repository;

    {
        this.movie = new t_2<ContentMovie>();
    }

    public MoviesViewModel() {
        DataProvider scraper = new DataProvider();
        this.repository = new Repository(scraper);
    }



}
