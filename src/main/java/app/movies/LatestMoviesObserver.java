/*
 * Receives a list of Movie from a background load and posts it to the CategoryViewModel's
 * watchMovies LiveData; errors are only logged, and completion does nothing.
 */
package app.movies;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class LatestMoviesObserver implements Observer
{
    public final CategoryViewModel viewModel;

    public LatestMoviesObserver(CategoryViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable)
    {
    }

    @Override
    public final void onNext(Object value)
    {
        ArrayList<Movie> movies = (ArrayList<Movie>) value;
        MutableLiveData liveData = this.viewModel.watchMovies;
        // postValue may be called from any thread; if several values arrive before the main thread
        // runs, only the last one is delivered.
        liveData.postValue(movies);
    }

    @Override
    public final void onError(Throwable th)
    {
        String str = new StringBuilder("onError: ").append(th.getMessage()).toString();
        Log.d("TAG", str);
    }

    @Override
    public final void onComplete()
    {
    }
}
