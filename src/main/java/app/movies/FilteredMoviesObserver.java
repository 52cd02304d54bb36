/*
 * Receives the SearchCallable results that SearchViewModel.loadMoviesForFragment subscribes it to
 * and writes each list into the movies LiveData.
 */
package app.movies;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FilteredMoviesObserver implements Observer {
    public final SearchViewModel viewModel;

    public FilteredMoviesObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        ArrayList list = (ArrayList) value;
        // postValue may be called from any thread; since onError does nothing, a failed search
        // leaves the previous movies in place.
        viewModel.movies.postValue(list);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

}
