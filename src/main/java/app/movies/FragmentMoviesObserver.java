/*
 * Receives the LoadingMoviesCallable results from SearchViewModel.loadMoviesForContext and writes
 * each list into filteredMovies rather than movies, keeping them apart from the plain search
 * results.
 */
package app.movies;

import android.util.Log;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FragmentMoviesObserver implements Observer {
    public final SearchViewModel viewModel;

    public FragmentMoviesObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        ArrayList list = (ArrayList) value;
        viewModel.filteredMovies.postValue(list);
    }

    @Override
    public final void onError(Throwable error) {
        // A failure is only logged; filteredMovies keeps its prior value and no empty list is
        // posted.
        Log.d("TAG", "onError: " + error.getMessage());
    }

    @Override
    public final void onComplete() {
    }

}
