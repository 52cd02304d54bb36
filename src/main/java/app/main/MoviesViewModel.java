/*
 * Holds the movie LiveData that DetailsObserver fills, and builds a Repository over a new
 * DataProvider when constructed.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.DataProvider;
import app.movie.ContentMovie;
import app.repository.Repository;

public final class MoviesViewModel extends ViewModel {
    public MutableLiveData<ContentMovie> movie;
    public Repository repository;

    {
        this.movie = new MutableLiveData<ContentMovie>();
    }

    public MoviesViewModel() {
        DataProvider scraper = new DataProvider();
        this.repository = new Repository(scraper);
    }



}
